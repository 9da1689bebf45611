package unnamed;

import androidx.room.TypeConverter;

import java.util.Calendar;

/**
 * Stores a Calendar as its epoch milliseconds.
 */
public class CalendarConverter {

    @TypeConverter
    public long toTimestamp(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    @TypeConverter
    public Calendar fromTimestamp(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public Calendar toCalendar(long millis) {
        return fromTimestamp(millis);
    }

    public long fromCalendar(Calendar calendar) {
        return toTimestamp(calendar);
    }

    public Calendar fromMillis(long millis) {
        return fromTimestamp(millis);
    }
}
