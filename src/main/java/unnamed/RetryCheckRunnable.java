/*
 * Runs on a background thread after a 401: it syncs through ErrorSyncer with null arguments, then
 * resends the credentials check on the same callback.
 */
package unnamed;

import android.content.Context;

public class RetryCheckRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Context context;

    public RetryCheckRunnable(CredentialsCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        new ErrorSyncer(context).sync(null, null);
        callback.sendCheckRequest();
    }
}
