package com.evralio.modules.web;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evralio.launcher_reloaded.LauncherApplication;

import unnamed.WebUrlOpener;

/**
 * Asks the URL classifier about an address, once the device is online, and applies its answer.
 */
public class WebWorker extends Worker {

    public WebWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void enqueueAlarmNetwork(Context context, String url, int mode, boolean downloadHtml) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(WebWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(new Data.Builder().putString("url", url).putInt("mode", mode).putBoolean("html", downloadHtml).build())
                .build());
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString("url");
        if (url == null) {
            return Result.failure();
        }
        new WebUrlOpener().loadUrlWithFallback(LauncherApplication.getAppContext(), url, getInputData().getInt("mode", 0), null, getInputData().getBoolean("html", false));
        return Result.success();
    }
}
