package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.evralio.update.network.IUpdatePetition;

import java.util.Locale;

/**
 * After an update of the app, the server is told the new version (device/version), and the
 * version is kept so this runs once per version.
 */
public class DataSync {

    public static void sync(Context context) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        DeviceInfo info = new DeviceInfo(context, false);
        int versionCode;
        try {
            versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            versionCode = 0;
        }
        String deviceId = DeviceInfo2.getDeviceId(context);
        String userId = prefs.getString(LauncherHelper.DELETE_ID_KEY, "-");
        String token = prefs.getString(AppConstants.TOKEN_KEY, "");
        String locale = Locale.getDefault().toString();
        UpdateVersionCallback callback = new UpdateVersionCallback(context, AppConstants.appName, versionCode, deviceId, userId,
                token, locale, Build.BRAND, Build.MODEL);
        new ServiceClientFactory(context).createService(IUpdatePetition.class)
                .updateVersion(AppConstants.appName, versionCode, deviceId, userId, token, locale, Build.BRAND, Build.MODEL)
                .enqueue(callback);
        prefs.edit().putString(LauncherHelper.VERSION_KEY, info.version).apply();
    }
}
