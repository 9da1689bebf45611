/*
 * Delivers a task's completion to a CompletionHandler on a given Executor unless clearListener has
 * removed the handler. onComplete checks the handler under the lock and hands a CallbackRunner to
 * the executor. The static getters let that runner read the handler and the lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExecutorTaskListener implements TaskCompletionListener {
    public final Object lock = new Object();
    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public CompletionHandler listener;

    public ExecutorTaskListener(@NonNull Executor executor, @NonNull CompletionHandler listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static CompletionHandler getListener(ExecutorTaskListener taskListener) {
        return taskListener.listener;
    }

    public static Object getLock(ExecutorTaskListener taskListener) {
        return taskListener.lock;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // The null check happens under the lock, but execute runs after the lock is released, so
        // clearListener can still clear the handler before the runner runs.
        synchronized(lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CallbackRunner(this, task));
    }

    @Override
    public final void clearListener() {
        synchronized(lock) {
            listener = null;
        }
    }
}
