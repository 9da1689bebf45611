/*
 * Collects the installed apps through AppIconFinder and passes them to PackageSync in a one-time
 * background job that WorkManager starts only once a network is connected. enqueueAppSync tags the
 * input with TYPE_APP_SYNC, and doWork acts only when that tag comes back.
 */
package com.evralio.modules.app.block.network.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evralio.modules.app.AppInfo;

import java.util.List;
import java.util.Objects;

import unnamed.AppIconFinder;
import unnamed.PackageSync;

public class AppNetworkWorker extends Worker {
    public static final String TYPE_APP_SYNC = "W_APP_SYNC";

    public AppNetworkWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueAppSync(Context context)
    {
        Data inputData = new Data.Builder().putString("type", TYPE_APP_SYNC).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(AppNetworkWorker.class).setInputData(inputData).setConstraints(getConstraints()).build());
    }

    public static Constraints getConstraints()
    {
        // NetworkType.CONNECTED is met by any working connection, metered or not.
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    @NonNull
    @Override
    public Result doWork()
    {
        Data inputData = this.getInputData();
        String type = inputData.getString("type");

        // A missing or different type skips the sync.
        if(type != null){
            if(type.equals(TYPE_APP_SYNC)) {
                List<AppInfo> apps = new AppIconFinder().getInstalledApps(this.getApplicationContext());
                Objects.toString(apps);
                PackageSync.syncApps(this.getApplicationContext(), apps);
            }

        }

        // Success is returned on every path, so WorkManager does not retry this work even if the
        // sync did nothing.
        return Result.success();
    }
}
