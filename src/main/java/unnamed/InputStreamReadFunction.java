/*
 * Adapts InputStream.read(byte[], int, int) to IOTriFunction. The arguments must be a byte[], an
 * Integer offset and an Integer length. The result is the number of bytes read, or -1 at end of
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class InputStreamReadFunction implements IOTriFunction {
    public final InputStream stream;

    public InputStreamReadFunction(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final Object apply(Object buffer, Object offset, Object length) throws IOException {
        return this.stream.read((byte[])buffer, ((Integer)offset).intValue(), ((Integer)length).intValue());
    }

}
