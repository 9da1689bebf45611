package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.minezo.modules.alarms.AlarmReceiver;

import java.util.Calendar;

/**
 * An alarm the parent set, as the alarm module stores it (table AlarmData).
 */
@Entity(tableName = "AlarmData")
public class AlarmData2 {

    @PrimaryKey
    public int id;
    public Calendar date;
    public String comment;
    public boolean repeat;
    /** Weekdays it rings on, digits 1 (Sunday) to 7. */
    public String days;
    public int tone;

    public AlarmData2(int id, Calendar date, String comment, boolean repeat, String days, int tone) {
        this.id = id;
        this.date = date;
        this.comment = comment;
        this.repeat = repeat;
        this.days = days;
        this.tone = tone;
    }

    public PendingIntent pendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, id, AlarmReceiver.Companion.createIntent(context)
                        .putExtra(AlarmReceiver.EXTRA_ALARM_ID, id)
                        .putExtra(AlarmReceiver.EXTRA_ALARM_DATE, date.getTimeInMillis())
                        .putExtra(AlarmReceiver.EXTRA_ALARM_COMMENT, comment)
                        .putExtra(AlarmReceiver.EXTRA_ALARM_TONE, tone),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the exact wake-up at the alarm's date for AlarmReceiver, and gives the date back.
     */
    public long schedule(Context context, AlarmManager alarmManager) {
        PendingIntent intent = pendingIntent(context);
        if (SdkChecks.exactIdleAlarmsSupported) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), intent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), intent);
        }
        return date.getTimeInMillis();
    }

    public void cancel(Context context, AlarmManager alarmManager) {
        alarmManager.cancel(pendingIntent(context));
    }
}
