package unnamed;

import android.content.Context;

/**
 * Calls the device blocked, kept for the parent; and whether a change of the contact list is
 * pending.
 */
public class CallBlockRecorder {

    /** Whether the contact list changed and is to be fetched; when so, it is fetched now. */
    public static void setAgendaNotify(Context context, boolean notify) {
        HomeLauncherUtils.getPrefs(context).edit().putBoolean(LauncherHelper.NOTIFY_AGENDA_KEY, notify).apply();
        if (notify) {
            ContactsHelper.syncContactsAsync(context);
        }
    }

    /** A call (incoming or outgoing) at start, blocked or not. */
    public static void record(Context context, String number, long start, Boolean incoming, Boolean blocked) {
        AppLogger.log("CALL", "[" + number + "] " + (incoming ? "incoming" : "outgoing") + " call at " + start
                + (blocked ? " blocked" : " allowed"), context);
    }
}
