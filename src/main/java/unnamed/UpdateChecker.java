/*
 * Asks a remote endpoint whether an update exists for the installed version. checkUpdate stores
 * the version name in shared preferences, reads it back as the request parameter, runs the call,
 * and passes a successful response to UpdateResponseHandler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.update.network.IUpdateUrl;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateChecker {

    public Context context;

    public UpdateChecker(Context context){
        this.context = context;
    }

    /**
     * call.execute blocks until the server answers, and Android forbids network calls on the main
     * thread, so this must run on a background thread.
     */
    public void checkUpdate(){
        IUpdateUrl checkUpdateURL= new ServiceClientFactory(this.context, 2,null).createServiceNoAuth(IUpdateUrl.class);
        UpdateResponseHandler updateResponseHandler = new UpdateResponseHandler(this.context);
        SharedPreferences sharedPref = HomeLauncherUtils.getPrefs(this.context);
        SharedPreferences.Editor editor = sharedPref.edit();
        DeviceInfo deviceInfo = new DeviceInfo(this.context, false);
        editor.putString("version", deviceInfo.versionName);
        editor.apply();
        // apply updates the in-memory preferences at once, so this read already returns the
        // version just stored.
        Call<HashMap<String,Object>> call = checkUpdateURL.getUrl(sharedPref.getString("version",""));
        try{
            Response<HashMap<String,Object>> response = call.execute();
            // Unsuccessful responses are dropped, and I/O failures are only printed.
            if(response.isSuccessful()){
                updateResponseHandler.handleResponse(response, this.context);
            }
        }catch (IOException e){
            e.printStackTrace();
        }

    }

}
