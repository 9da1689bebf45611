/*
 * Connects server responses and session state to screen changes. sendDeviceData builds a list from
 * pending notifications and device details and hands it to a NotifyAsyncTask. handleErrorCode
 * picks its actions first by the activity's concrete type and then by the response code: it clears
 * stored passwords, shows errors, starts another activity or marks the session expired. It shares
 * that session state with NotifyAsyncTask through sessionExpired and hasValidSession. All three
 * methods read or write the preferences returned by HomeLauncherUtils.getPrefs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.ui.DispatcherActivity;
import com.zenvitor.utils.UrlTaskWorker;
import com.vallerio.login.ui.activities.CheckCredentialsActivity;
import com.vallerio.webview.ActivityFatherWebview;
import com.evralio.launcher_reloaded.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SessionLauncher {
    public static void sendDeviceData(Context aplicationContext, String token, int modo) {
        SharedPreferences prefs= HomeLauncherUtils.getPrefs(aplicationContext);
        // Positional inserts below need this loaded list to hold at least one element; an empty
        // list fails at the insert at index 2 with IndexOutOfBoundsException.
        ArrayList<Object> ret = PendingNotificationLoader.load(aplicationContext);
        // Appended first, so every later insert by index pushes this 4 one place back until it
        // ends up last.
        ret.add((int)4);
        ArrayList<Object> deviceData = new ArrayList<>();
        // deviceData holds ret itself, so the NestedList inserted next refers back to the list
        // that contains it.
        deviceData.add(ret);
        // Example: a loaded [a, b] becomes [a, b, 4], and after the inserts below ends as [a, b,
        // nested, devId, info, token, modo, 4].
        ret.add(2, new NestedList(4, deviceData));
        // Falls back to an empty string when no ws_dev_id has been stored.
        ret.add(3, prefs.getString("ws_dev_id", ""));

        DeviceInfo devInfo = new DeviceInfo(aplicationContext, true);
        ret.add(4, devInfo.info);
        ret.add(5, token);
        ret.add(6, modo);
        NotifyAsyncTask task = new NotifyAsyncTask();
        task.execute(ret);
    }

    /**
     * A null activity makes the whole method do nothing.
     */
    public static void handleErrorCode(Activity activity, int responseCode) {
        if (activity!=null) {
            Context aplicationContext=activity.getApplicationContext();

            if (activity instanceof LoginActivity) {
                // For 404 only, the chain below does not return, so control reaches the URL task
                // call after the chain.
                if (responseCode==404) {
                    PasswordPrefs.clearPasswordData(activity);
                    LoginActivity.showError((LoginActivity) activity, activity.getResources().getString(R.string.error_not_found)+" (404)");
                }
                else if (responseCode==401) {
                    // Without a valid session, a 401 is treated as expiry: the flag is set and the
                    // access token is blanked, and no error is shown.
                    if (!NotifyAsyncTask.hasValidSession()) {
                        NotifyAsyncTask.sessionExpired = true;
                        SharedPreferences prefs= HomeLauncherUtils.getPrefs(aplicationContext);
                        SharedPreferences.Editor editor=prefs.edit();
                        editor.putString("accessToken","");
                        editor.apply();
                        return;
                    }
                    PasswordPrefs.clearPasswordData(activity);
                    LoginActivity.showError((LoginActivity) activity, activity.getResources().getString(R.string.passwordError));
                    return;
                }
                else if (responseCode==400) {
                    // Clears all preferences, starts DispatcherActivity and finishes this screen,
                    // then still clears the password and shows the error on the finishing
                    // activity.
                    PasswordPrefs.clearAllPrefs(activity);
                    Intent intent = new Intent(activity, DispatcherActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    PasswordPrefs.clearPasswordData(activity);
                    LoginActivity.showError((LoginActivity) activity, activity.getResources().getString(R.string.passwordError));
                    return;
                } else if (responseCode == 0) {
                    PasswordPrefs.clearPasswordData(activity);
                    LoginActivity.showError((LoginActivity) activity, activity.getResources().getString(R.string.no_conectivity));
                    return;
                } else {
                    PasswordPrefs.clearPasswordData(activity);
                    LoginActivity.showError((LoginActivity) activity, activity.getResources().getString(R.string.error_not_found)+" ("+responseCode+")");
                    return;
                }
                // Reached only from the 404 branch, because every other branch above returns.
                UrlTaskWorker.workRequestUrlTask(activity);
            } else if (activity instanceof CheckCredentialsActivity) {
                ((CheckCredentialsActivity)activity).showContent();
                if (responseCode==0) {
                    PasswordPrefs.clearPasswordData(activity);
                    CheckCredentialsActivity.showError((CheckCredentialsActivity) activity, activity.getResources().getString(R.string.no_conectivity));
                } else if (responseCode==404) {
                    CheckCredentialsActivity.showError((CheckCredentialsActivity) activity, activity.getResources().getString(R.string.error_not_found)+" (404)");
                    UrlTaskWorker.workRequestUrlTask(activity);
                } else if (responseCode==400) {
                    PasswordPrefs.clearAllPrefs(activity);
                    Intent intent = new Intent(activity, DispatcherActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    PasswordPrefs.clearPasswordData(activity);
                    CheckCredentialsActivity.showError((CheckCredentialsActivity) activity, activity.getResources().getString(R.string.passwordError));
                } else if (responseCode==401) {
                    // Here the check is reversed compared with the login branch, but the outcome
                    // is the same: a valid session gives a password error, and an invalid one
                    // expires the session silently.
                    if (NotifyAsyncTask.hasValidSession()) {
                        PasswordPrefs.clearPasswordData(activity);
                        CheckCredentialsActivity.showError((CheckCredentialsActivity) activity, activity.getResources().getString(R.string.passwordError));
                        return;
                    }
                    NotifyAsyncTask.sessionExpired = true;
                    SharedPreferences prefs= HomeLauncherUtils.getPrefs(activity.getApplicationContext());
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString("accessToken","");
                    editor.apply();
                    return;
                } else {
                    CheckCredentialsActivity.showError((CheckCredentialsActivity) activity, activity.getResources().getString(R.string.error_not_found)+" ("+responseCode+")");
                }
            } else if (activity instanceof DispatcherActivity) {
                // Every code attaches its message to this one intent, which is started and
                // finished only at the end, so branches that return never leave this screen.
                Intent intentNext = new Intent(activity, CheckCredentialsActivity.class);
                if (responseCode==0) {
                    intentNext.putExtra("errormsg", activity.getResources().getString(R.string.no_conectivity));
                }
                else if (responseCode==404) {
                    intentNext.putExtra("errormsg", activity.getResources().getString(R.string.error_not_found)+" (404)");
                    // Returns before the intent starts, so on 404 this screen stays and only the
                    // URL task runs, using the application context.
                    UrlTaskWorker.workRequestUrlTask(aplicationContext);
                    return;
                }
                else if (responseCode==400) {
                    PasswordPrefs.clearPasswordData(activity);
                    intentNext.putExtra("errormsg",activity.getResources().getString(R.string.unlink_try_again));
                }
                else if (responseCode==401) {
                    if (NotifyAsyncTask.hasValidSession()) {
                        PasswordPrefs.clearPasswordData(activity);
                        intentNext.putExtra("errormsg",activity.getResources().getString(R.string.error_not_found));
                    } else {
                        NotifyAsyncTask.sessionExpired = true;
                        SharedPreferences prefs = HomeLauncherUtils.getPrefs(activity.getApplicationContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("accessToken", "");
                        editor.apply();
                        // The session is expired and the stored password is applied with 0 instead
                        // of navigating anywhere.
                        PasswordPrefs.applyStoredPassword(activity, 0);
                        return;
                    }
                } else {
                    intentNext.putExtra("errormsg",activity.getResources().getString(R.string.error_not_found)+" ("+responseCode+")");
                }
                activity.startActivity(intentNext);
                activity.finish();
            } else {
                // Any other activity type loses all preferences and is sent to
                // CheckCredentialsActivity with the generic message for the code.
                PasswordPrefs.clearAllPrefs(activity);
                Intent intent = new Intent(activity, CheckCredentialsActivity.class);
                intent.putExtra("errormsg",activity.getResources().getString(R.string.error_not_found)+" ("+responseCode+")");
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    public static void openFatherWebview(Activity activity, String token, String username, String password, int modo) {
        NotifyAsyncTask.setLoading(false);
        // The password is stored Base64-encoded from its UTF-8 bytes; with Base64.DEFAULT the
        // encoded text is line-wrapped and ends with a newline, and a null password throws here.
        String encodedPassword = Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // father_active and the username are saved in the same edit as the password, so all three
        // are written together.
        HomeLauncherUtils.getPrefs(activity)
                .edit()
                .putString("pass", encodedPassword)
                .putBoolean("father_active", true)
                .putString(Constants.USERNAME_KEY, username).apply();
        if (activity instanceof CheckCredentialsActivity) {
            ((CheckCredentialsActivity) activity).showContent();
        }

        Intent intent = new Intent(activity, ActivityFatherWebview.class);
        String urlWebview;
        // modo 1 opens the notifications route, 2 the emergencies route, and any other value the
        // default page with app=true; in every case the token is joined into the address as it
        // stands.
        switch(modo) {
            case 1:
                urlWebview = AppConfig.url("https://parentportal.example/?token="+token+"#/notifications");
                break;
            case 2:
                urlWebview = AppConfig.url("https://parentportal.example/?token="+token+"#/emergencies");
                break;
            default:
                urlWebview = AppConfig.url("https://parentportal.example/?token="+token+"&app=true");
                break;
        }
        // Despite its key name, this extra carries the full address built above, not the bare
        // token.
        intent.putExtra("TOKEN", urlWebview);

        // The calling activity finishes after the webview starts, so it is not kept below it.
        activity.startActivity(intent);
        activity.finish();
    }

}
