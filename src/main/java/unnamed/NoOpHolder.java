package unnamed;

/**
 * Holds no state; both constructors do nothing, and the marker is ignored.
 */
public final class NoOpHolder {
    public NoOpHolder() {}

    public NoOpHolder(ConstructorMarker marker) {}
}
