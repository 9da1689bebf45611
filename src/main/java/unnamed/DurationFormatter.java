package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Per-app daily time: the server's list "package@ms;…" becomes apptimeuse, which the monitor
 * spends; and the end of a break shown as a time of day.
 */
public class DurationFormatter {

    public static final Pattern APP_TIME_USE = Pattern.compile("^([^@;]+@-?[0-9]+;)*$");

    /** A break's end (epoch ms, as text) as a short time of day; other text stays as it is. */
    public String format(String endTime) {
        try {
            return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(Long.parseLong(endTime.trim())));
        } catch (NumberFormatException e) {
            return endTime;
        }
    }

    /** Stores the apps' time rules; false when the value is no such list. */
    public static boolean applyAppRule(Context context, String appTimeUse) {
        if (appTimeUse == null || !APP_TIME_USE.matcher(appTimeUse).matches()) {
            return false;
        }
        HomeLauncherUtils.getPrefs(context).edit().putString("apptimeuse", appTimeUse).putString("notimeremain", "").apply();
        return true;
    }

    public static void clearAppRules(Context context) {
        HomeLauncherUtils.getPrefs(context).edit().remove("apptimeuse").remove("notimeremain").apply();
    }
}
