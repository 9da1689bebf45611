/*
 * Adapts an UncheckedFilterInputStream to IOSupplier. The get method hands the wrapped stream to
 * the static UncheckedFilterInputStream.k. asSupplier and getUnchecked both pass this supplier to
 * IoSupplierUtils helpers.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class UncheckedStreamSupplier implements IOSupplier {

    /**
     * Our wrapped input stream.
     */
    public final UncheckedFilterInputStream inputStream;

    /**
     * Constructs a new instance for the given input stream.
     */
    public UncheckedStreamSupplier(UncheckedFilterInputStream inputStream) {
        // The stream is stored as given, with no null check here.
        this.inputStream = inputStream;
    }

    @Override
    public Supplier asSupplier() {
        return IoSupplierUtils.toUncheckedSupplier(this);
    }

    @Override
    public final Object get() {
        return UncheckedFilterInputStream.k(inputStream);
    }

    @Override
    public Object getUnchecked() {
        return IoSupplierUtils.getUncheckedValue(this);
    }

}
