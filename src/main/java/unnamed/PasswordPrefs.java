/*
 * Reads and clears launcher credentials kept in the shared prefs. The password is stored
 * Base64-encoded under pass, and getStoredPassword decodes it as UTF-8. Both clearing methods also
 * reset the SuReceiver credentials to empty strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class PasswordPrefs {

    public static String getStoredPassword(Context context) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        String password = prefs.getString("pass", "");
        // An absent or empty value skips decoding and comes back as the empty string.
        if (!password.isEmpty()) {
            try {
                byte[] decoded = Base64.decode(password, 0);
                password = new String(decoded, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    public static void clearPasswordData(Context context) {
        HomeLauncherUtils.getPrefs(context).edit()
                .remove("pass")
                .remove("father_active")
                .apply();
        SuReceiver.setCredentials(context, "", "");
    }

    public static String getDeviceSerial() {
        try {
            // Reads Build.SERIAL by reflection; any failure, including a null field value, is
            // printed and yields null.
            return Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void applyStoredPassword(Context context, int type) {
        SessionLauncher.sendDeviceData(context, getStoredPassword(context), type);
    }

    public static void clearAllPrefs(Context context) {
        HomeLauncherUtils.getPrefs(context).edit().clear().apply();
        SuReceiver.setCredentials(context, "", "");
    }
}
