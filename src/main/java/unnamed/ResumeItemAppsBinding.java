/*
 * View binding for a list item layout: a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the view tree from the layout resource and then calls bind, which looks up both
 * children by ID and wraps them with the root. If either child is absent, bind throws with that
 * view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

public final class ResumeItemAppsBinding implements ViewBinding {
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final ImageView gridImage;

@NonNull
public final TextView gridText;

public ResumeItemAppsBinding(@NonNull LinearLayout rootLayout,
        @NonNull ImageView gridImage, @NonNull TextView gridText) {
    this.rootLayout = rootLayout;
    this.gridImage = gridImage;
    this.gridText = gridText;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ResumeItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the layout params of its XML root
    // are ignored.
    return inflate(inflater, null, false);
}

@NonNull
public static ResumeItemAppsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params and attaching
    // is done by addView below; with attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.resume_item_apps, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ResumeItemAppsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the successful return, leaving id set to the first ID not found, and the
    // message below names that ID.
    missingId: {
        id = R.id.grid_image;
        ImageView gridImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (gridImage == null) {
            break missingId;
        }

        id = R.id.grid_text;
        TextView gridText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (gridText == null) {
            break missingId;
        }

        // The cast assumes the layout's root view is a LinearLayout; any other root type throws
        // ClassCastException.
        return new ResumeItemAppsBinding((LinearLayout) rootView, gridImage, gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
