/*
 * Declares a store keyed by HTTP requests. get and put may return null, and remove, update, reset
 * and setListener have no return value.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public interface ValueCodec {
    @Nullable
    Response2 get(final HttpRequest request) throws IOException;
    @Nullable
    PendingWrite put(final Response2 response) throws IOException;
    void remove(final HttpRequest request) throws IOException;
    void update(final Response2 previous, final Response2 current);
    void reset();
    void setListener(final CodecListener listener);
}
