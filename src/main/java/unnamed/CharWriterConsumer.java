package unnamed;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * IOConsumer that holds one character and hands it, together with each accepted value, to
 * FilterCollectionWriter.
 */
public final class CharWriterConsumer implements IOConsumer {
    public final char character;

    public CharWriterConsumer(char character) {
        this.character = character;
    }

    @Override
    public final void accept(Object value) {
        // The accepted value must be a Writer; any other type throws ClassCastException.
        FilterCollectionWriter.e(this.character, (Writer)value);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.j.a(this, consumer);
    }

    @Override
    public Consumer asConsumer() {
        return org.apache.commons.io.function.j.b(this);
    }
}
