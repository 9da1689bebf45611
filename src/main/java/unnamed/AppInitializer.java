package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * First work of the app's start: the local database is opened, and made, before anything uses it.
 */
public class AppInitializer {

    /** The lowest android.util.Log level the app prints. */
    public static int logLevel = Log.VERBOSE;

    public static void init(Context context) {
        KidsDatabase.getInstance(context).getWritableDatabase();
    }
}
