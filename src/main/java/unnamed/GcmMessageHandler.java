package unnamed;

import android.content.Context;

/**
 * A push command for the child device: its type is a module code, and the modules' settings are
 * fetched again as the app's own sync does (type 30: absent modules off, changed hashes fetched);
 * the command is then acknowledged with its id.
 */
public class GcmMessageHandler {

    public static void handleMessage(Context context, String type, Long id) {
        try {
            Integer.parseInt(type);
            LauncherHelper.onSyncStart(context);
        } catch (NumberFormatException e) {
            AppLogger.log("FCM", "Unknown command " + type, context);
        }
        ConfirmationData.notifyType9(id, context);
    }
}
