package unnamed;

import android.content.Context;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Stores the web-service URL that the update endpoint names, as the URL task does.
 */
public class UpdateResponseHandler {

    public Context context;

    public UpdateResponseHandler(Context context) {
        this.context = context;
    }

    public void handleResponse(Response<HashMap<String, Object>> response, Context context) {
        HashMap<String, Object> body = response.body();
        if (body == null || !(body.get("url") instanceof String)) {
            return;
        }
        String url = (String) body.get("url");
        HomeLauncherUtils.getPrefs(context).edit()
                .putString("end_point", url.endsWith("/") ? url : url + "/")
                .putString("accessToken", "")
                .putString("refreshToken", "")
                .apply();
    }
}
