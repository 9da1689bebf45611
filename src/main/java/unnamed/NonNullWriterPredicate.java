/*
 * Predicate that passes non-null Writers; the cast makes any other non-null argument throw
 * ClassCastException.
 */
package unnamed;

import java.io.Writer;
import java.util.function.Predicate;

public final class NonNullWriterPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return (Writer) obj != null;
    }
}
