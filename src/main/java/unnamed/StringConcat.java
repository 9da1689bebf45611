/*
 * Joins two or three strings into a StringBuilder, so callers can keep appending before
 * converting.
 */
package unnamed;

public final class StringConcat {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder concat(String first, String second, String third) {
        return (new StringBuilder(first)).append(second).append(third);
    }
}
