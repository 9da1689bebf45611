package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderCloseTask
implements IORunnable {
    public final UncheckedFilterReader reader;

    @Override
    public Runnable asRunnable() {
        return org.apache.commons.io.function.n.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterReader.d(this.reader);
    }

    public FilterReaderCloseTask(UncheckedFilterReader reader) {
        this.reader = reader;
    }
}
