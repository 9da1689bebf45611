package com.evralio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TimeLimitManager;

/**
 * The daily reset alarm (request code 3): the day's time counts start over, and the next reset is
 * set.
 */
public class CounterBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("requestcode", 0) == 3) {
            TimeLimitManager manager = new TimeLimitManager();
            manager.resetOnNewDay(context);
            manager.scheduleDailyReset(context);
        }
    }
}
