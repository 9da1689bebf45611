/*
 * Handles the result of the login password check: on success it opens either a limit screen or the
 * child configuration screen, depending on the body's shape, and on error it maps the status code
 * to a message, an update screen or a retry. Retries go through the Retry runnables, which refresh
 * credentials on the shared ErrorSyncer and then call sendCheckPass. That method enqueues this
 * same instance, so remainingRetries carries across attempts. UI work is posted to the main
 * looper, and each response is logged under the LOGIN tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenvitor.device.Device;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.SignInFragment;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.ui.LimitActivity;
import com.zenvitor.ui.MustUpdateActivity;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.network.LoginPetitions;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPassCallback implements Callback<Object> {
    public final String mail;
    public final LoginActivity activity;
    public final SignInFragment fragment;
    public final boolean sync;
    public final String devId;
    public final ServiceClientFactory serviceFactory;
    public final ErrorSyncer errorSyncer;
    public final String password;
    /**
     * One budget shared by all retries (401, 404 and unlisted codes together), starting at 2. For
     * example, a 401 and then a 404 each use one, and a third retryable error shows its message
     * instead of retrying.
     */
    public int remainingRetries;

    public CheckPassCallback(String mail, LoginActivity activity, SignInFragment fragment, boolean sync, String devId, ServiceClientFactory serviceFactory, ErrorSyncer errorSyncer, String password) {
        this.mail = mail;
        this.activity = activity;
        this.fragment = fragment;
        this.sync = sync;
        this.devId = devId;
        this.serviceFactory = serviceFactory;
        this.errorSyncer = errorSyncer;
        this.password = password;
        this.remainingRetries = 2;
    }

    /**
     * Only reissues the request through the given callback, so the retry count it has already used
     * is kept.
     */
    public static void retryCheckPass(CheckPassCallback callback) {
        callback.sendCheckPass();
    }

    /**
     * Builds a fresh service and Device on each attempt and sends only the device version and id;
     * mail and password are not part of this call. Enqueuing this makes the next response come
     * back to the same instance.
     */
    public final void sendCheckPass() {
        LoginPetitions pet = serviceFactory.createService(LoginPetitions.class);
        Device dev = new Device(activity.getApplicationContext());
        Call<Object> call = pet.checkpass(dev.getVersion(), dev.getDevId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The log line is extended in every branch below and written once at the end.
        String message = LogMessageBuilder.build(
                new StringBuilder("User: "), mail, " CHILD Check Pass WS Response: ");
        if (activity != null) {
            Context context = activity.getApplicationContext();
            if (fragment != null) {
                // The spinner is hidden before the response is examined, so it disappears on
                // success, error and retry alike; a retry does not show it again.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.hideProgress();
                    }
                });
            }

            if (response == null) {
                message = StringUtils.concat(message, "null");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.showError(LoginActivity.instance, context.getResources().getString(R.string.error_not_found) + " (null)");
                    }
                });
            } else {
                // Appends the HTTP status, giving for example "... CHILD Check Pass WS Response:
                // 404".
                message = StringBuilderFactory.create(message)
                        .append(response.code())
                        .toString();
                // Any 2xx status counts as success, and the body then decides the next screen.
                if (response.isSuccessful()) {
                    launchNextScreen(
                            activity,
                            this.sync,
                            response.code(),
                            context,
                            this.mail,
                            this.devId,
                            response.body());
                } else {
                    handleErrorResponse(response);
                }
            }

        } else {
            // Without an activity nothing is shown or retried; only the status, or "null",
            // followed by " (UI NULL)" is logged.
            message = StringBuilderFactory.create(message)
                    .append(response != null ? response.code() : "null")
                    .append(" (UI NULL)")
                    .toString();
        }
        AppLogger.log("LOGIN", message, LauncherApplication.getAppContext());
    }

    public final void handleErrorResponse(Response<Object> response) {
        final int statusCode = response.code();
        // Codes 600, 604, 606, 609 and 500 only show a message; they never retry or change the
        // counter.
        if (statusCode == 600) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.passwordError));
                }
            });
        } else if (statusCode == 604) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.device_limit));
                }
            });
        } else if (statusCode == 606) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.child_limit));
                }
            });
        } else if (statusCode == 609) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.error_not_found) + " (609)");
                }
            });
        } else if (statusCode == 401) {
            // The retry runs on a new thread, and the credential renewal runs there before the
            // resend. Once the budget is spent, the password error is shown instead.
            if (this.remainingRetries != 0) {
                this.remainingRetries--;
                Thread thread = new Thread(new RetryOnUnauthorized(this));
                thread.start();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.showError(activity, activity.getResources().getString(R.string.passwordError));
                    }
                });
            }
        } else if (statusCode == 404) {
            // The URL task is requested on every 404, whether or not a retry remains.
            UrlTaskWorker.workRequestUrlTask(activity.getApplicationContext());

            if (this.remainingRetries != 0) {
                this.remainingRetries--;
                Thread thread = new Thread(new RetryOnNotFound(this));
                thread.start();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.showError(activity, activity.getResources().getString(R.string.error_not_found) + " (404)");
                    }
                });
            }
        } else if (statusCode == 426) {
            // 426 opens the must-update screen directly, with no error message.
            Intent intent = new Intent(activity, MustUpdateActivity.class);
            activity.startActivity(intent);
        } else if (statusCode == 500) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.error_not_found) + " (500)");
                }
            });
        } else if (this.remainingRetries == 0) {
            // Any other status shows the generic error with the code appended, for example "
            // (503)", once no retries remain. Otherwise the branch below spends one retry and uses
            // setCredentials rather than renewal.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.error_not_found) + " (" + statusCode + ")");
                }
            });
        } else {
            this.remainingRetries--;
            Thread thread = new Thread(new RetryOnDefaultError(this));
            thread.start();
        }
    }

    /**
     * A Map body means a limit screen. Its url, url_end, text and button strings become extras,
     * and the login details, password included, travel in a logindata Bundle. Any other body is
     * cast to a list of children for the configurator screen, together with the status code and
     * the sync flag, so the body must be a list on that path.
     */
    public final void launchNextScreen(LoginActivity activity, boolean sync, int respcode, Context context, String mail, String devid, Object responseBody) {
        LoggerService.d(context, new LogType("LOGIN", LogMessageFormatter.concat("LoginActivity checkPassSucess DEVID ", devid)));
        Intent confActivity;
        if (responseBody instanceof Map) {
            confActivity = new Intent(context, LimitActivity.class);
            Map logBody = (Map) responseBody;
            confActivity.putExtra("url", (String) logBody.get("url"));
            confActivity.putExtra("url_end", (String) logBody.get("url_end"));
            confActivity.putExtra("text", (String) logBody.get("text"));
            confActivity.putExtra("button", (String) logBody.get("button"));

            Bundle data = new Bundle();
            data.putInt("logintype", 1);
            data.putBoolean("loginsync", sync);
            data.putString("loginmail", mail);
            data.putString("logindevid", devid);
            data.putString("loginpass", password);

            confActivity.putExtra("logindata", data);
        } else {
            //noinspection unchecked
            List<Object> listChild = (List<Object>) responseBody;
            confActivity = new Intent(context, ConfiguratorDefaultActivity.class);
            confActivity.putExtra("type", 1);
            confActivity.putExtra("mail", mail);
            confActivity.putExtra("devid", devid);
            confActivity.putExtra("list_childs", LoginPasswordChecker.toChildrenList(listChild));
            confActivity.putExtra("status", respcode);
            confActivity.putExtra("sync", sync);
        }
        // Needed because context is the application context, and starting an activity from a
        // non-activity context requires a new task.
        confActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(confActivity);

    }

    /**
     * Network or conversion failures show the generic error without a status suffix and are never
     * retried, so remainingRetries is left unchanged.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        t.printStackTrace();
        if (activity != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (fragment != null) {
                        fragment.hideProgress();
                    }
                    LoginActivity.showError(activity, activity.getResources().getString(R.string.error_not_found));
                }
            });
        }
    }
}
