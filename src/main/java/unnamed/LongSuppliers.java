package unnamed;

import java.util.function.LongSupplier;

import org.apache.commons.io.function.IOLongSupplier;
import org.apache.commons.io.function.Uncheck;

/**
 * Utility methods for {@link LongSupplier}.
 */
public final class LongSuppliers {

    /**
     * Converts from {@link IOLongSupplier} to {@link LongSupplier}.
     *
     * @param longSupplier the {@link IOLongSupplier} to convert.
     * @return a new {@link LongSupplier} wrapping the given {@link IOLongSupplier}.
     */
    public static LongSupplier asLongSupplier(final IOLongSupplier longSupplier) {
        // Each call runs the wrapped supplier again, and any IOException it throws is rethrown
        // unchecked by Uncheck.
        return () -> Uncheck.getAsLong(longSupplier);
    }

}
