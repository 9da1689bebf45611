package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evralio.modules.app.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, as the server knows them.
 */
public class AppIconFinder {

    public List<AppInfo> getInstalledApps(Context context) {
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            AppInfo app = toAppInfo(context, info);
            if (app != null) apps.add(app);
        }
        return apps;
    }

    public AppInfo getAppInfo(Context context, String pkg) {
        try {
            return toAppInfo(context, context.getPackageManager().getPackageInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AppInfo toAppInfo(Context context, PackageInfo info) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app = info.applicationInfo;
        if (app == null) {
            return null;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(info.packageName);
        boolean launcher = !pm.queryIntentActivities(home, 0).isEmpty();
        boolean launchable = pm.getLaunchIntentForPackage(info.packageName) != null;
        boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        String versionCode = String.valueOf(info.getLongVersionCode());
        return new AppInfo(info.packageName, String.valueOf(pm.getApplicationLabel(app)), system, launcher,
                versionCode, info.versionName, launchable, HashUtils.hash(info.packageName + versionCode));
    }
}
