/*
 * Submits geofence add and remove requests and returns a Task for each. Both constructors bind the
 * same LocationServiceApis.API with the same option and settings constants, one from an Activity
 * and one from a Context. Each operation wraps its arguments in a runner object, builds a TaskCall
 * with that runner and a method key, and passes it to the inherited f0 with the value 1.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class GeofencingClient extends com.google.android.gms.common.api.b implements GeofencingApi {
    public static final int DEFAULT_FLAGS = 0;

    public GeofencingClient(@NonNull Activity activity) {
        super(activity, LocationServiceApis.API, com.google.android.gms.common.api.a.d.S0, com.google.android.gms.common.api.b.a.c);
    }

    public GeofencingClient(@NonNull Context context) {
        super(context, LocationServiceApis.API, com.google.android.gms.common.api.a.d.S0, com.google.android.gms.common.api.b.a.c);
    }

    @Override
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        // The runner receives the value b0 returns for the inherited attributionTag, not request
        // directly.
        GeofencingRequest taggedRequest = request.b0(attributionTag);
        return this.f0(1, TaskCall.builder().setRunner(new AddGeofencesCall(taggedRequest, pendingIntent)).setMethodKey(2424).build());
    }

    @Override
    public Task<Void> removeGeofencesById(List<String> requestIds) {
        return this.f0(1, TaskCall.builder().setRunner(new RemoveGeofencesByIdCall(requestIds)).setMethodKey(2425).build());
    }

    @Override
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        // This removal is keyed by a PendingIntent instead of a list of request IDs, yet it uses
        // the same method key, 2425, as removeGeofencesById.
        return this.f0(1, TaskCall.builder().setRunner(new RemoveGeofencesByIntentCall(pendingIntent)).setMethodKey(2425).build());
    }
}
