/*
 * Carries one Location to a listener: a(obj) casts obj to ApiResponse and calls onLocationChanged
 * with it, while b() does nothing.
 */
package unnamed;

import android.location.Location;

public final class LocationChangedNotifier implements com.google.android.gms.common.api.internal.f.b {
    public final Location location;

    public LocationChangedNotifier(LocationDispatcher dispatcher, Location location) {
        this.location = location;
    }

    @Override
    public final void a(Object obj) {
        ((ApiResponse) obj).onLocationChanged(this.location);
    }

    @Override
    public final void b() {
    }
}
