/*
 * Handles the reply to the request that asks which endpoint the app should use, and records the
 * outcome in shared preferences. A usable URL becomes the stored end_point and rebuilds the static
 * REST client held by LauncherHelper, while the marker no_active_ws sends the user to
 * MustUpdateActivity. A missing body, an error status or a network failure each store the fallback
 * endpoint from AppConfig instead. retry() re-sends the request with this object as its callback,
 * so every attempt ends back here.
 */
package com.zenvitor.utils.urltask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.ui.DispatcherActivity;
import com.zenvitor.ui.MustUpdateActivity;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.vallerio.network.petitions.RetrofitPetitions;
import com.evralio.services.GeneralService;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.BaseCallback;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.RestClientBuilder;
import unnamed.ServiceClientFactory;

/**
 * Callback generico
 ***/
public class UrlTaskCallback extends BaseCallback<UrlTaskModel>{

    /**Manejo del servicio*/
    private IurlTaskService service;

    /**
     * Version a pasar a la url de peticion del url task.
     */
    private final String version;


    /***
     * Constructor
     * @param context
     */
    public UrlTaskCallback(Context context, String version){
        super(context);
        // Kept for retry(), which sends it as the v query parameter on each attempt.
        this.version = version;
    }

    /**
     * Cuando el servidor devuelve nulo
     */
    public void reponseNull() {
        AppLogger.log("URLTASK", "Error UrlTaskWorker callback. (Null response)", mContext);
    }

    @Override
    public void responseSuccess(UrlTaskModel response) {
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(mContext);

        // A null body or null URL goes to the final branch, which stores the fallback endpoint so
        // an address is still saved.
        if(response!=null && response.getUrl() != null) {
            final String url = response.getUrl();
            // The version reported by the server, used only in the log line; it hides the field
            // that is sent with the request.
            final String version = response.getVersion();

            LoggerService.d(LauncherApplication.getAppContext(), new LogType("URLTASK", "UrlTaskWorker request successfully URLTASK: "+url+" version: "+version));

            if(url!=null && url.equals("no_active_ws")) {

                if (prefs.getBoolean("sk_active", false)) {
                    GeneralService.getInstance().stopSelf();
                }

                //Intent to MustUpdateActivity
                Intent i = new Intent(mContext, MustUpdateActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Android requires NEW_TASK when mContext is not an Activity; CLEAR_TOP closes any
                // activities above an existing instance in its task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(i);
                prefs.edit().putBoolean("must_update_apk", true).apply();
            } else if(url!=null){

                final SharedPreferences.Editor editor = prefs.edit();

                if(prefs.getBoolean("must_update_apk", false)) {
                    // This apply() commits only the flag; the endpoint and token edits below use
                    // the same editor and are committed by the later apply().
                    editor.putBoolean("must_update_apk",false).apply();
                }

                LoggerService.d(LauncherApplication.getAppContext(), new LogType("URLTASK", "UrlTaskWorker Saving Endpoint: "+url));
                editor.putString("end_point", url+"/");
                editor.putString("accessToken", "")
                      .putString("refreshToken", "");

                final RestClientBuilder adapter = LauncherHelper.getConfiguredClient(HomeLauncherUtils.getPrefs(mContext)).setEndpoint(url);
                adapter.withTenant(url + "/oauth/token");

                LauncherHelper.adapter = adapter;
                // Both static fields are replaced, so code reading LauncherHelper.petitions
                // afterwards talks to the new endpoint.
                LauncherHelper.petitions = adapter.build().create(RetrofitPetitions.class);

                editor.apply();
                // The user is sent on to DispatcherActivity only while MustUpdateActivity is
                // showing; otherwise the new endpoint is just stored.
                if(MustUpdateActivity.resumed) {
                    //Intent to DispatcherActivity
                    Intent i = new Intent(mContext, DispatcherActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    mContext.startActivity(i);
                }
            } else {
                AppLogger.log("URLTASK", "UrlTaskWorker request success NULL ENDPOINT", LauncherApplication.getAppContext());
            }
        } else {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("end_point", AppConfig.url("https://endpoint.example:8444/webserviceProd102"));
            editor.apply();
            AppLogger.log("URLTASK", "UrlTaskWorker request response NULL", LauncherApplication.getAppContext());
        }
    }

    @Override
    public void onFailure(Call<UrlTaskModel> call, Throwable t) {
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(mContext);
        final SharedPreferences.Editor editor = prefs.edit();
        // A network error stores the fallback endpoint, as a null body does, and only logs the
        // message.
        editor.putString("end_point", AppConfig.url("https://endpoint.example:8444/webserviceProd102"));
        editor.apply();
        LoggerService.d(LauncherApplication.getAppContext(), new LogType("URLTASK", "UrlTaskWorker Callback onFailure EXCEPTION: "+t.getMessage()));
    }

    @Override
    public void onResponse(Call<UrlTaskModel> call, Response<UrlTaskModel> response) {
        // Only a 2xx status reaches responseSuccess; a null body there is handled by its fallback
        // branch.
        if (response.isSuccessful()) {
            this.responseSuccess(response.body());
        } else {
            final SharedPreferences prefs = HomeLauncherUtils.getPrefs(mContext);

            LoggerService.d(LauncherApplication.getAppContext(), new LogType("URLTASK", "UrlTaskWorker Callback onResponse failure: "+response.message()));
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("end_point", AppConfig.url("https://endpoint.example:8444/webserviceProd102"));
            editor.apply();

            // The fallback endpoint is stored before the status code is passed to responseFailure.
            this.responseFailure(response.code());
        }
    }

    /**
     * Metodo para realizar el reintento
     * @return true si ha reintentado y false si no se ha podido reintentar
     */
    @Override
    public boolean retry() {
        if(service == null) {
            // Built on first use only, so a service given through setService is reused.
            service = new ServiceClientFactory(mContext).createService(IurlTaskService.class);
        }
        // True is returned once the call is queued, whatever its outcome.
        service.getUrlTask(version).enqueue(this);
        return true;
    }

    /**
     * Metodo para setear el servicio cuando fallan las peticiones, de tal forma que no hace falta
     * crear otro servicio y el retry reintenta la peticion por este service que es el mismo que ha
     * recibido el callback.
     * @param service
     */
    public void setService(IurlTaskService service) {
        this.service = service;
    }
}
