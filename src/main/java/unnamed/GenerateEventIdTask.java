/*
 * Task that asks the owner's service to generate an event ID, passing the callback so the service
 * can answer. onFinish reports a null result to that same callback.
 */
package unnamed;

import android.os.RemoteException;

public final class GenerateEventIdTask extends ServiceTask {
    public final ServiceHost owner;
    public final ResultCallback3 callback;

    public GenerateEventIdTask(ServiceHost owner, ResultCallback3 cb) {
        super(owner, true);
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public final void onFinish() {
        callback.onResult(null);
    }

    @Override
    public final void run() throws RemoteException {
        ErrorLogger.checkNotNull(this.owner.service)
            .generateEventId(this.callback);
    }
}
