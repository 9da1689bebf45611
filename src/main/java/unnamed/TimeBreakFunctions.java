package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Replaces the stored breaks with the parent's: each {wsid, type, name, category, iniDate,
 * endDate, activedays}.
 */
public class TimeBreakFunctions {

    @SuppressWarnings("rawtypes")
    public static void applyTimeBreaks(Context context, List breaks) {
        KidsDatabase db = KidsDatabase.getInstance(context);
        db.clearBreaks();
        for (Object item : breaks) {
            if (item instanceof Map) {
                db.insertBreak((Map) item);
            }
        }
    }
}
