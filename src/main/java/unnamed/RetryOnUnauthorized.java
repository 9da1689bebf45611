package unnamed;

/**
 * Runs on its own thread after a 401: renews rather than sets credentials, then resends through
 * the same callback.
 */
public class RetryOnUnauthorized implements Runnable {
    public final CheckPassCallback callback;

    public RetryOnUnauthorized(CheckPassCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        callback.errorSyncer.renewCredentials(callback.mail, callback.password);
        callback.sendCheckPass();
    }
}
