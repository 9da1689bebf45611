/*
 * Turns incoming push messages from the linked father into local notifications, and queues stored
 * pending ones for background delivery. handleGcmMessage is the entry point. It checks the
 * message, handles an unlink command, and for collapse keys starting with "fathernotif" checks the
 * father_active preference before calling showFatherNotification. That method sets up the channel
 * and builder, bumps a counter kept in shared preferences, and hands off to the emergency or the
 * status renderer. Each renderer posts under a fixed id, so each kind keeps one notification that
 * is replaced rather than stacked.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.ui.DispatcherActivity;
import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;

public class FatherNotifier {

    /**
     * The loaded list gets a 2 and then a TaskCallback appended, in that order, before it goes to
     * NotifyAsyncTask. The callback's arguments hold the context and this same list object, so
     * later changes to the list are visible through the callback.
     */
    public static void sendPendingNotifications(Context appCtx){
        ArrayList<Object> loaderArgs = new ArrayList<>();
        ArrayList list = PendingNotificationLoader.load(appCtx);
        list.add(2);
        loaderArgs.add(appCtx);
        loaderArgs.add(list);
        list.add(new TaskCallback(2, loaderArgs));
        new NotifyAsyncTask().execute(list);
    }

    public static final String STATUS_OK = "status_ok";
    public static final String STATUS_BLOCKED = "status_blocked";
    public static final String STATUS_PARAMS_ERROR = "status_params_error";
    public static final String STATUS_UNKNOWN_NOTIF = "status_unknown_notif";

    /**
     * When more than one message has piled up, the sender's text is replaced by a count summary.
     * For example, numNotif 3 gives the you_have string, then " 3 ", then the notifications
     * string. With 1, the original message is shown.
     */
    public static void showStatusNotification(Context context, String messageFromFather, String collapseKey, final NotificationManagerCompat notificationManager, final Notification.Builder builder, final Notification.BigTextStyle bigText, int numNotif) {
        if (numNotif > 1) {
            messageFromFather = context.getString(R.string.you_have) + " " + numNotif + " " + context.getString(R.string.notifications);
            bigText.bigText(context.getString(R.string.you_have) + " " + numNotif + " " + context.getString(R.string.notifications));
        }
        else {
            bigText.bigText(messageFromFather);
        }
        bigText.setBigContentTitle("EvraLio");
        builder.setSmallIcon(R.drawable.mini_notif)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sk_icon))
                .setContentTitle("EvraLio")
                .setContentText(messageFromFather)
                .setAutoCancel(true)
                .setStyle(bigText);
        // NOTIF_KIND 1 marks a tap on a status notification; the emergency path sends 2.
        Intent intent = new Intent(context, DispatcherActivity.class);
        intent.putExtra("NOTIF_KIND", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setNumber(numNotif);
        builder.setContentIntent(pendingIntent);
        // Fixed id 1234 makes each new status message replace the previous notification, with
        // setNumber showing the running count. Emergencies use id 1, so both kinds can be shown at
        // once.
        notificationManager.notify(1234, builder.build());
    }

    public static void showEmergencyNotification(Context context, String messageFromFather, String collapseKey, final NotificationManagerCompat notificationManager, final Notification.Builder builder, final Notification.BigTextStyle bigText, int numNotif) {
        // The incoming text is dropped and a fixed resource string is shown instead, switching to
        // the plural variant once more than one emergency is counted.
        int str = R.string.emergency_notif;
        if (numNotif > 1)
            str = R.string.emergency_notif_more;
        messageFromFather = context.getString(str);
        bigText.bigText(context.getString(str));
        bigText.setBigContentTitle("EvraLio");
        builder.setSmallIcon(R.drawable.mini_notif)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sk_icon))
                .setContentTitle("EvraLio")
                .setContentText(messageFromFather)
                .setAutoCancel(true)
                .setStyle(bigText);
        Intent intent = new Intent(context, DispatcherActivity.class);
        intent.putExtra("NOTIF_KIND", 2);
        // The flags come from HomeLauncherUtils.withMutableFlag instead of the fixed
        // FLAG_IMMUTABLE used for status notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, HomeLauncherUtils.withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setNumber(numNotif);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(1, builder.build());
    }

    /**
     * Returns the channel id for the builder on Oreo and later. The channel is created only when
     * the system has no channel with that id yet, so repeated calls reuse it.
     */
    public static String ensureChannel(NotificationManagerCompat notificationManager) {
        String channelId = "fatherSK199";
        CharSequence name = "SK Father";
        // 2 equals NotificationManager.IMPORTANCE_LOW.
        int importance = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }

        }
        else {
            // Before Oreo there are no channels; showFatherNotification ignores this id on those
            // versions.
            channelId = "199";
        }

        return channelId;
    }

    /**
     * Returns STATUS_PARAMS_ERROR for a null context or a null or empty message. Returns STATUS_OK
     * after an unlink or a shown notification, STATUS_BLOCKED when father_active is false, and
     * STATUS_UNKNOWN_NOTIF for any other collapse key, including null.
     */
    public static String handleGcmMessage(Context context, String messageFromFather, String collapseKey){
        if(context == null || messageFromFather == null || messageFromFather.isEmpty())
            return STATUS_PARAMS_ERROR;
        LoggerService.d(context, new LogType("FCM", "New GCM: response: " + messageFromFather + " Collapse: " + collapseKey));

        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);

        final String STATUS = STATUS_OK;
        /* Check if it is a deactivation or a father notification */
        if(messageFromFather.startsWith("unlinkfather")) {
            PasswordPrefs.clearAllPrefs(context);
            HomeLauncherUtils.goToHomeScreen(context);
        } else if(collapseKey != null && collapseKey.startsWith("fathernotif")){
            Boolean activeFatherSK = prefs.getBoolean("father_active", false);
            LoggerService.d(context, new LogType("GCM", "New GCM: Father NOTIF active: " + activeFatherSK.toString()));
            if (activeFatherSK) {
                showFatherNotification(context, messageFromFather, collapseKey);
            } else {
                return STATUS_BLOCKED;
            }
        } else {
            return STATUS_UNKNOWN_NOTIF;
        }

        return STATUS;
    }

    public static void showFatherNotification(Context context, String messageFromFather, String collapseKey) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);


        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);

        LoggerService.d(context, new LogType("FCM", "Father message. MESSAGE DECRYPTED: " + messageFromFather + "COLLAPSEKEY " + collapseKey));

        String channelId = ensureChannel(notificationManager);

        Notification.Builder _builder = new Notification.Builder(context);
        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             builder = new Notification.Builder(context, channelId);
        }
        else {
            builder = _builder;
        }

        Notification.BigTextStyle _bigText = new Notification.BigTextStyle();
        final Notification.BigTextStyle bigText = _bigText;

        // Emergency keys also start with "fathernotif", so they pass the check in
        // handleGcmMessage.
        if(collapseKey.startsWith("fathernotifNOTIF_EMERGENCY")) {
            // Each kind keeps its own counter, which grows by one per message; a stored 2 yields
            // 3. apply() writes to disk in the background, but the in-memory value is updated at
            // once for the next read.
            int numNotif = prefs.getInt("father_num_notif_emergency", 0) + 1;
            prefs.edit().putInt("father_num_notif_emergency", numNotif).apply();
            showEmergencyNotification(context, messageFromFather, collapseKey, notificationManager, builder, bigText, numNotif);
        } else {
            int numNotif = prefs.getInt("father_num_notif", 0) + 1;
            prefs.edit().putInt("father_num_notif", numNotif).apply();
            showStatusNotification(context, messageFromFather, collapseKey, notificationManager, builder, bigText, numNotif);
        }


    }


}
