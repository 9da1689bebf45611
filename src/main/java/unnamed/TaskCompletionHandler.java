/*
 * Posts a q86 built from this handler to the executor when a completed task's t() is true, as long
 * as a callback is still held. zzc() clears the callback under the lock, and every later
 * completion then returns early. The static getters expose the callback and the lock to other
 * classes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionHandler implements gk6 {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public z73 callback;

    public TaskCompletionHandler(@NonNull Executor executor, @NonNull z73 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public static z73 getCallback(TaskCompletionHandler handler) {
        return handler.callback;
    }

    public static Object getLock(TaskCompletionHandler handler) {
        return handler.lock;
    }

    @Override
    public final void c(@NonNull Task task) {
        // A task whose t() is false is dropped without taking the lock or using the executor.
        if (!task.t()) {
            return;
        }

        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }

        executor.execute(new q86(this));
    }

    @Override
    public final void zzc() {
        synchronized (lock) {
            callback = null;
        }
    }
}
