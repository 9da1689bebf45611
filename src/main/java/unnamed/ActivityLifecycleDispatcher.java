/*
 * Forwards each Android activity lifecycle callback to the shared ServiceHost by wrapping the
 * activity (and the bundle, where there is one) in a task object and submitting it. Every callback
 * except save-state submits and returns. Save-state also hands its task a result holder and blocks
 * on it, so the state that task produces can be merged into the bundle the framework is about to
 * store.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    public final ServiceHost dispatcher;

    public ActivityLifecycleDispatcher(ServiceHost host) {
        this.dispatcher = host;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.dispatcher.submit(new ActivityCreatedTask(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.dispatcher.submit(new ActivityDestroyedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.submit(new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.submit(new ActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ResultCallback3 resultHolder = new ResultCallback3();
        this.dispatcher.submit(new ActivitySaveStateTask(this, activity, resultHolder));
        // Waits on the holder with a limit of 50L. A null result means nothing is merged, and the
        // framework's bundle is left as it was.
        Bundle bundle2 = resultHolder.awaitResult(50L);
        if (bundle2 != null) {
            // putAll copies every key from the task's bundle, replacing any key of the same name
            // already in the outgoing bundle.
            bundle.putAll(bundle2);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.dispatcher.submit(new ActivityStartTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.submit(new ActivityStoppedTask(this, activity));
    }
}
