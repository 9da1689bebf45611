/*
 * Handles the Retrofit answer to a credentials check started by CredentialsTask and turns it into
 * what the user sees. A successful true reply stores a hash of username plus password, then either
 * closes BlockSettingsActivity or opens SettingsActivity. A false reply, a null body or an HTTP
 * error posts one of the error runnables to the main looper. A 401 or 404 resends the same request
 * while retryCount lasts, so one callback instance and its counter serve every retry. All inputs
 * come from the CredentialsTask, which the error runnables also read back through the task field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.main.network.SettingsPetitions;
import com.evralio.main.ui.activities.BlockSettingsActivity;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.main.ui.fragments.CredentialsFragment;
import com.evralio.services.AccessibilityReceiver;

import java.net.HttpURLConnection;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CredentialsCallback implements Callback<Boolean> {
    // Remaining retries after a 401 or 404 response
    int retryCount = 2;

    /**
     * Package-private so the error runnables can read the activity and context through it.
     */
    final CredentialsTask task;

    public CredentialsCallback(CredentialsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        // isSuccessful covers statuses 200 to 299; any other code goes to handleError with the
        // task's own context, fragment and activity.
        if (response.isSuccessful()) {
            handleSuccess(response);
        } else {
            int errorCode = response.code();
            handleError(task.context, task.fragment, errorCode, task.activity);
        }
    }

    public final void handleSuccess(Response<Boolean> response) {
        Boolean isValid = response.body();
        // Content is restored before any branch, so the loading state ends even when the body is
        // null.
        task.fragment.showContent();
        // The logging-in flag is cleared on every successful response, whatever the body holds.
        LoginState.setLoggingIn(false);

        // A 2xx reply with no body is reported as not found, not as a wrong password.
        if (isValid == null) {
            response.toString();
            if (task.activity instanceof BlockSettingsActivity) {
                resetTimer();
                new Handler(Looper.getMainLooper()).post(new BlockNotFoundRunnable(this));
            } else {
                new Handler(Looper.getMainLooper()).post(new MainNotFoundRunnable2(this));
            }
            return;
        }

        SharedPreferences prefs = HomeLauncherUtils.getPrefs(task.context);

        if (isValid) {
            SharedPreferences.Editor editor = HomeLauncherUtils.getPrefs(task.context).edit();
            // The hash covers username and password joined with no separator, e.g. user "a" and
            // password "b" are hashed as "ab".
            editor.putString("hash_bs", HashUtils.hash(task.username + task.password));
            editor.apply();

            if (task.activity instanceof BlockSettingsActivity) {
                LoggerService.d(task.activity, new LogType("SYNC", "BlockSettingsActivity. Acceso valido por credenciales."));
                // Reports the current time to the accessibility receiver before finish closes the
                // block screen.
                resetTimer();
                task.activity.finish();
            } else {
                LoggerService.d(task.activity, new LogType("SYNC", "SKMainActivity. Acceso valido por credenciales."));
                // Opens SettingsActivity without finishing the current activity.
                task.activity.startActivity(new Intent(task.activity, SettingsActivity.class));
            }
        } else {
            if (task.activity instanceof BlockSettingsActivity) {
                // The server answered false, so the credentials were rejected.
                new Handler(Looper.getMainLooper()).post(new BlockPasswordErrorRunnable(this));
            } else {
                new Handler(Looper.getMainLooper()).post(new MainPasswordErrorRunnable(this));
            }
        }
    }

    public final void handleError(Context context, CredentialsFragment fragment, int errorCode, Activity activity) {
        // The fragment is checked for null before its content is restored.
        if (fragment != null) {
            fragment.showContent();
        }
        String tag = AppConstants.NETWORK;

        switch (errorCode) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // With retryCount at 2, the first two 401 replies each decrement and retry, and
                // the third reaches the else branch and shows the password error.
                if (retryCount != 0) {
                    retryCount--;
                    // A 401 retry runs on a new thread, where RetryCheckRunnable syncs through
                    // ErrorSyncer and then resends.
                    new Thread(new RetryCheckRunnable(this, context)).start();
                } else {
                    if (activity instanceof BlockSettingsActivity) {
                        new Handler(Looper.getMainLooper()).post(new BlockPasswordErrorRunnable2(this, activity, context));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new MainPasswordErrorRunnable2(this, activity, context));
                    }
                }
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                // The URL task work is scheduled on every 404, including the last one that shows
                // the error.
                UrlTaskWorker.workRequestUrlTask(context);
                if (retryCount != 0) {
                    retryCount--;
                    // Unlike a 401, a 404 resends straight from here with no sync step.
                    sendCheckRequest();
                } else {
                    if (activity instanceof BlockSettingsActivity) {
                        new Handler(Looper.getMainLooper()).post(new Block404Runnable(this, activity, context));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new MainNotFoundRunnable(this, activity, context));
                    }
                }
                break;
            // Server-specific status: logs the removal and calls LauncherHelper.logout with false;
            // no message is posted.
            case 619:
                LoggerService.d(context, new LogType("GENERAL", "Uninstalling ExampleApp because the device have been deleted from BD."));
                LauncherHelper.logout(context, false);
                break;
            // Server-specific status: sets the changeVersion preference, registers the FCM
            // listener again, then shows the sns error.
            case 610:
                HomeLauncherUtils.getPrefs(context).edit().putBoolean("changeVersion", true).apply();
                AppUtils.registerFcmListener();
                if (activity instanceof BlockSettingsActivity) {
                    new Handler(Looper.getMainLooper()).post(new BlockSnsErrorRunnable(this, activity, context));
                } else {
                    new Handler(Looper.getMainLooper()).post(new MainSnsErrorRunnable(this, activity, context));
                }
                break;
            // Any other status, e.g. 500, shows the not-found message followed by the code in
            // parentheses.
            default:
                if (activity instanceof BlockSettingsActivity) {
                    new Handler(Looper.getMainLooper()).post(new BlockNotFoundCodeRunnable(this, activity, context, errorCode));
                } else {
                    new Handler(Looper.getMainLooper()).post(new MainNotFoundCodeRunnable(this, activity, context, errorCode));
                }
                break;
        }
    }

    /**
     * Static entry point that resends the request using the task stored in the callback.
     */
    public static void retry(CredentialsCallback callback) {
        callback.sendCheckRequest();
    }

    /**
     * Builds a new service from the task's factory and enqueues the same credentials with this
     * instance, so the answer comes back here with retryCount as it stands.
     */
    public final void sendCheckRequest() {
        SettingsPetitions client = task.factory.createService(SettingsPetitions.class);
        client.checkCredentials(task.username, task.password).enqueue(CredentialsCallback.this);
    }

    @Override
    public void onFailure(Call<Boolean> call, Throwable t) {
        if (task.fragment != null) {
            task.fragment.showContent();
        }
        new Handler(Looper.getMainLooper()).post(new BlockErrorAndCodeRunnable(this));
    }

    // Tells the accessibility receiver the current time
    private void resetTimer() {
        // The time is taken in epoch milliseconds and sent as the accessibility_time extra with
        // the custom action, addressed to AccessibilityReceiver.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        Intent intent = new Intent(task.activity, AccessibilityReceiver.class);
        intent.setAction("com.evralio.ACCESSIBILITY_SET_TIME_ACTION");
        intent.putExtra("accessibility_time", currentTime);
        task.activity.sendBroadcast(intent);
    }
}
