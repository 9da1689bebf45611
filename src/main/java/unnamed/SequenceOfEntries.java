/*
 * Wraps a d0 and exposes each of its elements converted by wy.g; toASN1Primitive returns the
 * wrapped d0 itself.
 */
package unnamed;

public class SequenceOfEntries extends x {
    /**
     * Returns a SequenceOfEntries argument as it is and null for null; anything else is converted
     * through d0.m.
     */
    public static SequenceOfEntries getInstance(Object b) {
        if (b instanceof SequenceOfEntries) {
            return (SequenceOfEntries) b;
        }
        if (b != null) {
            return new SequenceOfEntries(d0.m(b));
        }
        return null;
    }

    public SequenceOfEntries(d0 sequence) {
        this.content = sequence;
    }

    public wy[] getEntries() {
        int count = this.content.r();
        wy[] vals = new wy[count];
        for (int i = 0; i != count; i++) {
            vals[i] = wy.g(this.content.o(i));
        }
        return vals;
    }

    @Override
    public c0 toASN1Primitive() {
        return this.content;
    }

    public d0 content;
}
