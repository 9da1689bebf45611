/*
 * Adds four ints with plain int arithmetic, so overflow wraps.
 */
package unnamed;

public final class IntMath {
    public static int sum (int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
