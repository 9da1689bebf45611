/*
 * Keeps a single shared wake lock: lockOn creates it once from the power service and then acquires
 * it, and lockOff releases it.
 */
package com.evralio.modules.alarm;

import android.content.Context;
import android.os.PowerManager;

public class StaticWakeLock {
    private static PowerManager.WakeLock wl;

    public static void lockOff(Context context) {
        try {
            // Any exception from release, such as releasing a lock that is not held, is swallowed,
            // so lockOff can be called at any time.
            if (wl != null) wl.release();
        } catch (Exception e) {
        }
    }

    public static void lockOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (wl == null) {
            wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    + PowerManager.ACQUIRE_CAUSES_WAKEUP, "sk:SKALARM");
        }
        wl.acquire();
    }
}
