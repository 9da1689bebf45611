package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.evralio.launcher_reloaded.LauncherApplication;

import java.util.UUID;

/**
 * This device's id: Android's id for the app, or, where there is none, one made once and kept.
 */
public class DeviceInfo2 {

    public static String getDeviceId() {
        return getDeviceId(LauncherApplication.getAppContext());
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        id = prefs.getString("device_uuid", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", id).apply();
        }
        return id;
    }
}
