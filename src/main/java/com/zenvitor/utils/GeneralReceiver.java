package com.zenvitor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.PackageSync;
import unnamed.TimeLimitManager;

/**
 * On a controlled device: a new app is reported to the server, a removed one leaves the time
 * counts, a new day or time resets the daily limits, and power changes make sure the monitor runs.
 */
public class GeneralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!HomeLauncherUtils.getPrefs(context).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false) || intent.getAction() == null) {
            return;
        }
        Uri data = intent.getData();
        String pkg = data == null ? null : data.getSchemeSpecificPart();
        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REPLACED:
                if (pkg != null) PackageSync.syncPackage(context, LauncherHelper.toJson2(pkg));
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                if (pkg != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) TimeLimitManager.removePackageTimes(context, pkg);
                break;
            case Intent.ACTION_DATE_CHANGED:
            case Intent.ACTION_TIME_CHANGED:
                new TimeLimitManager().resetOnNewDay(context);
                break;
            default:
                LauncherHelper.startGeneralService(context);
                break;
        }
    }
}
