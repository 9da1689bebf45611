package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * Binds one string so that each writer passed to accept gets it written.
 * IOException propagates.
 */
public final class StringWriterConsumer implements IOConsumer<Writer> {
    
    public final String text;
    
    public StringWriterConsumer(final String s) {
        this.text = s;
    }

    @Override
    public final void accept(final Writer writer) throws IOException {
        writer.write(this.text);
    }
   }
