package com.evralio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Keeps the time at which the parent last opened a settings screen, which starts the grace window
 * of the accessibility blocker; the cancel action ends that window.
 */
public class AccessibilityReceiver extends BroadcastReceiver {

    public static final String SET_TIME_ACTION = "com.evralio.ACCESSIBILITY_SET_TIME_ACTION";
    public static final String CANCEL_ACCESS_ACTION = "com.evralio.ACCESSIBILITY_CANCEL_ACCESS_ACTION";
    public static final String TIME_KEY = "accessibility_time";

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("SKPROPERTY", Context.MODE_PRIVATE);
        if (SET_TIME_ACTION.equals(intent.getAction())) {
            prefs.edit().putLong(TIME_KEY, intent.getLongExtra(TIME_KEY, 0)).apply();
        } else if (CANCEL_ACCESS_ACTION.equals(intent.getAction())) {
            prefs.edit().remove(TIME_KEY).apply();
        }
    }
}
