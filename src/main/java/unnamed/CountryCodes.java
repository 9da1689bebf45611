package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The numbers of the parent's contact list (agenda table), which calls are checked against.
 */
public class CountryCodes {

    public static Set<String> codes;

    public static synchronized void load(Context context) {
        Set<String> numbers = new HashSet<>();
        Cursor cursor = KidsDatabase.getInstance(context).getTableCursor(DatabaseContract.agendaTable);
        while (cursor != null && cursor.moveToNext()) {
            numbers.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseContract.numberColumn)));
        }
        if (cursor != null) cursor.close();
        codes = numbers;
    }

    public static Boolean contains(PhoneNumber number) {
        return codes != null && number != null && codes.contains(number.number);
    }

    /** Whether the contact list held here is the one the server's hash stands for. */
    public static boolean isBlocked(Context context, String serverHash) {
        load(context);
        StringBuilder all = new StringBuilder();
        for (String number : new TreeSet<>(codes)) all.append(number).append(';');
        return HashUtils.hash(all.toString()).equals(serverHash);
    }
}
