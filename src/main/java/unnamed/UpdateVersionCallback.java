package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.update.network.IUpdatePetition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the update version petition, which retries the petition once
 * when it does not succeed
 */
public class UpdateVersionCallback implements Callback<Long> {

    public Context context;
    public String appName;
    public int versionCode;
    public String deviceId;
    public String userId;
    public String token;
    public String locale;
    public String brand;
    public String model;
    /**
     * One retry shared by every error path; the same callback is enqueued again, so the retried
     * call uses up the same counter.
     */
    public int retryCount = 1;

    public UpdateVersionCallback(Context context, String appName, int versionCode,
                          String deviceId, String userId, String token, String locale, String brand, String model) {
        this.context = context;
        this.appName = appName;
        this.versionCode = versionCode;
        this.deviceId = deviceId;
        this.userId = userId;
        this.token = token;
        this.locale = locale;
        this.brand = brand;
        this.model = model;
    }

    /**
     * Handles the case where the response is not successful
     *
     * @param response The response to handle
     */
    public void handleResponse(Response<Long> response) {
        int code = 0;
        if (response != null) {
            code = response.code();
        }
        // A null response yields code 0.
        switch (code) {
            case 401:
                onUnauthorized();
                break;
            case 404:
                onNotFound();
                break;
            // 610 is a server-specific code, not a standard HTTP status.
            case 610:
                onVersionConflict();
                break;
            default:
                handleError("" + response.code());
        }
    }

    /**
     * Tries to recover an unauthorized response
     *
     * @return true
     */
    public boolean onUnauthorized() {
        proceed();

        // With no retries left, handleError tries retry again, which also fails, then logs and
        // shows the restart dialog.
        if (!retry()) {
            handleError("401");
        }

        return true;
    }

    /**
     * Tries to recover a not found response
     *
     * @return true
     */
    public boolean onNotFound() {
        // Queues the URL task before the retry is sent.
        requestUrlTask();
        proceed();

        if (!retry()) {
            handleError("404");
        }

        return true;
    }

    /**
     * Tries to recover an 610(version conflict) response
     */
    public void onVersionConflict() {
        // The flag is written with apply, so the write runs asynchronously and may finish after
        // the retry is enqueued.
        markChangeVersion();

        if (!retry()) {
            handleError("610");
        }
    }

    /**
     * Handles a not successful petition, retrying it if there are retries left
     *
     * @param err The error that was received
     */
    public void handleError(String err) {
        // The first error from any path triggers a retry; once the single retry is used, any later
        // error logs and shows the dialog.
        if (!retry()) {
            LoggerService.d(context,
                    new LogType("GENERAL", LogMessageFormatter.format("Error at update version petition: ", err)));
            // 40 is passed to the dialog as given.
            new RestartAlertDialog(40, null).show(context);
        }
    }

    /**
     * Returns the value of the retryCount
     *
     * @return retryCount value
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Sets the changeVersion preference to true and registers the fcm listener
     *
     * @return true
     */
    public boolean markChangeVersion() {
        SharedPreferences.Editor preferenceEditor = HomeLauncherUtils.getPrefs(context).edit();
        preferenceEditor.putBoolean("changeVersion", true).apply();
        AppUtils.registerFcmListener();
        return true;
    }

    /**
     * Does nothing.
     *
     * @return true
     */
    public boolean proceed() {
        return true;
    }

    /**
     * Requests the execution of the url task
     *
     * @return true
     */
    public boolean requestUrlTask() {
        UrlTaskWorker.workRequestUrlTask(context);
        return true;
    }

    /**
     * If the counter of retries is greater than 0, the petition is sent again, reducing the counter of retries in one
     *
     * @return true if the petition is retried, false if there are no more retries left
     */
    public boolean retry() {
        if (retryCount > 0) {
            // Decremented before enqueueing, so the retried call's own failure finds the counter
            // at 0.
            retryCount--;
            LoggerService.d(context, new LogType("GENERAL", "Retry Update Version petition"));
            new ServiceClientFactory(context).createService(IUpdatePetition.class)
                    .updateVersion(appName, versionCode, deviceId, userId, token, locale, brand, model).enqueue(this);
            return true;
        }
        return false;
    }

    /**
     * Logs a success update version
     */
    public void logSuccess() {
        AppLogger.log("GENERAL", "Success version update", context);
    }

    /**
     * Logs a null response
     */
    public void logNullResponse() {
        AppLogger.log("GENERAL", "Null response at Update Version petition", context);
    }

    @Override
    public void onResponse(Call<Long> call, Response<Long> response) {
        if (response != null) {
            if (response.isSuccessful()) {
                logSuccess();
            } else {
                handleResponse(response);
            }
        } else {
            // A null response is only logged: no retry and no dialog.
            logNullResponse();
        }
    }

    @Override
    public void onFailure(Call<Long> call, Throwable t) {
        // Network failures share the retry path with HTTP errors.
        handleError("Connectivity");
    }
}
