/*
 * Runs category-time sync in the background through WorkManager. Each static enqueue method packs
 * a type tag into the work input, and the single-category one adds the category id and a
 * confirmation id. doWork reads the tag back to choose which CategoryTimeRequests call to make.
 * Every request waits until a network connection is available.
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

import unnamed.CategoryTimeRequests;

public class AppCatNetworkWorker extends Worker {
    /**
     * Stored under the "type" input key; doWork compares against these exact strings.
     */
    public static final String TYPE_ALL_CAT_TIME = "APPS_ALL_CAT_TIME";
    public static final String TYPE_GET_ONE_CAT_TIME = "APPS_GET_ONE_CAT_TIME";

    public AppCatNetworkWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueAllCategoryTime(Context context)
    {
        Data inputData = new Data.Builder().putString("type", TYPE_ALL_CAT_TIME).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(AppCatNetworkWorker.class).setInputData(inputData).setConstraints(getConstraints()).build());
    }

    public static void enqueueCategoryTime(Context context, String categoryId, long id)
    {
        // The "id" and "confirmationId" keys must match those read in doWork, or the sync would
        // receive null and 0.
        Data inputData = new Data.Builder().putString("type", TYPE_GET_ONE_CAT_TIME).putString("id", categoryId).putLong("confirmationId",id).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(AppCatNetworkWorker.class).setInputData(inputData).setConstraints(getConstraints()).build());
    }

    public static Constraints getConstraints()
    {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    @NonNull
    @Override
    public Result doWork()
    {
        Data inputData = this.getInputData();
        String type = inputData.getString("type");

        // A missing or unknown type does nothing.
        if(type != null){
            if(type.equals(TYPE_ALL_CAT_TIME))
                new CategoryTimeRequests().syncAllCategoryTime(getApplicationContext());
            if(type.equals(TYPE_GET_ONE_CAT_TIME))
                new CategoryTimeRequests().syncCategoryTime(getApplicationContext(), inputData.getString("id"), inputData.getLong("confirmationId", 0));
        }

        // Success is reported whatever the sync did, so WorkManager does not retry this work.
        return Result.success();
    }
}
