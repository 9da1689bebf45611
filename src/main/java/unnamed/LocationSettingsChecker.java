/*
 * Declares a deprecated check of location settings that takes a client and a request and returns
 * lh3<LocationSettingsResult>.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

@Deprecated
public interface LocationSettingsChecker {
    @NonNull
    lh3<LocationSettingsResult> checkSettings(@NonNull com.google.android.gms.common.api.c client, @NonNull LocationSettingsRequest locationSettingsRequest);
}
