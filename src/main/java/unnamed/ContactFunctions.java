package unnamed;

import android.content.Context;

/**
 * Replaces the agenda table with the parent's contact list.
 */
public class ContactFunctions {

    public static void applyContacts(Context context, ContactList list) {
        KidsDatabase.getInstance(context).replaceAgenda(list.contacts.values());
    }
}
