package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evralio.launcher_reloaded.R;

/**
 * Tells the child, with a notification, that the app rules sent could not be applied.
 */
public class AppBlockNotifier {

    public static final int NOTIFICATION_ID = 1235;

    public static void notifyBlocked(Context context) {
        LauncherHelper.createNotificationChannel(context);
        Notification notification = new Notification.Builder(context, "199")
                .setSmallIcon(R.drawable.mini_notif)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.app_rules_not_applied))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
