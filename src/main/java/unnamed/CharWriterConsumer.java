package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * IOConsumer that holds one character and appends it to each accepted Writer.
 */
public final class CharWriterConsumer implements IOConsumer {
    public final char character;

    public CharWriterConsumer(char character) {
        this.character = character;
    }

    @Override
    public final void accept(Object value) throws IOException {
        // The accepted value must be a Writer; any other type throws ClassCastException.
        ((Writer)value).append(this.character);
    }


}
