/*
 * Runnable that takes the owner's lock, reads the owner's current listener and passes the task to
 * its onComplete; if the listener is null nothing happens.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final ExecutorTaskListener owner;
    public final Task task;

    public CallbackRunner(ExecutorTaskListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            CompletionHandler handler = owner.listener;
            if (handler != null) {
                handler.onComplete(task);
            }
        }
    }
}
