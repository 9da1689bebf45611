/*
 * Schedules one-time background jobs that run only once a network connection is available, and
 * dispatches each job on its "type" input value. workRequestPastAlarm packs an alarm's date, id,
 * message and flag into the job input, while workRequestSyncAlarm sends only the type. When
 * WorkManager runs a job, doWork hands it to a new AlarmRequest, which starts the matching server
 * call.
 */
package com.evralio.modules.alarm.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class AlarmNetworkWorker extends Worker {

    private static final String WORKER_NOTIF = "ALARM_NOTIF";
    private static final String WORKER_SYNC = "ALARM_SYNC";

    public AlarmNetworkWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    /**
     * These keys must match the ones read back in doWork and in AlarmRequest.makePastAlarm.
     * putLong, putInt and putBoolean take primitives, so the boxed date, aid and isok arguments
     * must not be null.
     */
    private static Data buildData(Long date, Integer aid, String msg, Boolean isok, String type) {
        return new Data.Builder()
                .putString("type", type)
                .putLong("date", date)
                .putInt("aid", aid)
                .putString("msg", msg)
                .putBoolean("isok", isok)
                .build();
    }

    /**
     * Both request builders share this, so neither job starts until the device has a connected
     * network.
     */
    private static Constraints getConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    public static void workRequestPastAlarm(Context context, Long date, Integer aid, String msg, Boolean isok) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AlarmNetworkWorker.class)
                .setConstraints(getConstraints())
                .setInputData(buildData(date, aid, msg, isok, WORKER_NOTIF))
                .build();
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    public static void workRequestSyncAlarm(Context context) {

        // Only the type key is set, and the sync branch of doWork reads nothing else.
        Data data = new Data.Builder()
                .putString("type", "ALARM_SYNC")
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(AlarmNetworkWorker.class)
                .setInputData(data)
                .setConstraints(getConstraints())
                .build();

        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
    }

    @NonNull
    @Override
    public Result doWork() {

        Data data = getInputData();
        String type = data.getString("type");

        // A missing or unknown type matches neither branch and still returns success.
        if (type != null && type.equals(WORKER_SYNC)) {

            AlarmRequest alarmRequest = new AlarmRequest();
            alarmRequest.makeSyncAlarm(getApplicationContext());

        } else if (type != null && type.equals(WORKER_NOTIF)) {

            Long date = data.getLong("date", 0);
            Integer id = data.getInt("aid", 0);
            String message = data.getString("msg");

            // Zero is the default returned for a missing date or id, so a job lacking either one
            // fails here without making a server call.
            if (date == 0 || id == 0 || message.isEmpty()) {
                return Result.failure();
            }

            AlarmRequest alarmRequest = new AlarmRequest();
            alarmRequest.makePastAlarm(getApplicationContext(), data);
        }

        return Result.success();
    }
}
