package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.evralio.launcher_reloaded.LauncherApplication
import com.evralio.modules.alarm.AlarmActivity
import com.evralio.modules.alarm.AlarmData
import com.minezo.database.SkCoreDatabase

/**
 * What the alarm module asks of the app: its storage, its preferences, its log, and the screen
 * that sounds an alarm.
 */
object SkCore {
    const val PROPERTY_ALARM_NEXT_DATE = "nextalarmdate"
    const val ALARM_AMOUNT_KEY = "ALARM_SKCORE_AMOUNT"

    class Api {
        fun sendLog(tag: String, message: String) {
            AppLogger.log(tag, message, LauncherApplication.getAppContext())
        }

        /** The preference key the app keeps a module value under. */
        fun getResource(context: Context, name: String): String =
            if (name == "PROPERTY_ALARM_NEXT_DATE") PROPERTY_ALARM_NEXT_DATE else name

        /** Opens the alarm screen for the alarm that is due; onTime is false when it rings late. */
        fun soundAlarm(context: Context, id: Int, message: String, tone: Int, date: Long, onTime: Boolean) {
            val intent = Intent(context, AlarmActivity::class.java)
                .putExtra("alarmsk", AlarmData(id, date / 1000L, message, tone))
                .putExtra("ontime", onTime)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** How many alarms are set, for the usage summary. */
        fun alarmsOK(context: Context, amount: Int) {
            prefs(context).edit().putInt(ALARM_AMOUNT_KEY, amount).apply()
        }
    }

    private val api = Api()

    fun api(): Api = api

    fun isActive(): Boolean = prefs(LauncherApplication.getAppContext()).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false)

    fun prefs(context: Context): SharedPreferences = HomeLauncherUtils.getPrefs(context)

    fun database(context: Context): SkCoreDatabase = SkCoreDatabase.getDatabase(context)

    /** Keeps the nearest of the scheduled alarm dates (ms) as the next one. */
    fun updateAlarms(dates: List<Long>) {
        val now = System.currentTimeMillis()
        val next = dates.filter { it > now }.minOrNull() ?: 0L
        prefs(LauncherApplication.getAppContext()).edit().putLong(PROPERTY_ALARM_NEXT_DATE, next).apply()
    }
}
