/*
 * IOPredicate that is true only for null. The and, or, negate and asPredicate overrides just call
 * the IOPredicate defaults, so combining it behaves as for any IOPredicate.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.io.function.IOPredicate;

/**
 * Tests whether an object is {@code null}.
 */
public final class NullPredicate implements IOPredicate<Object> {

    @Override
    public IOPredicate<Object> and(IOPredicate<? super Object> other) {
        return IOPredicate.super.and(other);
    }

    @Override
    public Predicate<Object> asPredicate() {
        return IOPredicate.super.asPredicate();
    }

    @Override
    public IOPredicate<Object> negate() {
        return IOPredicate.super.negate();
    }

    @Override
    public IOPredicate<Object> or(IOPredicate<? super Object> other) {
        return IOPredicate.super.or(other);
    }

    @Override
    public final boolean test (final Object obj) {

        // A reference comparison, so no method of obj is called and nothing is thrown.
        return obj == null;
    }
}
