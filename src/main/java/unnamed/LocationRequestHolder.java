/*
 * Keeps a replaceable listener and a pending flag under the object's lock and bridges them to
 * location registration. accept snapshots the listener's field c and the pending flag, calls a()
 * on the listener, then either completes the wrapper with FALSE when c is null or passes c and the
 * snapshot flag to the LocationRegistrar. unregister clears pending and passes c to the
 * LocationClient. The registrar and client calls run outside the lock, so they do not hold it
 * while another thread swaps the listener.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.GuardedBy;

/**
 * Holds a listener for a location request and forwards its registration calls.
 */
public final class LocationRequestHolder implements ListenerCallbacks, ListenerRegistration {
    public final LocationClient errorReporter;
    @GuardedBy("this")
    public boolean pending = true;
    @GuardedBy("this")
    public com.google.android.gms.common.api.internal.f listener;
    public final LocationRegistrar request;

    @Override
    public final void accept(Object target, Object resultProvider) throws RemoteException {
        com.google.android.gms.internal.location.a service = (com.google.android.gms.internal.location.a) target;
        TaskCompletionWrapper wrapper = (TaskCompletionWrapper) resultProvider;

        com.google.android.gms.common.api.internal.f.a locationCallback;
        boolean isPending;
        synchronized (this) {
            locationCallback = listener.c;
            isPending = pending;

            // Clears the held listener.
            listener.a();
        }

        // With no c to register, the task is completed with FALSE and the registrar is never
        // called.
        if (locationCallback == null) {
            wrapper.setResult(Boolean.FALSE);
        } else {
            request.register(service, locationCallback, isPending, wrapper);
        }
    }

    @Override
    public final void unregister() {
        com.google.android.gms.common.api.internal.f.a callbackListener;
        synchronized (this) {
            // Clearing pending under the lock means a later accept passes false to the registrar.
            pending = false;
            callbackListener = this.listener.c;
        }

        if (callbackListener != null) {
            errorReporter.unregisterListener(callbackListener, 2441);
        }
    }

    public LocationRequestHolder(LocationClient errorReporter, com.google.android.gms.common.api.internal.f listener, LocationRegistrar request) {
        this.errorReporter = errorReporter;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final synchronized void setListener(com.google.android.gms.common.api.internal.f listener) {
        com.google.android.gms.common.api.internal.f newListener = listener;
        com.google.android.gms.common.api.internal.f oldListener = this.listener;
        // Identity comparison: setting the same listener again does not call a() on it.
        if (oldListener != newListener) {
            oldListener.a();
            this.listener = listener;
        }
    }

    @Override
    public final synchronized com.google.android.gms.common.api.internal.f getListener() {
        return listener;
    }
}
