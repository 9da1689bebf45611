package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evralio.receivers.UninstallReceiver;

/**
 * Removing the launcher from the device, asked for by the parent in the settings, and the timed
 * unlock.
 */
public class TimerScheduler {

    /** The device leaves the account with its set-up wiped, and the launcher is uninstalled. */
    public static void deleteProfile(Context context) {
        finishUninstall(context, true);
    }

    /** The launcher is uninstalled; the set-up is kept for a later install. */
    public static void saveProfile(Context context, long confirmationId, boolean uninstall) {
        ConfirmationData.notifyType9(confirmationId, context);
        if (uninstall) {
            finishUninstall(context, false);
        }
    }

    public static void cancelUninstall(Context context, long confirmationId) {
        LauncherHelper.dismissLoadingDialog();
        ConfirmationData.notifyType9(confirmationId, context);
    }

    /** After durationMs the device logs out (the lock is lifted), with or without keeping its set-up. */
    public static void schedule(Context context, long durationMs, boolean resetConfig) {
        Intent intent = new Intent(context, UninstallReceiver.class).putExtra(UninstallReceiver.EXTRA_RESET, resetConfig);
        PendingIntent pending = PendingIntent.getBroadcast(context, 51, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + durationMs, pending);
    }


    public static void finishUninstall(Context context, boolean resetConfig) {
        LauncherHelper.logout(context, resetConfig);
        DeviceActions.uninstallLauncher(context);
    }
}
