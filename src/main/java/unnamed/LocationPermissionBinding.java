/*
 * Binds the fragment_location_permission layout to typed fields: a LinearLayout root plus
 * explanation and title TextViews. Either inflate overload builds the view tree and passes it to
 * bind, which finds each required child by id and either builds the binding or throws if one is
 * absent. getRoot and getRootLayout return the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

public final class LocationPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView explanationView;

    @NonNull
    public final TextView titleView;

    public LocationPermissionBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView explanationView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.explanationView = explanationView;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand afterwards, so the returned root is the
        // layout's own root, not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationPermissionBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, for the error message
        int id;
        // A failed lookup breaks out with id still naming the missing view, which the code below
        // turns into the exception message; reaching the return means both views exist.
        missingId:
        {
            id = R.id.explanation;
            TextView explanationView = ViewBindings.findChildViewById(rootView, id);
            if (explanationView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type fails with a
            // ClassCastException.
            return new LocationPermissionBinding((LinearLayout) rootView, explanationView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
