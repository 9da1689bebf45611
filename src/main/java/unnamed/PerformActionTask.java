/*
 * Asks the host's service to perform an action described by a bundle, passing the callback and the
 * inherited timestamp along.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class PerformActionTask extends ServiceTask {
    public final ServiceHost owner;
    public final Bundle bundle;
    public final ResultCallback3 callback;

    public PerformActionTask(ServiceHost host, Bundle bundle, ResultCallback3 callback) {
        super(host, true);
        this.owner = host;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        // On failure the callback is answered with null, so a caller waiting on it still receives
        // a result.
        callback.onResult(null);
    }

    @Override
    public final void execute() throws RemoteException {
        ErrorLogger.requireNonNull(owner.service).performAction(bundle, callback, timestamp);
    }
}
