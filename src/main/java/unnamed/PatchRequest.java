/*
 * HTTP request whose method is always "PATCH"; it can be built from a URI, from a URI string or
 * with no URI.
 */
package unnamed;

import java.net.URI;

@RequestMarker
public class PatchRequest extends EntityEnclosingRequest {

    public static final String METHOD_NAME = "PATCH";

    public PatchRequest(final URI requestURI) {
        super();
        setUri(requestURI);
    }

    public PatchRequest(final String requestURI) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setUri(URI.create(requestURI));
    }

    public PatchRequest() {
        super();
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
