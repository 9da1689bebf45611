/*
 * Iterates over the positions of a ValueNode's content string; hasNext checks the content's length
 * on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator {

    public final ValueNode source;
    public int index;

    public CharSequenceIterator(ValueNode source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < source.content.length();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Each element is a new ValueNode holding the index as decimal text, so content "abc"
        // yields "0", "1" and "2".
        ValueNode charWrapper = new ValueNode(String.valueOf(index));
        this.index++;
        return charWrapper;
    }
}
