package unnamed;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Mutable holder for one geofence; every field is public, so values can change between
 * construction and buildGeofence.
 */
public class GeofenceRequestData {

    public String requestId;
    public double latitude;
    public double longitude;
    public float radius;

    public long expiration;

    public int transitionType;
    public PendingIntent pendingIntent;
    public com.google.android.gms.common.api.c client;

    public int loiteringDelay;
    public int notificationResponsiveness;
    public Context context;

    /**
     * Maps transitionType 0..3 to builder transition types 1..4, one higher each; any other value
     * returns null instead of a geofence.
     */
    public GeofenceDefinition buildGeofence() {
        GeofenceDefinition.Builder builder;
        // Example: transitionType 2 gives transitionTypes 3. Callers must handle null for values
        // such as -1 or 4.
        switch (transitionType) {

            case 0:
                builder = new GeofenceDefinition.Builder()
                        // Set the request ID of the geofence. This is a
                        // string to identify this geofence.
                        .setRequestId(getRequestId());

                // Set the transition types of interest.
                builder.transitionTypes = 1;
                break;
            case 1:
                builder = new GeofenceDefinition.Builder()
                        // Set the request ID of the geofence. This is a
                        // string to identify this geofence.
                        .setRequestId(getRequestId());

                // Set the transition types of interest.
                builder.transitionTypes = 2;
                break;
            case 2:
                builder = new GeofenceDefinition.Builder()
                        // Set the request ID of the geofence. This is a
                        // string to identify this geofence.
                        .setRequestId(getRequestId());

                // Set the transition types of interest.
                builder.transitionTypes = 3;
                break;
            case 3:
                builder = new GeofenceDefinition.Builder()
                        // Set the request ID of the geofence. This is a
                        // string to identify this geofence.
                        .setRequestId(getRequestId());

                // Set the transition types of interest.
                builder.transitionTypes = 4;
                // A dwell geofence needs its loitering delay.
                builder.setLoiteringDelay(getLoiteringDelay());
                break;
            default:
                return null;
        }
        // Latitude, longitude and radius are read through the getters, so a subclass overriding
        // them changes the region; expiration is read from the field directly.
        return builder
                // Set the circular region of this geofence.
                .setCircularRegion(
                        getLatitude(),
                        getLongitude(),
                        getRadius()
                )

                // Set the expiration duration of the geofence.
                .setExpirationDuration(expiration)

                // Create the geofence.
                .build();
    }

    /**
     * pendingIntent and client are not set here and stay null until assigned through their public
     * fields.
     */
    public GeofenceRequestData(String requestId, double latitude,
                               double longitude, float radius, long expiration,
                               int transitionType, int loiteringDelay, int notificationResponsiveness,
                               Context context) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expiration = expiration;
        this.transitionType = transitionType;
        this.context = context;
        this.loiteringDelay = loiteringDelay;
        this.notificationResponsiveness = notificationResponsiveness;
    }

    public int getNotificationResponsiveness() {
        return notificationResponsiveness;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getLoiteringDelay() {
        return loiteringDelay;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public void setNotificationResponsiveness(int notificationResponsiveness) {
        this.notificationResponsiveness = notificationResponsiveness;
    }

    public void setLoiteringDelay(int loiteringDelay) {
        this.loiteringDelay = loiteringDelay;
    }
}
