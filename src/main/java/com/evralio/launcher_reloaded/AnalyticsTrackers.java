package com.evralio.launcher_reloaded;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.Tracker;

/**
 * Singleton that owns the accesses to all the trackers in the app.
 */
public final class AnalyticsTrackers {

    public enum Target {
        // Add as many targets as needed.
        APP
    }

    public static AnalyticsTrackers instance = null;

    /**
     * Only the first call creates the instance, and later contexts are ignored. This must run
     * before getInstance2.
     */
    public static synchronized void initialize2(Context context) {
        if(instance == null)
            instance = new AnalyticsTrackers(context);
    }

    public AnalyticsTrackers(Context context) {
        // Holds the application context so the singleton never keeps an Activity alive.
        appContext = context.getApplicationContext();
    }
    public final Context appContext;
    public final Map<Target, Tracker> trackers = new HashMap<>();


    public static synchronized AnalyticsTrackers getInstance2() {
        if(instance == null)
            throw new IllegalStateException("Call initialize() before getInstance()");
        return instance;
    }

    /**
     * Builds each tracker once and caches it. Synchronized so that concurrent callers get the same
     * tracker.
     */
    public synchronized Tracker getTracker(Target trackerId) {

        // Check if the tracker was already created
        if(!trackers.containsKey(trackerId)) {
            //Construct tracker
            switch (trackerId) {
                case APP:
                    Tracker t = AnalyticsHelper.get(appContext).newTracker(R.xml.app_tracker);
                    t.setAutoActivityTracking(true);
                    trackers.put(trackerId, t);
                    break;

                default:
                    // Only reachable if a Target is added without a case here.
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerId);
            }
        }
        //Get it from the singleton map
        return trackers.get(trackerId);
    }
}
