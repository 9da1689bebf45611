package com.evralio.modules.emergency;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.os.PersistableBundle;

import java.util.ArrayList;

import unnamed.LoginState;
import unnamed.PendingNotificationLoader;
import unnamed.TaskCallback;

/**
 * Sends an emergency to the parent once the device is online: typed request 39 with the position,
 * or 40 when there was none (a later resend locates again).
 */
public class EmergencyJobService extends JobService {

    public static final int JOB_ID = 39;

    public static void enqueueSend(Context context, Location location) {
        PersistableBundle extras = new PersistableBundle();
        if (location != null) {
            extras.putDouble("lat", location.getLatitude());
            extras.putDouble("lon", location.getLongitude());
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, EmergencyJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        boolean located = extras.containsKey("lat");
        int type = located ? 39 : 40;
        ArrayList<Object> request = PendingNotificationLoader.load(getApplicationContext());
        request.add(type);
        if (located) {
            request.add(extras.getDouble("lat"));
            request.add(extras.getDouble("lon"));
        }
        ArrayList<Object> args = new ArrayList<>();
        args.add(getApplicationContext());
        args.add(request);
        // The job runs until the answer is in, so the device stays awake while it is sent.
        request.add(2, new TaskCallback(type, args) {
            @Override
            public void onResult(int code, Object body) {
                super.onResult(code, body);
                jobFinished(params, false);
            }
        });
        new LoginState().execute(request);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
