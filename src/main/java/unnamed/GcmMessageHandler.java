package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A push command for the child device: its type is a module code, whose settings are fetched
 * again; the command is then acknowledged with its id.
 */
public class GcmMessageHandler {

    public static void handleMessage(Context context, String type, Long id) {
        try {
            Integer.parseInt(type);
            LauncherHelper.applyActionList(new ArrayList<>(Collections.singletonList(type)), context);
        } catch (NumberFormatException e) {
            AppLogger.log("FCM", "Unknown command " + type, context);
        }
        ConfirmationData.notifyType9(id, context);
    }
}
