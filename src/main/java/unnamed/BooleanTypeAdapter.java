/*
 * Converts a string field value to a Boolean by matching the true and false patterns. Anything
 * else is reported as invalid and gives null.
 */
package unnamed;

import javax.annotation.Nullable;

public final class BooleanTypeAdapter extends AbstractField
{
    @Override
    @Nullable
    public final Object convert(final Object o) {
        final Boolean noValue = null;

        // The true pattern is tested first, so a string that matches both patterns yields TRUE.
        if (FlagPatterns.TRUE_PATTERN.matcher((CharSequence)o).matches()) {
            return Boolean.TRUE;
        }
        else {
            if (FlagPatterns.FALSE_PATTERN.matcher((CharSequence)o).matches()) {
                return Boolean.FALSE;
            }
            this.reportInvalidValue();
            // Throws ClassCastException for a value that is not a String.
            final String value = (String)o;
            return noValue;
        }
    }

    public BooleanTypeAdapter(final FieldOwner owner, final String s, final Boolean b, final boolean b2) {
        // The last argument is ignored; true and null always go to the base constructor.
        super(owner, s, b, true, null);
    }
}
