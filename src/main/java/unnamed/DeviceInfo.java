package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * What the server is told about this device: model, system and app versions, screen.
 */
public class DeviceInfo {

    /** The model as a JSON string literal, quotes included. */
    public String info;
    /** The app's version name, as version and versionName. */
    public String version;
    public String versionName;
    public float scale;
    public int dpi;
    public final Context context;

    /**
     * withScreen also reads the screen's scale and density.
     */
    public DeviceInfo(Context context, boolean withScreen) {
        this.context = context;
        info = LauncherHelper.toJson2(getModel());
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        version = versionName;
        if (withScreen) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            scale = metrics.density;
            dpi = metrics.densityDpi;
        }
    }

    public String getInfo() {
        return info;
    }

    public String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getSerial() {
        return DeviceInfo2.getDeviceId(context);
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The push token this device registered, or "". */
    public String getToken() {
        return HomeLauncherUtils.getPrefs(context).getString(AppConstants.TOKEN_KEY, "");
    }
}
