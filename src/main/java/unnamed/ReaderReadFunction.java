package unnamed;

import java.nio.CharBuffer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * IOFunction adapter whose apply reads into a CharBuffer from the wrapped reader.
 */
public final class ReaderReadFunction implements IOFunction {
    public final UncheckedBufferedReader reader;

    public ReaderReadFunction(UncheckedBufferedReader uncheckedBufferedReader) {
        this.reader = uncheckedBufferedReader;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        // Each composition method delegates to a static helper, passing this function first and
        // the argument unchanged.
        return org.apache.commons.io.function.k.a(this, consumer);
    }

    @Override
    public IOConsumer andThen(IOConsumer iOConsumer) {
        return org.apache.commons.io.function.k.b(this, iOConsumer);
    }

    @Override
    public IOFunction andThen(Function function) {
        return org.apache.commons.io.function.k.c(this, function);
    }

    @Override
    public IOFunction andThen(IOFunction iOFunction) {
        return org.apache.commons.io.function.k.d(this, iOFunction);
    }

    /**
     * The argument must be a CharBuffer; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return UncheckedBufferedReader.x(this.reader, (CharBuffer) obj);
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.k.e(this);
    }

    @Override
    public IOFunction compose(Function function) {
        return org.apache.commons.io.function.k.f(this, function);
    }

    @Override
    public IOFunction compose(IOFunction iOFunction) {
        return org.apache.commons.io.function.k.g(this, iOFunction);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return org.apache.commons.io.function.k.h(this, supplier);
    }

    @Override
    public IOSupplier compose(IOSupplier iOSupplier) {
        return org.apache.commons.io.function.k.i(this, iOSupplier);
    }
}
