package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class PendingNotificationLoader {

    /**
     * A new task list that holds the context alone; callers append the type code and the rest.
     */
    public static ArrayList<Object> load(Context context) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(context);
        return list;
    }
}
