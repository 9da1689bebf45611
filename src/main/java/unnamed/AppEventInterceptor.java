package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhk;

public final class AppEventInterceptor extends EventInterceptorBase {

    /**
     * The measurement service host
     */
    public final zzhk measurementService;

    /**
     * Instantiates a new {@code AppEventInterceptor} instance to process external
     * event related operations
     *
     * @param measurementService the measurement service host
     *
     */
    public AppEventInterceptor(zzhk measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final void interceptEvent(String eventName, String rawEventKey, Bundle extras, long timestamp) {
        measurementService.interceptEvent(eventName, rawEventKey, extras, timestamp);
    }

    @Override
    public final int zzd() {
        // Adapters around the same service instance return the same value, whatever the adapter.
        return System.identityHashCode(this.measurementService);
    }
}
