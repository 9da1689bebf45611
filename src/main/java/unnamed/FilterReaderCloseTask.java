/*
 * Wraps closing an UncheckedFilterReader as an IORunnable so it can be passed where Commons IO
 * expects one; close failures surface as UncheckedIOException.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderCloseTask
implements IORunnable {
    public final UncheckedFilterReader reader;


    @Override
    public final void run() {
        this.reader.close();
    }

    public FilterReaderCloseTask(UncheckedFilterReader reader) {
        this.reader = reader;
    }
}
