/*
 * Checks location settings by wrapping this checker, the client and the request in a
 * CheckSettingsCall, passing it to the client's l method and returning the PendingOutcome.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsChecker2 implements LocationSettingsChecker {
    @Override
    public final PendingOutcome<LocationSettingsResult> checkSettings(com.google.android.gms.common.api.c client, LocationSettingsRequest request) {
        return client.l(new CheckSettingsCall(this, client, request, null));
    }
}
