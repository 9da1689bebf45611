/*
 * Connects an AppMeasurementSdk to a MeasurementConnector.Listener. The constructor stores both,
 * wraps this bridge in an EventForwarder and registers that forwarder with the SDK as its
 * measurement event listener.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Set;

public final class AnalyticsEventBridge implements ListenerRegistration {
    public final MeasurementConnector.Listener eventListener;
    public final AppMeasurementSdk measurementSdk;
    public final EventForwarder measurementListener;

    public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk, MeasurementConnector.Listener listener) {
        this.eventListener = listener;
        this.measurementSdk = appMeasurementSdk;
        // The forwarder is built only after both fields are set, so the bridge it receives already
        // holds the listener and the SDK when it is registered.
        this.measurementListener = new EventForwarder(this);
        appMeasurementSdk.registerOnMeasurementEventListener(this.measurementListener);
    }

    @Override
    public final MeasurementConnector.Listener getListener() {
        return this.eventListener;
    }

    @Override
    public final void unregister() {
    }

    @Override
    public final void registerEventNames(Set set) {
    }
}
