/*
 * Adapts UncheckedBufferedReader.read(CharBuffer) to the IOFunction interface.
 */
package unnamed;

import java.nio.CharBuffer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ReaderReadFunction implements IOFunction {
    public final UncheckedBufferedReader reader;

    public ReaderReadFunction(UncheckedBufferedReader uncheckedBufferedReader) {
        this.reader = uncheckedBufferedReader;
    }





    @Override
    public final Object apply(Object obj) {
        // The argument is cast to CharBuffer, so any other type raises ClassCastException; the
        // result is the boxed count of chars read, or -1 at end of stream.
        return this.reader.read((CharBuffer) obj);
    }





}
