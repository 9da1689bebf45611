/*
 * Checks the typed login fields and, if they pass, starts the credentials check on a background
 * thread. validateAndSubmit normalizes the input, then either shows an error on SKMainActivity or
 * BlockSettingsActivity, or shows the loading state and calls startRequest. startRequest builds a
 * ServiceClientFactory from the application context and runs a CredentialsTask on a new thread,
 * whose callback reports the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.main.ui.fragments.CredentialsFragment;

public class CredentialsValidator {
    public static void startRequest(Activity activity, CredentialsFragment fragment, String username, String password) {
        // The task keeps the application context for resources and preferences, and gets the
        // activity separately for casts and navigation.
        Context context = activity.getApplicationContext();
        ServiceClientFactory factory = new ServiceClientFactory(context);
        new Thread(new CredentialsTask(factory, username, password, context, fragment, activity)).start();
    }

    public static void validateAndSubmit(Activity activity,
                                         CredentialsFragment fragment,
                                         DeidevEditText emailEt,
                                         DeidevEditText passwEt) {
        final String username = emailEt.getText().toString().toLowerCase().trim();
        final String password = passwEt.getText().toString().trim();

        // The username may pass either as a username or as an email, and the password length must
        // also pass before network availability is checked.
        if ((LauncherHelper.isValidUsername(username) || LauncherHelper.isValidEmail(username)) && LauncherHelper.isMinLength(password)) {
            if (HomeLauncherUtils.isNetworkAvailable(activity)) {
                fragment.showLoading();
                startRequest(activity, fragment, username, password);
            } else {
                // An activity of any other type gets no message in either branch.
                if (activity instanceof SKMainActivity) {
                    SKMainActivity.showError((SKMainActivity) activity, activity.getResources().getString(R.string.no_conectivity));
                } else if (activity instanceof BlockSettingsActivity) {
                    BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity, activity.getResources().getString(R.string.no_conectivity));
                }
            }
        } else {
            if (activity instanceof SKMainActivity) {
                SKMainActivity.showError((SKMainActivity) activity, activity.getResources().getString(R.string.passwordError));
            } else if (activity instanceof BlockSettingsActivity) {
                BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity, activity.getResources().getString(R.string.passwordError));
            }
        }
    }
}
