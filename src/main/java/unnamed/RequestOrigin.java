/*
 * Immutable host, port, path and secure flag, checked on construction and printed as a bracketed
 * string.
 */
package unnamed;

import java.util.Locale;

@EntryAnnotation
public final class RequestOrigin {
    public final int port;
    public final boolean secure;
    public final String host;
    public final String path;

    public RequestOrigin(String host, int port, String path, boolean secure) {
        // Host must be non-blank, port positive and path non-null. The host is lowercased with
        // Locale.ENGLISH so the result does not vary with the device locale, and a blank path
        // becomes "/".
        Preconditions2.checkNotBlank(host, "Host");
        Preconditions2.checkPositive(port, "Port");
        Preconditions2.checkNotNull(path, "Path");
        this.host = host.toLowerCase(Locale.ENGLISH);
        this.port = port;
        if (path.trim().length() != 0) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    public String getHost() {
        return this.host;
    }

    public String getPath() {
        return this.path;
    }

    public int getPort() {
        return this.port;
    }

    public boolean isSecure() {
        return this.secure;
    }

    @Override
    public String toString() {
        // A secure origin with host HOST, port 443 and a blank path prints as [(secure)host:443/].
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        if (this.secure) {
            buffer.append("(secure)");
        }
        buffer.append(this.host);
        buffer.append(':');
        buffer.append(Integer.toString(this.port));
        buffer.append(this.path);
        buffer.append(']');
        return buffer.toString();
    }
}
