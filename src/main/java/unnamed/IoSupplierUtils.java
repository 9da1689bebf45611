/*
 * Turns a commons-io IOSupplier into unchecked form. getUnchecked calls it at once through
 * Uncheck.get, which rethrows IOException as UncheckedIOException, while toUncheckedSupplier
 * defers that call until Supplier.get.
 */
package unnamed;

import java.io.UncheckedIOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.Uncheck;

public final class IoSupplierUtils<T> {
    public static Supplier toUncheckedSupplier(IOSupplier iOSupplier) {
        return () -> iOSupplier.getUnchecked();
    }

    public static Object getUnchecked(IOSupplier iOSupplier) throws UncheckedIOException {
        return Uncheck.get(iOSupplier);
    }
}
