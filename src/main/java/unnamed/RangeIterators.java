/*
 * Builds an h92 from the two bounds and returns its c92 iterator.
 */
package unnamed;

public final class RangeIterators {

    public static c92 rangeIterator(int startInclusive, int endExclusive) {
        return new h92(startInclusive,endExclusive).iterator();
    }
}
