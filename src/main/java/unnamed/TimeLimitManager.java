/*
 * Tracks per-app, per-category and overall time budgets, which are kept as text in
 * SharedPreferences, and opens BlockApp when a budget is spent. Each consume method subtracts
 * GeneralService.repeatDelay from one "name@remaining;" entry. While time remains it rewrites the
 * entry; once the entry reaches zero it moves the app or category into a no-time list
 * ("notimeremain", "catnotimeremain") or sets the "totalnotime" flag. The launch methods read
 * those same keys, so they react only to what the consume methods have already written. Day-level
 * housekeeping rolls counters over through CategoryLimitRemover, uploads category times and
 * schedules a daily broadcast to CounterBroadcast.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.modules.alarm.AlarmActivity;
import com.evralio.modules.app.block.models.CategoryTime;
import com.evralio.modules.app.block.ui.BlockApp;
import com.evralio.receivers.CounterBroadcast;
import com.evralio.services.GeneralService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeLimitManager {

    /**
     * Returns true only on the call that uses up the package's budget. When fromLauncher is false,
     * or "apptimeuse" has no entry for the package, nothing is written and the result is false. A
     * null prefs falls back to HomeLauncherUtils.getPrefs.
     */
    public boolean consumeAppTime(Context context, boolean fromLauncher, String packageName, SharedPreferences prefs) {
        if (prefs == null) prefs = HomeLauncherUtils.getPrefs(context);
        String appTimeUse = prefs.getString("apptimeuse", "");

        if (fromLauncher && appTimeUse.contains(packageName + "@")) {
            int indexOfServiceName = appTimeUse.indexOf(packageName + "@");
            // Skips the package name and "@". Example: "a.b@300;c@5;" for "a.b" leaves
            // "300;c@5;", so 300 is read; less one repeatDelay gives the new remaining time.
            String substringAfterPackage = appTimeUse.substring(packageName.length() + indexOfServiceName + 1);
            long declaredTime = Long.parseLong(substringAfterPackage.substring(0, substringAfterPackage.indexOf(";"))) - GeneralService.repeatDelay;
            // Zero or below means the budget is spent. The package is added to "notimeremain",
            // which launchNoTimeBlock checks, and its entry is dropped so later calls stop
            // deducting.
            if (declaredTime <= 0) {
                String updatedNoTimeRemain = StringListHelper.addEntry(prefs.getString("notimeremain", ""), packageName, ";");
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "Spent all time for package " + packageName));
                String newAppTimeUseString = appTimeUse.replaceAll(packageName + "@[0-9]+;", "");
                // Both keys are written through one editor, so the removal and the new no-time
                // item are applied together.
                prefs.edit().putString("apptimeuse", newAppTimeUseString)
                        .putString("notimeremain", updatedNoTimeRemain)
                        .apply();
                return true;
            } else {
                // Otherwise only this entry's number is replaced; other packages' entries and
                // their order stay as they were.
                String updatedTimeUse = appTimeUse.replaceAll(packageName + "@[0-9]+;", packageName + "@" + declaredTime + ";");
                prefs.edit()
                        .putString("apptimeuse", updatedTimeUse)
                        .apply();
            }
        }
        return false;
    }

    /**
     * Applies the same deduction as consumeAppTime to a category entry in "cattimeuse", with no
     * launcher condition. Exhausted categories move to "catnotimeremain".
     */
    public boolean consumeCategoryTime(Context context, String category, SharedPreferences prefs) {
        if (prefs == null) prefs = HomeLauncherUtils.getPrefs(context);
        String categoryTimeUse = prefs.getString("cattimeuse","");
        // The leading ';' makes a match begin at an entry boundary, so category 3 is not found
        // inside "13@". The index in the prefixed string equals the category's start in the
        // original. Example: in "1@50;3@200;" the index is 5, and 5 + 1 + 1 = 7 leaves "200;", so
        // 200 is read.
        if ((";" + categoryTimeUse).contains(";" + category + "@")){
            int indexOfServiceName = (";" + categoryTimeUse).indexOf(";" + category + "@");
            String updatedTimeString = categoryTimeUse.substring(indexOfServiceName + category.length() + 1);
            long declaredTime = Long.parseLong(updatedTimeString.substring(0,updatedTimeString.indexOf(";"))) - GeneralService.repeatDelay;
            if (declaredTime <= 0) {
                String updatedNoTimeRemain = StringListHelper.addEntry(prefs.getString("catnotimeremain", ""), category,";");
                // The lookbehind (?<![^;]) accepts a match only at the start of the string or
                // right after ';', the same boundary rule as the contains check above.
                String newCatTimeUseString = categoryTimeUse.replaceAll("(?<![^;])" + category+"@[0-9]+;","");
                prefs.edit()
                        .putString("cattimeuse",newCatTimeUseString)
                        .putString("catnotimeremain", updatedNoTimeRemain)
                        .apply();
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "Spent all time for category " + category));
                return true;
            }
            // Reached only while time remains; the category's entry is rewritten with the reduced
            // number.
            String updatedTimeUse = categoryTimeUse.replaceAll("(?<![^;])" + category+"@[0-9]+;",category+"@"+declaredTime+";");
            prefs.edit()
                    .putString("cattimeuse", updatedTimeUse)
                    .apply();
        }
        return false;
    }

    /**
     * Clears one package's records: its "name;" item in "notimeremain" and its "name@n;" entry in
     * "apptimeuse". Category and total records are left alone.
     */
    public static void removePackageTimes(Context context, String packageName) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        String noTimeRemain = prefs.getString("notimeremain","");
        // contains tests for the bare name, while replace removes only the exact "name;" text.
        if (noTimeRemain.contains(packageName)) {
            prefs.edit()
                    .putString("notimeremain",noTimeRemain.replace(packageName+";",""))
                    .apply();
        }

        if (prefs.contains("apptimeuse")) {
            String appTimeUse = prefs.getString("apptimeuse", "");
            if (appTimeUse.contains(packageName + "@")) {
                String updatedAppTimeUse = appTimeUse.replaceAll(packageName + "@[0-9]+;", "");
                prefs.edit().putString("apptimeuse", updatedAppTimeUse).apply();
            }
        }
        // apply updates the in-memory preferences at once, so this read already sees the value
        // written by the first block.
        if (prefs.contains("notimeremain")) {
            String noRemainTime = prefs.getString("notimeremain", "");
            if (noRemainTime.contains(packageName)) {
                String updatedRemainTime = noRemainTime.replace(packageName+";","");
                prefs.edit().putString("notimeremain", updatedRemainTime).apply();
            }
        }
    }

    /**
     * Starts BlockApp for a package listed in "notimeremain" unless AlarmActivity is open, and
     * returns whether it did so. prefs is used directly, with no fallback to getPrefs.
     */
    public boolean launchNoTimeBlock(Context context, String activityPackage, SharedPreferences prefs) {
        String noTimeRemain = prefs.getString("notimeremain","");
        // The ";" suffix keeps "a.b" from matching a listed "a.bc;".
        if (noTimeRemain.contains(activityPackage+";") && !AlarmActivity.isOpen) {
            Intent intentToSend = new Intent(context, BlockApp.class);
            intentToSend.putExtra("pacakge", activityPackage);
            // extra_kind marks the block reason: 1 for an app here, 2 for a category in
            // launchCategoryBlock and 3 for the overall total in launchTotalBlock. Only the app
            // case sends 0 as extra_time.
            intentToSend.putExtra("extra_time", 0);
            intentToSend.putExtra("extra_kind", 1);
            // NEW_TASK lets startActivity work when context is not an Activity; without it, such a
            // call throws.
            intentToSend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intentToSend);
            return true;
        }
        return false;
    }

    /**
     * Blocks a category listed in "catnotimeremain" only when all of these hold: fromLauncher is
     * true, the package is not the Google search app, AlarmActivity is closed, and the package has
     * no entry of its own in "apptimeuse". A remaining per-app budget therefore overrides an
     * exhausted category.
     */
    public boolean launchCategoryBlock(Context context, boolean fromLauncher, int catNumber, SharedPreferences prefs, String packageName) {
        boolean blocked = false;
        if (!packageName.equals("com.google.android.googlequicksearchbox")) {
            String catNoRemain = prefs.getString("catnotimeremain", "");
            if (fromLauncher) {
                // Wrapping in ';' on both sides matches whole items: category 3 matches in "3;5;"
                // but not in "13;".
                if ((";" + catNoRemain).contains(";" + catNumber + ";") && !AlarmActivity.isOpen) {
                    if (!prefs.getString("apptimeuse","").contains(packageName+"@")) {
                        Intent intentToSend = new Intent(context, BlockApp.class);
                        intentToSend.putExtra("pacakge", String.valueOf(catNumber));
                        CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
                        // The block screen receives the category number as text, plus that
                        // category's limit for today.
                        intentToSend.putExtra("extra_time", categoryTimeManager.getTodayLimit(catNumber));
                        intentToSend.putExtra("extra_kind", 2);
                        intentToSend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentToSend);
                        blocked = true;
                    }
                }
            }
        }
        return blocked;
    }

    /**
     * Blocks any app with a non-zero category once consumeTotalTime has set "totalnotime". It
     * skips the app if it still has its own entry in "apptimeuse" or its category still has one in
     * "cattimeuse". Category 0 is skipped, just as consumeTotalTime does not count category "0".
     */
    public boolean launchTotalBlock(Context context, int resolvedCategoryNumber, SharedPreferences prefs, String serviceName)
    {
        boolean blocked = false;
        if (!serviceName.equals("com.google.android.googlequicksearchbox") && resolvedCategoryNumber != 0) {
            boolean totalnotime = prefs.getBoolean("totalnotime", false);
            if (totalnotime && !AlarmActivity.isOpen && !prefs.getString("apptimeuse","").contains(serviceName+"@")
                && !(";" + prefs.getString("cattimeuse","")).contains(";" + resolvedCategoryNumber + "@")) {
                Intent intentToSend = new Intent(context, BlockApp.class);
                intentToSend.putExtra("pacakge", String.valueOf(resolvedCategoryNumber));
                CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
                // -1 is passed as the category, the same key the overall entry uses in
                // "totaltimeremain".
                intentToSend.putExtra("extra_time", categoryTimeManager.getTodayLimit(-1));
                intentToSend.putExtra("extra_kind", 3);
                intentToSend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentToSend);
                blocked = true;
            }
        }
        return blocked;
    }

    public boolean isLauncherPackage(Context context, String packageName) {
        CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
        String launcherPackages = categoryTimeManager.encodeAllLimits();
        return launcherPackages.equals(packageName);
    }

    /**
     * Does nothing until "totaltimetimestamp" holds a non-zero value. Within seven days of that
     * stamp it rolls over and uploads category times; after seven days, and on any Sunday, usage
     * is reset. Every run then re-stamps with today's weekday.
     */
    public void resetOnNewDay(Context context) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        long prefTime = prefs.getLong("totaltimetimestamp", 0L);
        Calendar helpCalendar = Calendar.getInstance();
        helpCalendar.setTimeInMillis(prefTime);
        if (prefTime != 0) {
            // Calendar.SUNDAY is 1, so this yields 0 for Sunday through 6 for Saturday.
            int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            TimeLimitManager receiver = new TimeLimitManager();
            CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
            // daysBetween truncates, so 6 days and 23 hours counts as 6 and still takes the
            // notification path.
            if (receiver.daysBetween(helpCalendar.getTime(), Calendar.getInstance().getTime()) < 7) {
                receiver.sendCategoryNotifications(context);
            } else {
                categoryTimeManager.resetUsage();
            }
            if (weekday == 0) {
                categoryTimeManager.resetUsage();
            }
            categoryTimeManager.saveAndStamp(weekday);
        }
    }

    /**
     * Divides the millisecond gap by 86,400,000 and truncates toward zero. So 36 hours gives 1,
     * 23:00 to 01:00 the next day gives 0, and a d2 before d1 gives a negative count.
     */
    public int daysBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Rolls the daily counters over, then re-stamps with today's weekday; the result is always
     * true.
     */
    public boolean resetDailyCounters(Context context) {
        CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        categoryTimeManager.rolloverDaily();
        categoryTimeManager.saveAndStamp(weekday);
        return true;
    }

    /**
     * Rolls over first, then uploads the category times read afterwards. An empty list sends no
     * request.
     */
    public void sendCategoryNotifications(Context context) {
        CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
        categoryTimeManager.rolloverDaily();
        List<CategoryTime> list = categoryTimeManager.getCategoryTimes();
        if (!list.isEmpty()) {
            CategoryTimeRequests requests = new CategoryTimeRequests();
            requests.uploadCategoryTime(context, list);
        }
    }

    /**
     * Deducts one repeatDelay from the overall "-1@n;" entry in "totaltimeremain". It returns
     * false only for category "0", which is never counted. Every other category returns true, even
     * when the key is empty and nothing is deducted.
     */
    public boolean consumeTotalTime(Context context, String category, SharedPreferences prefs) {
        boolean counted = false;
        if (!category.equals("0")) {
            if (prefs == null) prefs = HomeLauncherUtils.getPrefs(context);
            String totalTimeRemain = prefs.getString("totaltimeremain","");
            if (totalTimeRemain.isEmpty()) {
                return true;
            }
            int indexOfAll = totalTimeRemain.indexOf("-1@");
            // 2 + 1 skips "-1" and '@': "-1@600;" leaves "600;", so 600 minus repeatDelay becomes
            // the new remainder.
            String stringFromIndex = totalTimeRemain.substring(indexOfAll + 2 + 1);
            long declaredTime = Long.parseLong(stringFromIndex.substring(0,stringFromIndex.indexOf(";"))) - GeneralService.repeatDelay;
            if (declaredTime > 0) {
                String updatedString = totalTimeRemain.replaceAll("-1@[0-9]+;","-1@"+declaredTime+";");
                prefs.edit()
                        .putString("totaltimeremain", updatedString)
                        .apply();
            } else {
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "Spent all time for category ALL"));
                // At zero or below the key is removed and "totalnotime" is set, which
                // launchTotalBlock tests. The key then reads as empty, so later calls return true
                // at once.
                prefs.edit().remove("totaltimeremain").putBoolean("totalnotime", true).apply();
            }
            counted = true;
        }
        return counted;
    }

    /**
     * Schedules a repeating daily broadcast to CounterBroadcast, starting at the next local
     * midnight: today's date with hour, minute and second zeroed, plus one day.
     */
    public void scheduleDailyReset(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "updateDailyReceiver init"));
        Intent intent = new Intent(context, CounterBroadcast.class);
        intent.putExtra("requestcode", 3);
        // The fixed request code 3 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // call, so setRepeating replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        try {
            // Type 0 is AlarmManager.RTC_WAKEUP, wall-clock time that wakes the device. A
            // RuntimeException here is logged and not rethrown.
            alarmManager.setRepeating(0, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (RuntimeException e) {
            LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "updateDailyReceiver exception: " + e.getMessage()));
        }
    }

}
