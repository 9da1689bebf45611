package unnamed;

import android.content.Context;

import java.util.Map;

import retrofit2.Response;

/**
 * Fetches the parent's contact list for the child (syncdata/contacts) into the agenda table.
 */
public class ContactsHelper {

    public static void syncContactsAsync(final Context context) {
        new Thread(() -> {
            try {
                Response<Object> response = new ServiceClientFactory(context).createService(LoginState.TaskService.class)
                        .get("syncdata/contacts").execute();
                if (response.isSuccessful() && response.body() instanceof Map) {
                    ContactFunctions.applyContacts(context, new ContactList(null, (Map) response.body()));
                    HomeLauncherUtils.getPrefs(context).edit().putBoolean(LauncherHelper.NOTIFY_AGENDA_KEY, false).apply();
                }
            } catch (Exception e) {
                AppLogger.log("CALL", "Contacts not fetched: " + e.getMessage(), context);
            }
        }).start();
    }
}
