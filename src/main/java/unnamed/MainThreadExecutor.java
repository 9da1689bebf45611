/*
 * Abstract executor API: create wraps the activity through ActivityHelper.fromActivity in a
 * MainExecutorImpl, and post accepts a runnable and returns an executor for chaining.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

@ExperimentalApi
public abstract class MainThreadExecutor {

    @NonNull
    @ExperimentalApi
    public static final MainThreadExecutor create(@NonNull Activity activity) {
        MainExecutorImpl executor = new MainExecutorImpl(ActivityHelper.fromActivity(activity));
        return executor;
    }

    @NonNull
    @ExperimentalApi
    public abstract MainThreadExecutor post(@NonNull Runnable runnable);
}
