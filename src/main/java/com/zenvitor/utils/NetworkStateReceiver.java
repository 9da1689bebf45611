package com.zenvitor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

/**
 * When the device is back online, the requests that could not be sent are sent again.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HomeLauncherUtils.isNetworkAvailable(context) && HomeLauncherUtils.getPrefs(context).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false)) {
            LauncherHelper.resyncAllData(context);
        }
    }
}
