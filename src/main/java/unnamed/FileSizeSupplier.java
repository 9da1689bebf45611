/*
 * Adapts a SizeFileFilter and a Path to the IOSupplier interface: get passes both stored values to
 * the static SizeFileFilter.a and returns its result, while asSupplier and getUnchecked hand this
 * object to static helpers in a42.
 */
package unnamed;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;

public final class FileSizeSupplier implements IOSupplier {

    public final SizeFileFilter filter;
    public final Path p;

    public FileSizeSupplier(SizeFileFilter filter, Path p) {
        this.filter = filter;
        this.p = p;
    }

    @Override
    public Supplier asSupplier() {
        return a42.a(this);
    }

    @Override
    public final Object get() {
        return SizeFileFilter.a(filter, p);
    }

    @Override
    public Object getUnchecked() {
        return a42.b(this);
    }
}
