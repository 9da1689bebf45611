/*
 * Reports that an activity has started by wrapping it and forwarding it, with the inherited
 * elapsedRealtime value, to the service held by the dispatcher's host.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStartTask extends ServiceTask {
    public final ActivityLifecycleDispatcher owner;
    public final Activity activity;

    public ActivityStartTask(ActivityLifecycleDispatcher dispatcher, Activity activity) {
        // The task binds to the dispatcher's own host, not to the lifecycle dispatcher itself.
        super(dispatcher.dispatcher, true);
        this.owner = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ErrorLogger.requireNonNull(owner.dispatcher.service).onActivityStarted(ActivityWrapper.wrap(activity), elapsedRealtime);
    }
}
