package unnamed;

import java.util.Locale;

/**
 * Scheme with a lowercased name, a default port, a socket factory and a layered flag. Only the
 * cached string changes after construction.
 */
@Deprecated
@EntryAnnotation
public final class Scheme {

    public final String name;

    /** The socket factory for this scheme. */
    public final SocketFactory socketFactory;

    public final int port;

    public final boolean layered;

    /** String representation.
     * Initialized lazily by toString(). */
    public String stringRep;

    @Deprecated
    public Scheme(String name, LegacySocketFactory factory, int port) {
        Preconditions2.notNull(name, "Scheme name");
        Preconditions2.notNull(factory, "Socket factory");
        // Ports must lie in 1 to 65535 (0xffff); 0 or negative values are rejected.
        Preconditions2.check((port > 0) && (port <= 0xffff),
                "Port is invalid");

        // Lowercasing uses Locale.ENGLISH so "HTTP" becomes "http" whatever the default locale is,
        // for example Turkish.
        this.name = name.toLowerCase(Locale.ENGLISH);
        // Legacy layered factories get the layered adapter and set layered; other legacy factories
        // get the plain adapter.
        if (factory instanceof LegacyLayeredSocketFactory) {
            this.socketFactory = new LegacyLayeredSocketFactoryAdapter(
                    (LegacyLayeredSocketFactory)factory);
            this.layered = true;
        } else {
            this.socketFactory = new LegacySocketFactoryAdapter(factory);
            this.layered = false;
        }
        this.port = port;
    }


    public Scheme(String name, int port, SocketFactory factory) {
        Preconditions2.notNull(name, "Scheme name");
        // Here the port is checked before the factory, so with a bad port and a null factory the
        // port error is reported.
        Preconditions2.check((port > 0) && (port <= 0xffff), "Port is invalid");
        Preconditions2.notNull(factory, "Socket factory");

        this.name = name.toLowerCase(Locale.ENGLISH);
        this.port = port;

        if (factory instanceof PlainSocketFactory){
            this.layered = false;
            this.socketFactory = factory;
        } else if (factory instanceof SecureSocketFactory){
            this.layered = true;
            this.socketFactory = new LayeredSocketFactoryAdapter(
                    (SecureSocketFactory) factory);
        } else {
            this.layered = false;
            this.socketFactory = factory;
        }
    }

    /**
     * Obtains the scheme name.
     * The name of a scheme is always in lower case.
     *
     * @return  the scheme name, for example "http"
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Obtains the default port.
     * The default port will be used if nobody has specified another one.
     *
     * @return  the default port for this scheme
     */
    public final int getPort() {
        return this.port;
    }

    public final SocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    @Deprecated
    public final LegacySocketFactory getLegacySocketFactory() {
        // Returns the original legacy factory when the scheme was built from one. Otherwise each
        // call builds a new adapter.
        LegacySocketFactory legacy = null;
        if (this.socketFactory instanceof LegacySocketFactoryAdapter) {
            legacy = ((LegacySocketFactoryAdapter)this.socketFactory).getFactory();
        } else if (this.layered) {
            legacy = new LayeredToLegacyAdapter(
                    (SecureSocketFactory) socketFactory);
        } else {
            legacy = new LegacyToSocketFactoryAdapter(socketFactory);
        }
        return legacy;
    }

    /**
     * Return flag indicating whether this scheme allows for layered
     * connections.
     *
     * @return    {@code true} if this scheme can be layered,
     *            {@code false} otherwise
     */
    public final boolean isLayered() {
        return this.layered;
    }

    /**
     * Resolves the correct port for this scheme.
     * Returns the given port if it is positive, the default port otherwise.
     *
     * @param port    the port to be resolved, zero or a negative number to
     *                obtain the default port for this scheme
     *
     * @return  the given port or the defaultPort
     */
    public final int resolvePort(final int port) {
        // A port of zero or below falls back to the default. For example, with default 80,
        // resolvePort(0) gives 80 and resolvePort(8080) gives 8080.
        return port <= 0? getPort() : port;
    }

    /**
     * Obtains a hash code for this scheme.
     *
     * @return  the hash code
     */
    @Override
    public int hashCode() {
        // The hash uses the same three fields that equals compares, so equal schemes hash equally.
        // The socket factory affects neither.
        int hash = 17 * 37 + this.port;
        hash = HashCodes.hash(hash, this.name);
        hash = hash * 37 + (this.layered ? 1 : 0);
        return hash;
    }


    /**
     * Checks equality of this scheme with an object.
     * Two schemes are equal if they agree in the name, port, and layered flag.
     *
     * @param obj       the object to compare with
     *
     * @return  {@code true} if the argument is the same scheme,
     *          {@code false}
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Scheme) {
            final Scheme s = (Scheme) obj;

            return (name.equals(s.name)) && (port == s.port)
                    && (layered == s.layered);
        } else {
            return false;
        }
    }

    /**
     * Obtains the string representation of this scheme.
     * For a stable identifier of this scheme, use {@link #getName getName}.
     *
     * @return  the scheme name and default port, separated by a colon
     */
    @Override
    public final String toString() {
        // Built on the first call and reused. Name and port are final, so the cached text, such as
        // "http:80", cannot go stale.
        if (this.stringRep == null) {
            final StringBuilder buffer = new StringBuilder();
            buffer.append(this.name);
            buffer.append(':');
            buffer.append(Integer.toString(this.port));
            this.stringRep = buffer.toString();
        }
        return this.stringRep;
    }

}
