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

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevProgressBar;
import com.evralio.launcher_reloaded.R;

public final class SignInBinding implements ViewBinding {
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final DeidevEditText passwordInput;

  @NonNull
  public final DeidevProgressBar progressBar;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final TextView usernameCheckedText;

  public SignInBinding(@NonNull LinearLayout rootView, @NonNull TextView loginButton,
      @NonNull DeidevEditText passwordInput, @NonNull DeidevProgressBar progressBar,
      @NonNull TextView recoveryText, @NonNull TextView usernameCheckedText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.recoveryText = recoveryText;
    this.usernameCheckedText = usernameCheckedText;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.password;
      DeidevEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      DeidevProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.recoverypass;
      TextView recoverypass = ViewBindings.findChildViewById(rootView, id);
      if (recoverypass == null) {
        break missingId;
      }
      id = R.id.username_checked_pass;
      TextView usernameCheckedPass = ViewBindings.findChildViewById(rootView, id);
      if (usernameCheckedPass == null) {
        break missingId;
      }
      return new SignInBinding((LinearLayout) rootView, btnLogin, password, progressLayout, recoverypass, usernameCheckedPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
