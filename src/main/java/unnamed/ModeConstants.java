/*
 * Holds short mode values; the default equals MODE_NONE, which is 0.
 */
package unnamed;

public class ModeConstants {

    public static final short MODE_NONE = 0;
    public static final short MODE_ENABLED = 1;
    public static final short MODE_DEFAULT = MODE_NONE;

}
