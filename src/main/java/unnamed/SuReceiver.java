package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The parent's credentials that the password grant uses; empty ones forget them.
 */
public class SuReceiver {

    public static void setCredentials(Context context, String user, String pass) {
        HomeLauncherUtils.getPrefs(context).edit()
                .putString("oauth_user", user)
                .putString("oauth_pass", Base64.encodeToString(pass.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                .apply();
    }

    public static String getUser(Context context) {
        return HomeLauncherUtils.getPrefs(context).getString("oauth_user", "");
    }

    public static String getPassword(Context context) {
        return new String(Base64.decode(HomeLauncherUtils.getPrefs(context).getString("oauth_pass", ""), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
