/*
 * Handles the reply to an app list upload. The constructor stores the context, the apps and the
 * reply and processes the reply at once. A successful reply's map is saved through AppMapStore. A
 * null reply is logged and sets the appresync flag. An HTTP error starts a single retry thread
 * that chooses a recovery step from the status code, resends the list with sendAppsInfo and feeds
 * the new reply back through storeResponse into processResponse.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.modules.app.AppInfo;
import com.evralio.modules.app.network.IApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AppWhitelistSync {
    public Context context;
    public List<AppInfo> apps;
    /**
     * Allows one retry in total: onHttpError only retries while this is positive and decrements it
     * first. For example, a 401 followed by a 500 gives one resend, and then the 500 is only
     * logged.
     */
    public int retryCount = 1;
    public Response<HashMap<String, Integer>> response;
    public IApp api;

    /**
     * Reached only when the response is null. It stores true under appresync in the shared
     * preferences, which this class never reads back.
     */
    public void onNetworkError() {
        AppLogger.log("APP", "Error appwl/ callback. (Network error)", context);
        SharedPreferences.Editor editor = HomeLauncherUtils.getPrefs(context).edit();
        editor.putBoolean("appresync", true);
        editor.apply();
    }

    public void onNullResponse() {
        AppLogger.log("APP", "Error appwl/ callback. (Null response)", context);
    }

    public void onHttpError(final int code) {
        LoggerService.d(context, new LogType("APP", "Error appwl/ callback. (" + code + ")"));
        //If the response is not successful, but we have retry left, we will retry
        if(retryCount > 0) {
            retryCount--;
            // The retry runs on its own thread because sendAppsInfo makes a blocking execute()
            // call, so onHttpError returns at once.
            Thread auxiliaryThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 401 and 404 resend after their extra steps, 610 sets changeVersion before
                    // resending, 640 and 641 stop without sending, and any other code just
                    // resends.
                    switch(code){
                        default:
                            onDefault();
                            break;
                        case 401:
                            onUnauthorized();
                            break;
                        case 404:
                            onNotFound();
                            break;
                        case 610:
                            onVersionChanged();
                            break;
                        case 640:
                            onCode640();
                            break;
                        case 641:
                            onCode641();
                            break;
                    }
                }
            });
            auxiliaryThread.start();
        }
    }

    public boolean onUnauthorized(){
        resetState();
        sendAppsInfo();
        return true;
    }

    /**
     * The update check runs before the list is resent.
     */
    public boolean onNotFound(){
        resyncApps();
        resetState();
        sendAppsInfo();
        return true;
    }

    public boolean onVersionChanged(){
        markVersionChanged();
        sendAppsInfo();
        return true;
    }

    public boolean onCode640(){
        return true;
    }

    public boolean onCode641(){
        return true;
    }

    public boolean onDefault(){
        sendAppsInfo();
        return true;
    }

    public boolean resyncApps(){
        new UpdateChecker(context).checkUpdate();
        return true;
    }

    public boolean markVersionChanged(){
        HomeLauncherUtils.getPrefs(context).edit().putBoolean("changeVersion",true).apply();
        AppUtils.registerFcmListener();
        return true;
    }

    public boolean resetState(){
        return true;
    }

    /**
     * The reply is processed before the caller gets the object. api is still null here and is
     * created on the first send.
     */
    public AppWhitelistSync(Context context, List<AppInfo> apps, Response<HashMap<String, Integer>> response){
        this.context = context;
        this.apps = apps;
        this.response = response;
        processResponse();
    }

    /**
     * Retried replies come back here through storeResponse, so first and later replies go through
     * the same success, error and null handling.
     */
    public void processResponse(){
        if (this.response != null) {
            if (this.response.isSuccessful())
                onSuccess(this.response.body());
            else
                onHttpError(this.response.code());
        } else {
            onNullResponse();
            onNetworkError();
        }
    }

    /**
     * Stores the received map as it is. A successful reply with a null body passes null on.
     */
    public void onSuccess(HashMap<String,Integer> permissions) {
        LoggerService.d(context, new LogType("APP","Success appwl/ callback. | " + permissions));
        AppMapStore.save(permissions, context);
    }

    /**
     * Sends the app list synchronously and processes the reply at once. An IOException is only
     * printed, so it neither sets appresync nor triggers another retry.
     */
    public boolean sendAppsInfo() {
        if(api == null){
            api = new ServiceClientFactory(context).createService(IApp.class);
        }
        try {
            storeResponse(api.appsInfo(apps).execute());
        } catch(IOException ex){
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Replaces the held reply before reprocessing it, so response always holds the latest reply.
     */
    public final void storeResponse(Response<HashMap<String, Integer>> response){
        if(api == null){
            api = new ServiceClientFactory(context).createService(IApp.class);
        }
        this.response = response;
        processResponse();
    }

    public void setApi(IApp api){
        this.api = api;
    }

}
