package com.evralio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LauncherHelper;

/**
 * The end of a timed unlock set by TimerScheduler.schedule: the device logs out.
 */
public class UninstallReceiver extends BroadcastReceiver {

    public static final String EXTRA_RESET = "reset";

    @Override
    public void onReceive(Context context, Intent intent) {
        LauncherHelper.logout(context, intent.getBooleanExtra(EXTRA_RESET, false));
    }
}
