package unnamed;

/**
 * Runs on its own thread after a 404: sets the stored credentials again, then resends through the
 * same callback.
 */
public class RetryOnNotFound implements Runnable {
    public final CheckPassCallback callback;

    public RetryOnNotFound(CheckPassCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.errorSyncer.setCredentials(callback.mail, callback.password);
        callback.sendCheckPass();
    }
}
