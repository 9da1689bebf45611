/*
 * Static helpers for alarms: cancelling the pending broadcast stored under "nextalarm", finding
 * the next weekday on which a repeating alarm fires, and queuing sync work through
 * AlarmNetworkWorker. They also convert lists to AlarmData2 and compare a hash against the stored
 * alarm ids. Weekdays are digit strings from 1 for Sunday to 7 for Saturday, in the form todayIs
 * returns.
 */
package com.evralio.modules.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evralio.modules.alarm.network.AlarmNetworkWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.HomeLauncherUtils;
import unnamed.AlarmData2;
import unnamed.ConfirmationData;
import unnamed.HashUtils;
import unnamed.KidsDatabase;

public class AlarmFunction {
    public static final String ALARM_INTENT = "com.evralio.alarma";
    public static final int ALARM_ID_PINTENT = 2;

    /**
     * Builds an intent with the same action and request code as schedule; PendingIntent matching
     * ignores extras, so this finds the registered intent. A value of -1 means no alarm was ever
     * scheduled, and then nothing is done.
     */
    public static void cancelAlarm(Context context) {
        int pendingIntentId = HomeLauncherUtils.getPrefs(context).getInt("nextalarm", -1);
        if (pendingIntentId != -1) {
            Intent intentAlarm = new Intent(ALARM_INTENT);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, pendingIntentId,
                    intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Objects.requireNonNull(getAlarmManager(context)).cancel(alarmIntent);
        }
    }

    /**
     * Advances cal by whole days and returns epoch seconds. If today is listed but the time has
     * passed (the same minute counts as passed), the search starts from tomorrow. It then steps
     * forward until the day digit is in days. Example: today Friday "6" with days "2" takes three
     * steps, to Monday.
     */
    public static Long firstNextDay(Calendar cal, String today, String days) {
        int dayNow = Integer.parseInt(today);
        if(days.contains(today)){
            if(hourIsPast(cal.getTimeInMillis())){
                dayNow = dayNow == 7 ? 1 : dayNow + 1;
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        while (!days.contains(Integer.toString(dayNow))){
                dayNow = dayNow == 7 ? 1 : dayNow + 1;
                cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTimeInMillis() / 1000L;
    }

    /**
     * Queues a full alarm sync and passes the date to ConfirmationData.notifyType9; delAlarm does
     * exactly the same.
     */
    public static void addAlarm(Context context, long date){
        AlarmNetworkWorker.workRequestSyncAlarm(context);
        ConfirmationData.notifyType9(date, context);
    }

    public static void syncData(Context context){
        AlarmNetworkWorker.workRequestSyncAlarm(context);
    }

    public static void delAlarm(Context context, String id, long date){
        AlarmNetworkWorker.workRequestSyncAlarm(context);
        ConfirmationData.notifyType9(date, context);
    }

    public static List<AlarmData2> trasnformAlarmList(List<AlarmData> alarmsAndroid) {
        List<AlarmData2> alarmsCoreOkk = new ArrayList<>();
        for (AlarmData alarmData : alarmsAndroid)
            alarmsCoreOkk.add(alarmData.toAlarmMineZo());
        return alarmsCoreOkk;
    }

    /**
     * True when the given hash equals HashUtils.hash of the alarm ids stored in KidsDatabase.
     */
    public static boolean compareHash(Context context, String alarmHash){
        return alarmHash.equals(
                HashUtils.hash(KidsDatabase.getInstance(context).getAlarmIds()));
    }

    /**
     * Compares only time of day and ignores the date: true when the alarm's hour and minute are at
     * or before now. With now at 09:00, an alarm at 09:00 gives true and one at 09:01 gives false.
     */
    public static boolean hourIsPast(long timeNow){
        Calendar cal = Calendar.getInstance();
        int hourNow = cal.get(Calendar.HOUR_OF_DAY);
        int minNow = cal.get(Calendar.MINUTE);
        cal.setTimeInMillis(timeNow);
        int hourAlarm = cal.get(Calendar.HOUR_OF_DAY);
        int minAlarm = cal.get(Calendar.MINUTE);
        return hourAlarm < hourNow || (hourAlarm == hourNow && minAlarm <= minNow);
    }

    /**
     * Maps Calendar's weekday to the digit scheme used in days. Calendar.SUNDAY to SATURDAY are 1
     * to 7, so each result equals the constant's value as a string.
     */
    public static String todayIs(){
        Calendar calendar = Calendar.getInstance();
        int nDay = calendar.get(Calendar.DAY_OF_WEEK);
        String day = "";
        if(Calendar.MONDAY == nDay) day = "2";
        else if(Calendar.TUESDAY == nDay) day = "3";
        else if(Calendar.WEDNESDAY == nDay) day = "4";
        else if(Calendar.THURSDAY == nDay) day = "5";
        else if(Calendar.FRIDAY == nDay) day = "6";
        else if(Calendar.SATURDAY == nDay) day = "7";
        else if(Calendar.SUNDAY == nDay) day = "1";

        return day;
    }

    public static AlarmManager getAlarmManager(Context context){
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
