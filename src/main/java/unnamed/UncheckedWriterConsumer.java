package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

/**
 * Consumer bound to a single UncheckedFilterWriter; every accepted value goes to that writer.
 */
public final class UncheckedWriterConsumer implements IOConsumer {

    /**
     * Our wrapped writer.
     */
    public final UncheckedFilterWriter writer;

    /**
     * Constructs a new instance for the given writer.
     */
    public UncheckedWriterConsumer(UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(Object str) {
        // The cast to String throws ClassCastException for non-String values before the writer is
        // reached; null passes the cast.
        writer.write((String) str);
    }



}
