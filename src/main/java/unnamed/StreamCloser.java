package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class StreamCloser implements IORunnable {
    public final UncheckedFilterOutputStream stream;

    public StreamCloser(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    /**
     * Only calls the IORunnable default.
     */
    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }

    @Override
    public final void run() {
        // Passes the held stream to UncheckedFilterOutputStream.d on every run.
        UncheckedFilterOutputStream.d(stream);
    }
}
