/*
 * Holds a PendingIntent. When accept receives a location service stub and a task completion
 * wrapper, it passes the intent, the wrapper and a null third argument to the stub's m method.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class LocationUpdateRemover
    implements ListenerCallbacks
{
    public final PendingIntent pendingIntent;

    public LocationUpdateRemover(PendingIntent pendingIntent)
    {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object castedRegistrant, Object taskCompletionSource)
        throws RemoteException
    {
        PendingIntent pendingIntent = this.pendingIntent;
        // These casts throw ClassCastException if the caller passes objects of other types.
        com.google.android.gms.internal.location.a serviceStub = (com.google.android.gms.internal.location.a)castedRegistrant;
        TaskCompletionWrapper taskCompletionSource2 = (TaskCompletionWrapper)taskCompletionSource;
        com.google.android.gms.common.api.a apiMetadata = LocationApi.api;
        serviceStub.m(pendingIntent, taskCompletionSource2, null);
    }
}
