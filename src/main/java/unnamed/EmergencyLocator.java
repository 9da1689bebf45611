package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.evralio.modules.emergency.EmergencyJobService;

/**
 * The emergency button: the device's last known position goes to the parent.
 */
public class EmergencyLocator {

    @SuppressLint("MissingPermission")
    public static void locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location candidate = manager.getLastKnownLocation(provider);
                if (candidate != null && (location == null || candidate.getTime() > location.getTime())) {
                    location = candidate;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        EmergencyJobService.enqueueSend(context, location);
    }
}
