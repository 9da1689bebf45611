/*
 * Captures a character sequence and a range, then appends that range to whatever Writer it is
 * given, letting IOException propagate.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharSequenceWriter implements IOConsumer<Writer> {
    public final CharSequence text;
    public final int start;
    public final int end;

    public CharSequenceWriter(CharSequence text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public void accept(final Writer t) throws IOException {
        // end is an exclusive index, not a length: start 2 and end 5 write three characters.
        t.append(this.text, this.start, this.end);
    }
}
