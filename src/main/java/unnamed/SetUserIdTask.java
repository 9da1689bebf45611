/*
 * Runs as a ServiceTask. When executed, it sends the stored user ID and the inherited timestamp to
 * setUserId on the owner's service.
 */
package unnamed;

import android.os.RemoteException;

public final class SetUserIdTask extends ServiceTask {
    public final ServiceHost owner;
    public final String userId;

    @Override
    public final void execute() throws RemoteException {
        // The timestamp is not set in this class, so its value comes from ServiceTask.
        ErrorLogger.checkNotNull(owner.service).setUserId(userId, timestamp);
    }

    public SetUserIdTask(ServiceHost owner, String str) {
        super(owner, true);
        this.owner = owner;
        userId = str;
    }
}
