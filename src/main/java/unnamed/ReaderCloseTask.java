/*
 * Wraps closing an UncheckedBufferedReader as an IORunnable so it can be passed where Commons IO
 * expects one; close failures surface as UncheckedIOException.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ReaderCloseTask
implements IORunnable {
    public final UncheckedBufferedReader reader;


    @Override
    public final void run() {
        this.reader.close();
    }

    public ReaderCloseTask(UncheckedBufferedReader reader) {
        this.reader = reader;
    }
}
