/*
 * Completes a TaskCompletionWrapper from a finished task after clearing every pending callback and
 * message on the handler it was given.
 */
package unnamed;

import android.os.Handler;

public final class TaskCompletionListener implements CompletionHandler {
    public final CallbackHandler handler;
    public final TaskCompletionWrapper completionSource;
    public final Cancellable cancellationToken;

    public TaskCompletionListener(CallbackHandler handler, TaskCompletionWrapper completionSource, Cancellable cancellationToken) {
        this.handler = handler;
        this.completionSource = completionSource;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final void onComplete(Task task) {
        Handler handler = this.handler;
        TaskCompletionWrapper completionSource = this.completionSource;
        Cancellable cancellationToken = this.cancellationToken;
        // A null token removes all queued callbacks and messages, not only those posted by this
        // listener.
        handler.removeCallbacksAndMessages(null);
        if (task.v()) {
            completionSource.trySetResult(task.r());
        } else if (task.t()) {
            cancellationToken.cancel();
        } else {
            // In the remaining case, the value from q() must be non-null; checkNotNull throws
            // NullPointerException otherwise.
            Exception exception = task.q();
            Preconditions.checkNotNull(exception);
            completionSource.trySetException(exception);
        }
    }
}
