package com.evralio.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.LauncherHelper;

/**
 * The periodic settings sync of a controlled device: the modules' hashes are asked for (typed
 * request 30) and what changed is fetched.
 */
public class SyncmodsWorker extends Worker {

    public SyncmodsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleSync(Context context) {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("syncmods", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(SyncmodsWorker.class, 15, TimeUnit.MINUTES)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build());
    }

    @NonNull
    @Override
    public Result doWork() {
        LauncherHelper.onSyncStart(getApplicationContext());
        return Result.success();
    }
}
