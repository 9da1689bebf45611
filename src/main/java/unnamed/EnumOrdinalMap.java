/*
 * A lookup table from enum ordinal to a switch case number, filled once when the class loads.
 */
package unnamed;

/**
 * Switch map from the ordinals of a seven-constant enum to case labels.
 */
public final class EnumOrdinalMap {

    /**
     * Indexed by ordinal 0 to 6. Example: ordinal 3 maps to case 1 and ordinal 0 to case 6, so a
     * switch on the constant with ordinal 0 jumps to case 6.
     */
    public static final int[] ordinalMap;

    static {
        // Runs before the table is built, so any side effects of od6.a() happen at class load.
        od6.a();
        ordinalMap = new int[7];
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError in one leaves the
            // remaining entries still filled.
            ordinalMap[3] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
    }
}
