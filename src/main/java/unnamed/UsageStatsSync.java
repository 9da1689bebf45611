/*
 * Moves the pending apps-usage string from preferences into KidsDatabase, stamped with the hour it
 * was collected in, then starts tracking the current hour; sendStats later reads usage since a
 * timestamp and sends it on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;

import java.util.Calendar;
import java.util.HashMap;

public class UsageStatsSync {
    public static long syncStats(Context context) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        long currentTimeSeconds = System.currentTimeMillis()/1000;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("laststatsync", currentTimeSeconds);
        editor.apply();
        int last_stats_index = prefs.getInt("actualstats",-1);
        String string = prefs.getString("appsusage", "");
        Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(11);
        // A stored hour later than the current one belongs to yesterday, so stored 23 read at
        // 01:xx gives yesterday 23:59:00. The default -1 skips this step, and the lenient Calendar
        // turns hour -1 into 23:59 of the previous day.
        if(last_stats_index > currentHour){
            instance.add(Calendar.DAY_OF_MONTH,-1);
        }
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        instance.set(Calendar.HOUR_OF_DAY, last_stats_index);
        long timeInMillis = instance.getTimeInMillis()/1000;
        saveAppsUsage(context, string, timeInMillis);
        // Clears the saved usage and records the current hour, so the next sync stamps its data
        // with that hour.
        prefs.edit().remove("appsusage").putInt("actualstats", currentHour).apply();

        return timeInMillis;
    }

    public static void saveAppsUsage(Context context, String usage, long timestamp) {
        KidsDatabase.getInstance(context).saveUsageData(usage, timestamp);
    }

    public static synchronized void sendStats(final Context context, long timestamp, boolean homeTime) {
        final HashMap usageByPackage = KidsDatabase.getInstance(context).getUsageByPackage(timestamp, context);
        final boolean useHomeTime = homeTime;
        // Empty results are only logged; otherwise sending runs on a new thread, so the caller
        // does not wait for it.
        if(usageByPackage.isEmpty())
            LoggerService.d(context,new LogType("STATS","EMPTY STATS."));
        else
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new StatsSender().send(context, usageByPackage, useHomeTime);
                }
            }).start();
    }
}
