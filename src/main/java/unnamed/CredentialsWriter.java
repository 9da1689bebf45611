package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Keeps the parent's user name and password (Base64, as PasswordPrefs reads it).
 */
public class CredentialsWriter {

    public static void save(Context context, String user, String password) {
        writeCredentials(context, user, password);
    }

    public static void writeCredentials(Context context, String user, String password) {
        HomeLauncherUtils.getPrefs(context).edit()
                .putString(Constants.USERNAME_KEY, user)
                .putString("pass", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                .apply();
        SuReceiver.setCredentials(context, user, password);
    }
}
