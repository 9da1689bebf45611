package unnamed;

import java.nio.file.Path;

import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.function.IOSupplier;

/**
 * IOSupplier over a file base.
 *
 * @see IOSupplier
 */
public final class HiddenFileSupplier implements IOSupplier {

    /**
     * The filter to check the file base with.
     */
    public final HiddenFileFilter filter;

    /**
     * The file base to check.
     */
    public final Path path;

    /**
     * Constructs this.
     *
     * @param fileFilter The filter to check the file base with.
     * @param filePath  The file base to check.
     */
    public HiddenFileSupplier(final HiddenFileFilter fileFilter, final Path filePath) {
        // Both values are stored as given, with no null check.
        this.filter = fileFilter;
        this.path = filePath;
    }

    /**
     * Returns the filter's result for the file base.
     *
     * @return the filter's result for the file base.
     */
    @Override
    public final Object get() {
        // The check runs again on every call, and the result is not cached.
        return HiddenFileFilter.a(filter, path);
    }
}
