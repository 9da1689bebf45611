/*
 * Queues numbered events for background sending, with every method following one pattern. Each
 * loads a list from PendingNotificationLoader and appends the event code, plus a text or timestamp
 * for some codes. It then builds a params list holding the context and that same data list,
 * inserts a TaskCallback carrying the code and params at index 2, and runs a new SyncAsyncTask on
 * the data list. Codes 41, 42 and 43 first ask KidsDatabase to create the blacklist, whitelist and
 * web-exceptions tables respectively.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class BackgroundEventSender {


    public static void sendStateEvent44(final Context context) {
        // The loaded list must hold at least one item: after the code is appended, the insert at
        // index 2 needs a size of at least 2, or ArrayList.add throws IndexOutOfBoundsException.
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(44);

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        // params holds a reference to the data list, not a copy, so the callback later sees that
        // list including the callback inserted into it.
        params.add(foregroundData);

        // Inserting at index 2 shifts the code and anything after it one place right; e.g. a
        // loaded list [a, b] ends as [a, b, callback, 44].
        foregroundData.add(2, new TaskCallback(44, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendCallEvent41(Context context) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(41);
        // Table creation is requested before the async task is launched.
        KidsDatabase.getInstance(context).createBlacklistTable();

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);

        foregroundData.add(2, new TaskCallback(41, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendStateEvent43(Context context) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(43);
        KidsDatabase.getInstance(context).createWebExceptionsTable();

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);

        foregroundData.add(2, new TaskCallback(43, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendStateEvent42(Context context) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(42);
        KidsDatabase.getInstance(context).createWhitelistTable();

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);

        foregroundData.add(2, new TaskCallback(42, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendTextEvent(final Context context, final String text) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(22);
        // The text follows the code, so a loaded list [a, b] ends as [a, b, callback, 22, text].
        foregroundData.add(text);

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);

        foregroundData.add(2, new TaskCallback(22, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendTimestampEvent21(Context context, long time) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(21);
        foregroundData.add(time);

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);
        // Unlike the state and call senders, the timestamp is also added to params, so the
        // callback receives it as the third params element.
        params.add(time);

        foregroundData.add(2, new TaskCallback(21, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendTimestampEvent20(Context context, long time) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(20);
        foregroundData.add(time);

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);
        params.add(time);

        foregroundData.add(2, new TaskCallback(20, params));
        new SyncAsyncTask().execute(foregroundData);
    }

    public static void sendTimestampEvent19(Context context, long time) {
        final ArrayList<Object> foregroundData = PendingNotificationLoader.load(context);
        foregroundData.add(19);
        foregroundData.add(time);

        final ArrayList<Object> params = new ArrayList<>();
        params.add(context);
        params.add(foregroundData);
        params.add(time);

        foregroundData.add(2, new TaskCallback(19, params));
        new SyncAsyncTask().execute(foregroundData);
    }



}
