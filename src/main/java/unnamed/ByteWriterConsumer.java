/*
 * Adapts an UncheckedFilterOutputStream to IOConsumer. Each accepted value must be a byte[] and is
 * written in full; the stream reports I/O failures as UncheckedIOException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class ByteWriterConsumer implements IOConsumer {
    public final UncheckedFilterOutputStream output;

    public ByteWriterConsumer(UncheckedFilterOutputStream output) {
        this.output = output;
    }

    @Override
    public final void accept(Object b) {
        this.output.write((byte[]) b);
    }

}
