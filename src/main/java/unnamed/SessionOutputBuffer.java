/*
 * Contract for a session's output buffer: raw bytes or a single byte, whole lines from a string or
 * character buffer, flushing, and access to transfer metrics.
 */
package unnamed;

import ch.boye.httpclientandroidlib.util.CharArrayBuffer;

import java.io.IOException;

public interface SessionOutputBuffer {

    void writeCharArrayLine(final CharArrayBuffer charbuffer) throws IOException;

    void writeStringLine(final String s) throws IOException;

    void write(final byte[] br) throws IOException;

    void write(final byte[] br, final int off, final int len) throws IOException;

    void flush() throws IOException;

    void write(final int data) throws IOException;

    uy1 getMetrics();

}
