/*
 * Runs as a ServiceTask. When executed, it passes owner.service through ErrorLogger.checkNotNull
 * and then calls setDataCollectionEnabled with the stored flag.
 */
package unnamed;

import android.os.RemoteException;

public final class SetDataCollectionEnabledTask extends ServiceTask {
    public final ServiceHost owner;
    public final boolean enabled;

    @Override
    public final void execute() throws RemoteException {
        ErrorLogger.checkNotNull(owner.service).setDataCollectionEnabled(enabled);
    }

    public SetDataCollectionEnabledTask(ServiceHost owner, boolean enabled) {
        super(owner, true);
        // The owner is also stored here because execute reads owner.service.
        this.owner = owner;
        this.enabled = enabled;
    }
}
