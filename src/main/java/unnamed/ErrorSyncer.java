package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The OAuth token client of the web services. Each call blocks until the token endpoint
 * (end_point + "oauth/token") answers, and a new token lands in the accessToken and refreshToken
 * preferences. Before the device is logged in, the user client asks with the parent's
 * credentials; afterwards the device client asks with the device id.
 */
public class ErrorSyncer {

    public interface TokenService {
        @FormUrlEncoded
        @POST("oauth/token")
        retrofit2.Call<HashMap<String, Object>> token(@FieldMap Map<String, String> fields);
    }

    public Context context;

    public ErrorSyncer(Context context) {
        this.context = context;
    }

    /**
     * Keeps the credentials for later grants and fetches a token with them.
     */
    public boolean setCredentials(String mail, String pass) {
        SuReceiver.setCredentials(context, mail, pass);
        return requestToken(null, null);
    }

    /**
     * Drops the tokens held, then does as setCredentials.
     */
    public boolean renewCredentials(String mail, String pass) {
        HomeLauncherUtils.getPrefs(context).edit().putString("accessToken", "").putString("refreshToken", "").apply();
        return setCredentials(mail, pass);
    }

    /**
     * A new token by the grant that fits the device: "device" once logged in, else "password".
     */
    public boolean requestToken(Object unused, Object unusedToo) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        Map<String, String> fields = new HashMap<>();
        if (prefs.getBoolean("loged", false)) {
            fields.put("grant_type", ServiceClientFactory.GRANT_DEVICE);
            fields.put("devid", prefs.getString(LauncherHelper.DEV_ID_KEY, ""));
            fields.put("hash", prefs.getString(LauncherHelper.MAC_KEY, ""));
        } else {
            fields.put("grant_type", ServiceClientFactory.GRANT_PASSWORD);
            fields.put("username", SuReceiver.getUser(context));
            fields.put("password", SuReceiver.getPassword(context));
        }
        return grant(fields);
    }

    /**
     * Trades the refresh token for a new one; without one, or when it is refused, asks anew.
     */
    public boolean refreshToken(Object unused, Object unusedToo) {
        String refresh = HomeLauncherUtils.getPrefs(context).getString("refreshToken", "");
        if (!refresh.isEmpty()) {
            Map<String, String> fields = new HashMap<>();
            fields.put("grant_type", "refresh_token");
            fields.put("refresh_token", refresh);
            if (grant(fields)) {
                return true;
            }
        }
        return requestToken(null, null);
    }

    public boolean sync(Object unused, Object unusedToo) {
        return refreshToken(null, null);
    }

    public boolean grant(Map<String, String> fields) {
        if (HomeLauncherUtils.getPrefs(context).getString("end_point", "").isEmpty()) {
            return false;
        }
        // The token call carries the client's Basic credentials and no AuthInterceptor, which
        // would ask for a token itself.
        ServiceClientFactory factory = new ServiceClientFactory(context, null, null);
        factory.setupClientWithTimeout10();
        try {
            Response<HashMap<String, Object>> response =
                    factory.createBasicAuthService(TokenService.class).token(fields).execute();
            HashMap<String, Object> body = response.body();
            if (!response.isSuccessful() || body == null || body.get("access_token") == null) {
                AppLogger.log("LOGIN", "Token refused (" + response.code() + ")", context);
                return false;
            }
            HomeLauncherUtils.getPrefs(context).edit()
                    .putString("accessToken", String.valueOf(body.get("access_token")))
                    .putString("refreshToken", body.get("refresh_token") == null ? "" : String.valueOf(body.get("refresh_token")))
                    .apply();
            return true;
        } catch (IOException e) {
            AppLogger.log("LOGIN", "Token request failed: " + e.getMessage(), context);
            return false;
        }
    }
}
