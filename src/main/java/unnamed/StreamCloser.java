/*
 * IORunnable that closes one UncheckedFilterOutputStream each time it runs; asRunnable only uses
 * the interface default.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class StreamCloser implements IORunnable {
    public final UncheckedFilterOutputStream stream;

    public StreamCloser(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }

    /**
     * UncheckedFilterOutputStream reports I/O failures as UncheckedIOException, so close needs no
     * throws clause here.
     */
    @Override
    public final void run() {
        // Closes the held stream on every run.
        stream.close();
    }
}
