/*
 * Parses incoming strings into Long values for a za6 owned by a wa6. A failed parse calls c() and
 * yields null.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Value parsed from a {@link String} into a {@link Long}.
 */
public final class LongField extends za6
{
    public LongField(
            final wa6 owner,
            final String path,
            final Long initialValue,
            final boolean immutable) {
        super(owner, path, initialValue, true, null);
    }

    @Override
    @Nullable
    public final Object a(Object value) {
        Long result;
        try {
            // A null string also ends in the catch, because parseLong throws NumberFormatException
            // for it. A value that is not a String throws ClassCastException, which is not caught.
            result = Long.parseLong((String) value);
        } catch(NumberFormatException ex) {
            c();
            result = null;
        }
        return result;
    }
}
