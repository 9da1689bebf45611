/*
 * Serializable alarm record, passed between components as an intent extra and converted to
 * AlarmData2 through CalendarConverter. alarmDate holds epoch seconds and is multiplied by 1000
 * wherever Calendar or AlarmManager need milliseconds. For repetitive alarms, the constructor and
 * setDate keep only the hour and minute of the input and move forward to the first matching
 * weekday with AlarmFunction.firstNextDay. schedule registers a broadcast with AlarmManager using
 * the id as request code, and AlarmFunction.cancelAlarm later finds it again through the
 * "nextalarm" preference.
 */
package com.evralio.modules.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

import unnamed.HomeLauncherUtils;
import unnamed.AlarmData2;
import unnamed.CalendarConverter;
import unnamed.SdkChecks;

@SuppressWarnings("CanBeFinal")
public class AlarmData implements Serializable {
    /**
     * A fixed UID keeps instances serialized by one build readable by another, as long as the
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 8699489847426803789L;

    /**
     * Intent extra keys; EXTRA_ALARM is the key AlarmActivity reads the whole object from.
     */
    public static final String EXTRA_ALARM = "alarmsk";
    public static final String EXTRA_ALARM_ID = "alarmid";
    public static final String EXTRA_ALARM_TONE = "alarmtone";
    public static final String EXTRA_ALARM_COMMENT = "alarmcomment";
    public static final String EXTRA_INSTANT = "instant_alarm_sk";

    public Integer id;
    /**
     * Weekday digits in the todayIs scheme, from 1 for Sunday to 7 for Saturday. firstNextDay
     * tests them with contains, so "246" and "2,4,6" both select Monday, Wednesday and Friday.
     */
    public String days = "";
    public Long alarmDate;
    public Integer alarmTone;
    public String alarmComment = "Alarm Clock";
    /**
     * Left null by the four-argument constructor; toString treats null as not repetitive.
     */
    public Boolean repetitive;

    @NonNull
    @Override
    public String toString() {
        // An id that is null or -1 prints as an immediate alarm. Otherwise the label shows the
        // date when present, then either the day list or a one-off marker.
        return (id != null && id != -1)
                ? ((repetitive != null && repetitive)
                    ? "Alarma " + id + "[ "       + ((alarmDate != null)? alarmDate + "\n":"") +
                        ((days != null)? "(" + days + ") ]":") ]")
                    : "Alarma " + id + "[ "       + ((alarmDate != null)? alarmDate + "\n":"") +
                        "(Puntual) ]")
                : "Alarma inmediata";
    }

    public AlarmData(int id, long alarmDate, String alarmComment, int alarmTone){
        this.id = id;
        this.alarmDate = alarmDate;
        this.alarmComment = alarmComment;
        this.alarmTone = alarmTone;
    }

    public AlarmData(int id, long alarmDate, boolean repetitive, String days,
                     String alarmComment, int alarmTone){
        this.id = id;
        this.days = days;
        this.repetitive = repetitive;
        this.alarmComment = alarmComment;
        this.alarmTone = alarmTone;
        // Example: input at 07:30 on any date, today Monday ("2") at 09:00, days "246". Since
        // 07:30 has passed, the search starts on Tuesday ("3"), which is not listed, and ends on
        // Wednesday at 07:30. Seconds and milliseconds come from the current time, because only
        // the hour and minute are set.
        if (this.repetitive) {
            // Keep only hour and minute of the given epoch, then move to the next matching day
            Calendar alarmTime = Calendar.getInstance();
            alarmTime.setTimeInMillis(alarmDate * 1000L);
            int hour = alarmTime.get(Calendar.HOUR_OF_DAY);
            int minute = alarmTime.get(Calendar.MINUTE);
            Calendar nextAlarm = Calendar.getInstance();
            nextAlarm.set(Calendar.HOUR_OF_DAY, hour);
            nextAlarm.set(Calendar.MINUTE, minute);
            this.alarmDate = AlarmFunction.firstNextDay(nextAlarm, AlarmFunction.todayIs(), days);
        } else {
            this.alarmDate = alarmDate;
        }
    }

