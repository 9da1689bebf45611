package unnamed;

/**
 * Holds a listener registration.
 *
 */
public interface ListenerRegistration {
    /**
     * Sets the listener held on to by this container.
     */
    void setListener(com.google.android.gms.common.api.internal.f listener);

    /**
     * Returns the listener held on to by this container.
     */
    com.google.android.gms.common.api.internal.f getListener();

    /**
     * Unregisters the held listener.
     */
    void unregister();
}
