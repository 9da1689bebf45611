/*
 * Wraps one remote call that asks the bound service for the maximum user properties of an app id
 * and passes the callback straight through. performCall passes client.service through
 * ErrorLogger.checkNotNull before calling it, and onFailure reports null to the same callback.
 */
package unnamed;

import android.os.RemoteException;

public final class MaxUserPropertiesTask extends ServiceTask {

    public final ServiceHost client;
    public final String appId;
    public final ResultCallback3 callback;

    public MaxUserPropertiesTask(ServiceHost client, String appId,
                                 ResultCallback3 callback) {
        super(client, true);
        this.client = client;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void performCall() throws RemoteException {
        ErrorLogger.checkNotNull(client.service).getMaxUserProperties(appId, callback);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