    public MediaPlayer getAlarmTonePath(Context context) throws Exception{
        MediaPlayer mp = new MediaPlayer();
        String path;
        // Tones 1 to 4 map to bundled raw resources through package URIs, and any other value uses
        // the system default alarm ringtone. The returned player is not prepared, so the caller
        // must call prepare.
        switch (alarmTone){
            case 1:
                path = "android.resource://com.evralio.launcher_reloaded/raw/oxygen";
                break;
            case 2:
                path = "android.resource://com.evralio.launcher_reloaded/raw/alarma_tipica";
                break;
            case 3:
                path = "android.resource://com.evralio.launcher_reloaded/raw/step_by_step";
                break;
            case 4:
                path = "android.resource://com.evralio.launcher_reloaded/raw/birthday";
                break;
            default:
                path = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
        }
        mp.setDataSource(context, Uri.parse(path));
        return mp;
    }

    @SuppressLint("MissingPermission")
    public void schedule(Context context){
        Intent intentAlarm = new Intent(AlarmFunction.ALARM_INTENT);
        intentAlarm.putExtra(EXTRA_ALARM_ID, this.id);
        intentAlarm.putExtra(EXTRA_ALARM_TONE, this.alarmTone);
        intentAlarm.putExtra(EXTRA_ALARM_COMMENT, this.alarmComment);
        SharedPreferences.Editor editor = HomeLauncherUtils.getPrefs(context).edit();
        // Records this id as the one cancelAlarm will target; scheduling another alarm overwrites
        // it.
        editor.putInt("nextalarm", id);
        editor.apply();
        // The request code is the id, and FLAG_UPDATE_CURRENT updates the extras of a matching
        // pending intent. Rescheduling the same id therefore replaces the earlier registration
        // instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, this.id, intentAlarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = AlarmFunction.getAlarmManager(context);
        // Uses the most precise call the SdkChecks flags allow: exact and allowed while idle, then
        // exact, then the inexact set.
        if (SdkChecks.exactIdleAlarmsSupported) {
            Objects.requireNonNull(alarmManager).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    alarmDate * 1000L, alarmIntent);
        } else if (SdkChecks.exactAlarmsSupported) {
            Objects.requireNonNull(alarmManager).setExact(AlarmManager.RTC_WAKEUP, alarmDate * 1000L,
                    alarmIntent);
        } else {
            Objects.requireNonNull(alarmManager).set(AlarmManager.RTC_WAKEUP, alarmDate * 1000L,
                    alarmIntent);
        }
    }

    public void setDate(long date, String days){
        // Follows the same hour-and-minute rule as the repetitive constructor, using the days
        // passed in here rather than the stored field.
        if (repetitive) {
            // Keep only hour and minute of the given epoch, then move to the next matching day
            Calendar alarmTime = Calendar.getInstance();
            alarmTime.setTimeInMillis(date * 1000L);
            int hour = alarmTime.get(Calendar.HOUR_OF_DAY);
            int minute = alarmTime.get(Calendar.MINUTE);
            Calendar nextAlarm = Calendar.getInstance();
            nextAlarm.set(Calendar.HOUR_OF_DAY, hour);
            nextAlarm.set(Calendar.MINUTE, minute);
            this.alarmDate = AlarmFunction.firstNextDay(nextAlarm, AlarmFunction.todayIs(), days);
        } else {
            this.alarmDate = date;
        }
    }

    public AlarmData2 toAlarmMineZo() {
        CalendarConverter okk = new CalendarConverter();
        // Epoch seconds are converted back to milliseconds for CalendarConverter.
        return new AlarmData2(this.id, okk.fromMillis(this.alarmDate * 1000L),
                this.alarmComment, this.repetitive, this.days, this.alarmTone);
    }
}
