package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ReaderCloseTask
implements IORunnable {
    public final UncheckedBufferedReader reader;

    @Override
    public Runnable asRunnable() {
        return org.apache.commons.io.function.n.a(this);
    }

    @Override
    public final void run() {
        UncheckedBufferedReader.d(this.reader);
    }

    public ReaderCloseTask(UncheckedBufferedReader reader) {
        this.reader = reader;
    }
}
