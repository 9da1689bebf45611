package unnamed;

import android.content.Intent;

import com.evralio.launcher_reloaded.R;
import com.vallerio.login.ui.fragments.EndRegisterInfoFragment;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.SignInFragment;
import com.zenvitor.ui.MustUpdateActivity;
import com.zenvitor.utils.UrlTaskWorker;

import java.util.Map;

/**
 * The parent-account flow of the login screen: mail status, registration, activation, login.
 */
public class LoginResponseHandler {

    /**
     * Status of a parent's mail: known accounts sign in, new ones register, inactive ones activate.
     */
    public static void handleStatus(LoginActivity activity, String mail, int status) {
        switch (status) {
            case 200:
            case 208:
                FragmentNavigator.showFragment(activity, SignInFragment.newInstance(0, mail, status == 208, ""), LoginActivity.SIGNIN_TAG);
                break;
            case 220:
                activity.showConfirmRegisterDialog(0, mail, "");
                break;
            case 210:
                activity.showActiveAccountDialog(mail);
                break;
            case 404:
                UrlTaskWorker.workRequestUrlTask(activity);
                LoginActivity.showError(activity, activity.getString(R.string.error_not_found) + " (404)");
                break;
            case 426:
                activity.startActivity(new Intent(activity, MustUpdateActivity.class));
                break;
            default:
                LoginActivity.showError(activity, activity.getString(R.string.error_not_found) + " (" + status + ")");
                break;
        }
    }

    /**
     * Answer of the parent registration: the activation mail is on its way.
     */
    public static void onServerResponse(LoginActivity activity, int code, String rawData, Map<String, Object> params) {
        if (code >= 200 && code < 300) {
            String mail = params != null && params.get("mail") != null ? String.valueOf(params.get("mail")) : "";
            HomeLauncherUtils.getPrefs(activity).edit().putString("waiting_active_user", mail).apply();
            FragmentNavigator.showFragment(activity, EndRegisterInfoFragment.newInstance(mail), LoginActivity.END_REGISTER_INFO_TAG);
        } else {
            LoginActivity.showError(activity, activity.getString(R.string.error_not_found) + " (" + code + ")");
        }
    }

    /**
     * Answer of the account activation: an active account logs the parent in.
     */
    public static void onTaskResult(LoginActivity activity, int code, Map<String, Object> body, String mail, String password) {
        if (code >= 200 && code < 300) {
            CredentialsWriter.save(activity, mail, password);
            loginFather(activity, mail, password);
        } else {
            LoginActivity.showError(activity, activity.getString(R.string.error_not_found) + " (" + code + ")");
        }
    }

    /**
     * The parent side of this device: the password is checked, and once it is accepted the parent
     * counts as logged in and the portal opens.
     */
    public static void loginFather(LoginActivity activity, String user, String password) {
        HomeLauncherUtils.getPrefs(activity).edit()
                .putString(Constants.USERNAME_KEY, user)
                .remove("waiting_active_user")
                .apply();
        SessionLauncher.sendDeviceData(activity, password, 0);
    }
}
