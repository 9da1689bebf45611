/*
 * Static device actions: an uninstall prompt for a fixed package, plus thin delegates for lock
 * state, timed lock and timed sync.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceActions {

    public static void uninstallLauncher(Context context) {
        Intent uninstall = new Intent("android.intent.action.DELETE",
                Uri.parse("package:com.evralio.launcher_reloaded"));
        // NEW_TASK is needed because context may not be an Activity; without it startActivity
        // throws from such a context.
        uninstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstall);
    }

    public static void setLockEnabled(Context context, boolean enabled) {
        LauncherHelper.logout(context, enabled);
    }

    public static void scheduleTimedLock(Context context, long durationMs) {
        TimerScheduler.schedule(context, durationMs, false);
    }

    public static void scheduleTimedSync(Context context, long durationMs) {
        ConfirmationData.notifyType51(durationMs, context);
    }
}
