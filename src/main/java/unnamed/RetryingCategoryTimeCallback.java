/*
 * Retrofit callback for uploading a list of category times. On a successful response it stores a
 * stamp for today's weekday. On an error response it uses up its retry budget, then on a new
 * thread handles codes 404, 401 and 610 with their side steps and resends the same list with this
 * same callback, so the retry budget carries across resends.
 */
package unnamed;

import android.content.Context;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.modules.app.block.models.CategoryTime;
import com.evralio.modules.app.block.network.AppPetitions;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryingCategoryTimeCallback implements Callback<Void> {
    /**
     * Shared by every resend, since sendCategoryTimes enqueues this same instance. Starting at 1,
     * it allows one retry: a first 401 resends, and a second 401 finds the count at 0 and stops.
     */
    public int retryCount = 1;
    public List<CategoryTime> categoryTimes;
    public Context context;

    public RetryingCategoryTimeCallback(Context context, List<CategoryTime> categoryTimes) {
        this.context = context;
        this.categoryTimes = categoryTimes;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            saveCategoryTime(context);
        } else {
            retryResponse(response);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {}

    /**
     * Only 404, 401 and 610 lead to a resend. Any other error code still used up the retry in
     * retryResponse but does nothing here.
     */
    private void handleResponseCode(Response<Void> response) {
        if (response != null) {
            int responseCode = response.code();
            if (responseCode == 404) {
                handleNotFound();
            } else if (responseCode == 401) {
                handleUnauthorized();
            } else if (responseCode == 610) handleCustomError();
        }
    }

    public boolean handleUnauthorized() {
        acknowledge();
        sendCategoryTimes();
        return true;
    }

    public boolean handleNotFound() {
        requestUrlTask();
        acknowledge();
        sendCategoryTimes();
        return true;
    }

    public boolean handleCustomError() {
        markVersionChanged();
        sendCategoryTimes();
        return true;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean requestUrlTask() {
        UrlTaskWorker.workRequestUrlTask(context);
        return true;
    }

    public void retryResponse(Response<Void> response) {
        if (getRetryCount() > 0) {
            --this.retryCount;
            // The count drops before the thread starts, so another error response arriving
            // meanwhile already sees 0. The handler, including any resend and preference write,
            // runs off the callback thread.
            new Thread(() -> this.handleResponseCode(response)).start();
        }
    }

    public void saveCategoryTime(Context context) {
        Calendar c = Calendar.getInstance();
        // Calendar numbers days 1 (Sunday) through 7 (Saturday), so subtracting 1 gives 0 to 6.
        // For example, Monday gives 1.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        CategoryLimitRemover categoryTimeManager = new CategoryLimitRemover(context);
        categoryTimeManager.saveAndStamp(day);
        LogType logInfo = new LogType("APP", "Put category time succes:");
        LoggerService.d(context, logInfo);
    }

    public boolean markVersionChanged() {
        HomeLauncherUtils.getPrefs(context).edit().putBoolean("changeVersion", true).apply();
        AppUtils.registerFcmListener();
        return true;
    }

    public boolean acknowledge() {
        return true;
    }

    /**
     * Builds a new client on each call and enqueues with this, so the result comes back to
     * onResponse with the retry count already used.
     */
    public boolean sendCategoryTimes() {
        ServiceClientFactory serviceClientFactory = new ServiceClientFactory(context);
        AppPetitions appPetitions = serviceClientFactory.createService(AppPetitions.class);
        appPetitions.putCategoryTime(categoryTimes).enqueue(this);
        return true;
    }
}
