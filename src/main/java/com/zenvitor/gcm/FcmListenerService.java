package com.zenvitor.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.gcm.utils.GCMChanged_IntentService;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evralio.launcher_reloaded.LauncherApplication;

import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.FatherNotifier;
import unnamed.FcmMessageData;
import unnamed.GcmMessageHandler;
import unnamed.HomeLauncherUtils;
import unnamed.LogMessageFormatter;

/**
 * Receives FCM messages and token changes. Every new token is stored in shared preferences and
 * then triggers the SNS refresh.
 */
public class FcmListenerService extends FirebaseMessagingService {

    /*==============================================================================================
                                            HANDLE NOTIFICATION
     ============================================================================================*/

    public final void handleMessage(final RemoteMessage remoteMessage) {

        Context myAppContext = LauncherApplication.getAppContext();
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(myAppContext);

        final boolean isDriverLogged = prefs.getBoolean("loged", false);

        final boolean isParentLoged = prefs.getBoolean("father_loged", false);

        // With neither login flag set, the message is only logged and dropped. When both flags are
        // set, the "loged" branch wins and the parent handler is never reached.
        if (isDriverLogged || isParentLoged) {

            final FcmMessageData fcmMessageData = new FcmMessageData(myAppContext, remoteMessage);

            final String type = fcmMessageData.getType();
            LoggerService.d(myAppContext, new LogType("FCM", "New FCM: " + type + (isDriverLogged ? " ID: " + fcmMessageData.id : "")));

            // Types beginning with "getLogs" are logged above but reach neither handler.
            if (!type.startsWith("getLogs")) {
                if (isDriverLogged) {
                    GcmMessageHandler.handleMessage(myAppContext, type, fcmMessageData.id);
                } else if (isParentLoged) {

                    String finalResult = FatherNotifier.handleGcmMessage(myAppContext, type, fcmMessageData.getPayload());

                    LoggerService.d(myAppContext, new LogType("FCM", LogMessageFormatter.format("FCM STATUS: ", finalResult)));
                }
            }

        } else {
            AppLogger.log("FCM", "New gcm received but not logued", LauncherApplication.getAppContext());
        }
    }

    /*==============================================================================================
                                            RELAUNCH
     ============================================================================================*/

    public static void refreshSnsIfEnabled(Context context) {
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        try {
            // Both flags must be true, so a parent login alone never triggers the refresh. Any
            // exception from starting the service is printed and swallowed.
            if (prefs.getBoolean(AppConstants.SNS_ENABLED_KEY, false) && prefs.getBoolean("loged", false)) {
                GCMChanged_IntentService.requestSnsSend(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*==============================================================================================
                                                TOKEN
     ============================================================================================*/

    public static void saveToken(Context context, String token) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        // The version value is always stored as 216, overwriting any earlier value. apply() writes
        // asynchronously.
        prefs.edit()
                .putString(AppConstants.TOKEN_KEY, token)
                .putInt(AppConstants.VERSION_KEY, 216)
                .apply();
    }

    public static void requestToken(Context context) {
        // A RuntimeException here is dropped silently, leaving the stored token as it was.
        try {
            LoggerService.d(context, new LogType("FCM", "FirebaseMessagingService: New token asked"));
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> handleTokenTask(context, task));
        } catch (RuntimeException e) {
            // Ignored
        }
    }

    public static void handleTokenTask(Context context, Task task) {
        // A failed task is only logged; the stored token stays unchanged and no refresh is sent.
        if (!task.isSuccessful()) {
            LoggerService.d(context.getApplicationContext(), new LogType("FCM", "Fetching FCM registration token failed" + task.getException().toString()));
            return;
        }
        String token = (String) task.getResult();
        // Saving and refreshing use the application context, not the context passed in.
        Context myAppContext = LauncherApplication.getAppContext();
        AppLogger.log("FCM", "FirebaseMessagingService: New token received", myAppContext);
        // A null result saves nothing and sends no refresh.
        if (token != null) {
            saveToken(myAppContext, token);
            refreshSnsIfEnabled(myAppContext);
        }
    }

    /*==============================================================================================
                                            OVERRIDES
     ============================================================================================*/

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Context context = LauncherApplication.getAppContext();
        // Follows the same order as a successful handleTokenTask: save first, then refresh.
        if (token != null) {
            saveToken(context, token);
            refreshSnsIfEnabled(context);
        }
    }
}
