/*
 * Starts three remote calls about per-category time: fetch all categories, fetch one category, and
 * upload a list. Each method builds its own ServiceClientFactory from the context, asks it for an
 * AppPetitions service and enqueues the call. Nothing is returned, so each outcome reaches only
 * the callback, which receives the context and the method's inputs.
 */
package unnamed;

import android.content.Context;

import com.evralio.modules.app.block.models.CategoryTime;
import com.evralio.modules.app.block.network.AppPetitions;

import java.util.List;

public class CategoryTimeRequests {

    public void syncAllCategoryTime(Context context) {
        ServiceClientFactory serviceClientFactory = new ServiceClientFactory(context);
        AppPetitions appPetitions = serviceClientFactory.createService(AppPetitions.class);
        appPetitions.getAllCategoryTime().enqueue(new AllCategoryTimeCallback(context));
    }

    public void syncCategoryTime(Context context, final String cat, final long usageTime){

        ServiceClientFactory serviceClientFactory = new ServiceClientFactory(context);
        AppPetitions appPetitions = serviceClientFactory.createService(AppPetitions.class);
        appPetitions.getCategoryTime(cat).enqueue(new CategoryTimeCallback(context, cat, usageTime));
    }

    public void uploadCategoryTime(Context context, final List<CategoryTime> categoryTimeList) {

        ServiceClientFactory serviceClientFactory = new ServiceClientFactory(context);
        AppPetitions appPetitions = serviceClientFactory.createService(AppPetitions.class);
        // The list sent through putCategoryTime is also handed to the callback, so the callback
        // sees the same payload that was sent.
        appPetitions.putCategoryTime(categoryTimeList).enqueue(new RetryingCategoryTimeCallback(context, categoryTimeList));
    }
}
