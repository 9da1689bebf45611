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

public final class CongratulationsBinding implements ViewBinding {
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeText;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView inactiveText;

  public CongratulationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activeText,
      @NonNull TextView explanation, @NonNull TextView inactiveText) {
    this.rootView = rootView;
    this.activeText = activeText;
    this.explanation = explanation;
    this.inactiveText = inactiveText;
  }

  @NonNull
  public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activeText;
      LinearLayout activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }
      id = R.id.inactiveText;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }
      return new CongratulationsBinding((LinearLayout) rootView, activeText, explanation,
          inactiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
