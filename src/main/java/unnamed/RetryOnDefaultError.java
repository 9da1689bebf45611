package unnamed;

/**
 * Runs on its own thread for unlisted error codes: sets the stored credentials again, then resends
 * through the same callback.
 */
public class RetryOnDefaultError implements Runnable {
    public final CheckPassCallback callback;

    public RetryOnDefaultError(CheckPassCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        callback.errorSyncer.setCredentials(callback.mail, callback.password);
        callback.sendCheckPass();
    }
}
