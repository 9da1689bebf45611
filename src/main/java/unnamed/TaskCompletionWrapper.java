/*
 * Holds one task source and hands it out as the Task from getTask. Each set and try-set call is
 * forwarded to that source, and the registrar constructor also registers a CancelListener bound to
 * this wrapper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class TaskCompletionWrapper<TResult> {

    public final lm6<TResult> taskSource = new lm6<>();

    public TaskCompletionWrapper() {
    }

    public TaskCompletionWrapper(@NonNull CancellationRegistrar registrar) {
        registrar.register(new CancelListener(this));
    }

    public void setException(@NonNull Exception e) {
        taskSource.y(e);
    }

    public void setResult(@Nullable TResult result) {
        taskSource.z(result);
    }

    public boolean trySetException(@NonNull Exception e) {
        return taskSource.B(e);
    }

    public boolean trySetResult(@Nullable TResult result) {
        return taskSource.C(result);
    }

    @NonNull
    public Task<TResult> getTask() {
        return taskSource;
    }

    /**
     * Static accessor returning the same object that getTask returns, but typed as the concrete
     * source.
     */
    public static lm6 getTaskSource(TaskCompletionWrapper taskCompletionWrapper) {
        return taskCompletionWrapper.taskSource;
    }
}
