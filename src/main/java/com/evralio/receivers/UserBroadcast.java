package com.evralio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

/**
 * When this user comes back to the foreground, the monitor is started again.
 */
public class UserBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_FOREGROUND.equals(intent.getAction())
                && HomeLauncherUtils.getPrefs(context).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false)) {
            LauncherHelper.startGeneralService(context);
        }
    }
}
