package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Transmits a single HTTP request and a response pair.
 */
public interface RequestExchange {

    int DEFAULT_LIMIT = 100;

    /**
     * Write the request headers.
     */
    void writeRequest(HttpRequest request) throws IOException;

    /**
     * Prepare to create a request body.
     */
    ByteSink openSink(HttpRequest request, long contentLength) throws IOException;

    /**
     * Flush the request.
     */
    void flush() throws IOException;

    /**
     * Finish writing the request.
     */
    void finishRequest() throws IOException;

    /**
     * Read the response headers.
     */
    @Nullable
    Response2.Builder readHeaders(boolean callerIntendsToInterceptResponse) throws IOException;
    /**
     * Length and body are looked up from the given response. getTrailers takes no argument and
     * declares no IOException.
     */
    long getContentLength(Response2 response) throws IOException;
    ByteSource openBody(Response2 response) throws IOException;
    HeaderList getTrailers();

    HttpConnection getConnection() throws IOException;
    /**
     * Declares no checked exception, unlike the other operations here.
     */
    void cancel();
}
