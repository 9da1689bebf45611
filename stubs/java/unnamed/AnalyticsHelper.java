/*
 * Stand-in for Google Analytics v4's GoogleAnalytics (play-services-analytics, which no registry
 * serves): it hands out trackers that keep the hits they are sent, and sends nothing anywhere.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsHelper {

    private static AnalyticsHelper instance;

    /** Every tracker made, in order. */
    public final List<Tracker> trackers = new ArrayList<>();
    public int dispatches;

    public static synchronized AnalyticsHelper get(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }

    public synchronized void dispatch() {
        dispatches++;
    }
}
