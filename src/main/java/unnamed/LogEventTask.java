/*
 * Task that logs one event through the owner's service. All values are fixed at construction and
 * forwarded by run to logEvent, and the event time is settled when run executes.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class LogEventTask extends ServiceTask {
    public final ServiceHost owner;
    /**
     * May be null, in which case run uses the task's creationTime instead.
     */
    public final Long timestamp;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean authenticated;
    public final boolean checkConsent;

    public LogEventTask(ServiceHost owner, Long timestamp, String origin, String name, Bundle params, boolean authenticated, boolean checkConsent) {
        super(owner, true);
        this.owner = owner;
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.authenticated = authenticated;
        this.checkConsent = checkConsent;
    }

    @Override
    public final void run() throws RemoteException {
        Long timestamp = this.timestamp;
        // Falls back to the task's own creation time when no timestamp was given
        final long timestampValue = timestamp == null ? creationTime : timestamp.longValue();
        // The service reference goes through ErrorLogger.checkNotNull first, and a RemoteException
        // from logEvent propagates out of run.
        ErrorLogger
            .checkNotNull(this.owner.service)
            .logEvent(this.origin, this.name, this.params, this.authenticated, this.checkConsent, timestampValue);
    }
}
