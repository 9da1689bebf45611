package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.modules.alarm.AlarmActivity;
import com.evralio.modules.alarm.AlarmData;
import com.minezo.database.SkCoreDatabase;

import java.util.List;

/**
 * What the alarm module asks of the app: its storage, its preferences, its log, and the screen
 * that sounds an alarm.
 */
public class SkCore {

    public static final String PROPERTY_ALARM_NEXT_DATE = "nextalarmdate";
    public static final String ALARM_AMOUNT_KEY = "ALARM_SKCORE_AMOUNT";

    public static class Api {

        public void sendLog(String tag, String message) {
            AppLogger.log(tag, message, LauncherApplication.getAppContext());
        }

        /** The preference key the app keeps a module value under. */
        public String getResource(Context context, String name) {
            return name.equals("PROPERTY_ALARM_NEXT_DATE") ? PROPERTY_ALARM_NEXT_DATE : name;
        }

        /** Opens the alarm screen for the alarm that is due; onTime is false when it rings late. */
        public void soundAlarm(Context context, int id, String message, int tone, long date, boolean onTime) {
            AlarmData alarm = new AlarmData(id, date / 1000L, message, tone);
            Intent intent = new Intent(context, AlarmActivity.class).putExtra("alarmsk", alarm).putExtra("ontime", onTime);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /** How many alarms are set, for the usage summary. */
        public void alarmsOK(Context context, int amount) {
            prefs(context).edit().putInt(ALARM_AMOUNT_KEY, amount).apply();
        }
    }

    private static final Api API = new Api();

    public static Api api() {
        return API;
    }

    public static boolean isActive() {
        return prefs(LauncherApplication.getAppContext()).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false);
    }

    public static SharedPreferences prefs(Context context) {
        return HomeLauncherUtils.getPrefs(context);
    }

    public static SkCoreDatabase database(Context context) {
        return SkCoreDatabase.Companion.getDatabase(context);
    }

    /** Keeps the nearest of the scheduled alarm dates (ms) as the next one. */
    public static void updateAlarms(List<Long> dates) {
        long now = System.currentTimeMillis();
        long next = 0;
        for (Long date : dates) {
            if (date != null && date > now && (next == 0 || date < next)) next = date;
        }
        prefs(LauncherApplication.getAppContext()).edit().putLong(PROPERTY_ALARM_NEXT_DATE, next / 1000L).apply();
    }
}
