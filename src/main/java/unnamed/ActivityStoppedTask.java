/*
 * Task that tells the dispatcher's service an activity has stopped. run wraps the stored activity
 * with ActivityWrapper and passes it, together with the inherited elapsedRealtime value, to
 * onActivityStopped.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStoppedTask extends ServiceTask {
    public final ActivityLifecycleDispatcher owner;
    public final Activity activity;

    public ActivityStoppedTask(ActivityLifecycleDispatcher owner, Activity activity) {
        super(owner.dispatcher, true);
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * The service reference goes through ErrorLogger.checkNotNull before the call, and a
     * RemoteException from the call propagates out of run.
     */
    @Override
    public final void run() throws RemoteException {
        ErrorLogger
            .checkNotNull(this.owner.dispatcher.service)
            .onActivityStopped(ActivityWrapper.wrap(this.activity), elapsedRealtime);
    }
}
