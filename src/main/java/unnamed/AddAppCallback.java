/*
 * Handles the outcome of an add-app request and retries it at most once. The constructor
 * dispatches the given response at once. A success stores the package-to-id mapping, an HTTP error
 * picks a recovery by status code, and a null response queues the app for later confirmation and
 * flags a resync. Recoveries run on a new thread because sendAddAppRequest blocks on the network.
 * Each retry's response re-enters dispatchResponse through handleResponse.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.modules.app.AppInfo;
import com.evralio.modules.app.network.IApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class AddAppCallback {
    public Context context;
    public AppInfo appInfo;
    public Response<Integer> response;
    public IApp appApi;
    /**
     * Shared retry budget: handleHttpError only retries while it is positive, so the first error
     * retries and an error on the retry is only logged.
     */
    public int retryCount = 1;

    public AddAppCallback(Context context, AppInfo appInfo, Response<Integer> response) {
        this.context = context;
        this.appInfo = appInfo;
        this.response = response;
        dispatchResponse();
    }

    public void dispatchResponse() {
        if (response != null) {
            if (response.isSuccessful()) {
                handleSuccess(response.body());
            } else {
                final int code = response.code();
                handleHttpError(code);
            }
        } else {
            // A null response means no reply at all, so it is logged and then handled as a network
            // error.
            handleNullResponse();
            handleNetworkError();
        }
    }

    public void handleSuccess(Integer body) {
        LoggerService.d(context, new LogType("APP", "Success addapp/ callback. | " + body));
        HashMap<String, Integer> map = new HashMap<>();
        map.put(appInfo.getPkg(), body);
        AppMapStore.saveAll(map, context);
    }


    public void handleHttpError(final int code) {
        LoggerService.d(context, new LogType("APP", "Error addapp/ callback. (" + code + ")"));
        if (retryCount > 0) {
            retryCount--;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Codes 640 and 641 use up the retry but do nothing; any code not listed
                    // retries and also queues a confirmation.
                    switch (code) {
                        case 404:
                            handleNotFound();
                            break;
                        case 401:
                            handleUnauthorized();
                            break;
                        case 640:
                            handleCode640();
                            break;
                        case 641:
                            handleCode641();
                            break;
                        case 610:
                            handleVersionChange();
                            break;
                        default:
                            scheduleSync();
                            break;
                    }
                }
            }).start();
        }
    }

    public void handleNullResponse() {
        AppLogger.log("APP", "Error addapp/ callback. (Null response)", context);
    }

    public void handleNetworkError() {
        AppLogger.log("APP", "Error addapp/ callback. (Network error)", context);
        SharedPreferences.Editor editor = HomeLauncherUtils.getPrefs(context).edit();
        ArrayList<AppInfo> infos = new ArrayList<>();
        infos.add(appInfo);
        // Queues this one app as type-17 confirmation data, then sets the appresync flag on the
        // same editor.
        new ConfirmationData(infos, 17).save(context);
        editor.putBoolean("appresync", true);
        editor.apply();
    }

    public void handleUnauthorized() {
        resetState();
        sendAddAppRequest();
    }

    public void handleNotFound() {
        // A 404 first starts an update check, then retries.
        startSync();
        resetState();
        sendAddAppRequest();
    }

    public void handleVersionChange() {
        // Records the version change in prefs and notifies AppUtils before retrying.
        markVersionChanged();
        sendAddAppRequest();
    }

    public void handleCode640() {
    }

    public void handleCode641() {
    }

    public void scheduleSync() {
        sendAddAppRequest();
        ArrayList<AppInfo> infos = new ArrayList<>();
        infos.add(appInfo);
        new ConfirmationData(infos, 17).save(context);
    }

    public void sendAddAppRequest() {
        if (appApi == null) {
            appApi = new ServiceClientFactory(context).createService(IApp.class);
        }
        try {
            // execute() is synchronous, so this returns only after the retry finishes and its
            // response has been dispatched; an IOException is printed and ends the chain with no
            // dispatch.
            handleResponse(appApi.addApp(appInfo).execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void handleResponse(Response<Integer> response) {
        // Creates the client lazily if none was injected through setAppApi, then replaces the
        // stored response before dispatching it.
        if (this.appApi == null) {
            this.appApi = new ServiceClientFactory(context).createService(IApp.class);
        }
        this.response = response;
        dispatchResponse();
    }

    public void setAppApi(IApp appApi) {
        this.appApi = appApi;
    }

    public void startSync() {
        new UpdateChecker(context).checkUpdate();
    }

    public void resetState() {

    }

    public void markVersionChanged() {
        HomeLauncherUtils.getPrefs(context).edit().putBoolean("changeVersion", true).apply();
        AppUtils.onVersionChanged();
    }
}
