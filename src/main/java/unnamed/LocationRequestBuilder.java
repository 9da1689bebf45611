/*
 * Builds a zzb object from one required interval: setIntervalMillis rejects negative values
 * through ErrorLogger.checkArgument, and build fails through checkState while intervalMillis still
 * holds Long.MIN_VALUE, the unset marker.
 */
package unnamed;

import com.google.android.gms.location.zzb;

@KeepAnnotation
public final class LocationRequestBuilder {
    public long intervalMillis = Long.MIN_VALUE;

    public final LocationRequestBuilder setIntervalMillis(long timeMs) {
        boolean z = timeMs >= 0 ? true : false;
        ErrorLogger.checkArgument(z, "intervalMillis can't be negative.");
        this.intervalMillis = timeMs;

        return this;
    }

    public final zzb build() {
        boolean z = false;
        long j = this.intervalMillis;
        if (j != Long.MIN_VALUE) {
            z = true;
        }
        ErrorLogger.checkState(z, "Must set intervalMillis.");
        return new zzb(j, true, null, null, null, false, null, 0L, null);
    }
}
