/*
 * Exposes the geofence add and remove operations by wrapping each set of arguments in a call
 * object that also holds this instance, and passing it to the client's m method, whose result is
 * returned as the PendingOperation. createTaskSource separately builds a TaskCompletionWrapper
 * whose task reports to a TaskResultListener built from the given holder.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

public final class GeofencingClientImpl implements GeofenceApi {
    public static TaskCompletionWrapper createTaskSource(com.google.android.gms.common.api.internal.b.b_2 holder) {

        TaskCompletionWrapper taskSource = new TaskCompletionWrapper<>();

        taskSource.taskSource.addListener(new TaskResultListener(holder));
        return taskSource;
    }

    @Override
    public final PendingOperation<Status> addGeofences(com.google.android.gms.common.api.c c, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        return c.m(new AddGeofencesCall(this, c, geofencingRequest, pendingIntent));
    }

    @Override
    @Deprecated
    public final PendingOperation<Status> addGeofencesLegacy(com.google.android.gms.common.api.c c, List<GeofenceEntry> list, PendingIntent pendingIntent) {
        // The legacy list form is turned into a GeofencingRequest through its builder, with field
        // b set to 5, and then follows the same path as addGeofences.
        GeofencingRequest.a b = new GeofencingRequest.a();
        b.b(list);
        b.b = 5;
        GeofencingRequest c2 = b.c();
        return c.m(new AddGeofencesCall(this, c, c2, pendingIntent));
    }

    @Override
    public final PendingOperation<Status> removeGeofencesByIds(com.google.android.gms.common.api.c c, List<String> list) {
        return c.m(new RemoveGeofencesByIdsCall(this, c, list));
    }

    @Override
    public final PendingOperation<Status> removeGeofencesByIntent(com.google.android.gms.common.api.c c, PendingIntent pendingIntent) {
        return c.m(new RemoveGeofencesByIntentCall(this, c, pendingIntent));
    }
}
