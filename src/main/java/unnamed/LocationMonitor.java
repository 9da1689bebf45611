package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Follows the device's location while the parent has tracking on; the last fix is kept.
 */
public class LocationMonitor implements LocationListener {

    public static LocationMonitor instance;

    public final Context context;
    public boolean enabled;
    public Location lastLocation;

    public LocationMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocationMonitor getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void enable() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 50f, this);
            enabled = true;
        } catch (SecurityException | IllegalArgumentException e) {
            AppLogger.log("GEO", "Location not available: " + e.getMessage(), context);
        }
    }

    public void disable() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        enabled = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
