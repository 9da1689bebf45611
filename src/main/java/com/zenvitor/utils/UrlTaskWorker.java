package com.zenvitor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenvitor.utils.urltask.IurlTaskService;
import com.zenvitor.utils.urltask.UrlTaskCallback;
import com.zenvitor.utils.urltask.UrlTaskModel;

import java.io.IOException;

import retrofit2.Call;

import unnamed.ServiceClientFactory;

/**
 * The URL task: asks the panel which web-service URL is in force for this app version
 * (current-url.json) and hands the answer to UrlTaskCallback.
 */
public class UrlTaskWorker extends Worker {

    public UrlTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void workRequestUrlTask(Context context) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(UrlTaskWorker.class).build());
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String version = versionName(context);
        IurlTaskService service = new ServiceClientFactory(context, ServiceClientFactory.MODE_PRODUCTION, null)
                .createServiceNoAuth(IurlTaskService.class);
        UrlTaskCallback callback = new UrlTaskCallback(context, version);
        // Retries go through the same service.
        callback.setService(service);
        Call<UrlTaskModel> call = service.getUrlTask(version);
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
        return Result.success();
    }

    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
