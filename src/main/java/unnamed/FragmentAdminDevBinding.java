/*
 * Binds the fragment_admin_dev layout to typed fields: inflate builds the view tree, bind finds
 * two required TextViews under it, and the constructor stores them with the root LinearLayout.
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

public final class FragmentAdminDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView title;

  public FragmentAdminDevBinding(@NonNull LinearLayout rootView, @NonNull TextView explanation,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent, then attaches below if
    // asked; attachToParent true thus needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_admin_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminDevBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so on break the exception names the first view not found.
    missingId: {
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class, so the layout's title view must carry it.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new FragmentAdminDevBinding((LinearLayout) rootView, explanation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
