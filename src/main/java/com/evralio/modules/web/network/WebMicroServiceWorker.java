/*
 * Builds and enqueues a one-time WorkManager job that checks a URL, and defines a Worker that
 * reads that input. enqueueUrlCheck combines getConstraints and createInputData into a request for
 * WebWorker. doWork reads the "url" and "browser_id" inputs and returns failure.
 */
package com.evralio.modules.web.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evralio.modules.web.WebWorker;

import java.util.HashMap;

public class WebMicroServiceWorker extends Worker {

    public WebMicroServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static Data createInputData(String url) {
        HashMap<String, Object> output = new HashMap<>();

        return new Data.Builder()
                .putString("url", url)
                .build();
    }

    public static void enqueueUrlCheck(Context context, String url) {
        // The request runs WebWorker once, and only after the device has a connected network.
        OneTimeWorkRequest microserviceWork = new OneTimeWorkRequest.Builder(WebWorker.class)
            .setConstraints(getConstraints())
            .setInputData(createInputData(url))
            .build();

        WorkManager.getInstance(context).enqueue(microserviceWork);
    }

    public static Constraints getConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {

        Data inputData = getInputData();
        String url = inputData.getString("url");

        // Yields -1 when the key is absent; createInputData stores only "url".
        int browserId = inputData.getInt("browser_id", -1);

        return Result.failure();
    }
}
