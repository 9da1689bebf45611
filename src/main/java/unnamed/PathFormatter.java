/*
 * Builds a path string starting with $ from parallel arrays of segment kinds, names and indices,
 * reading only the first segmentCount entries.
 */
package unnamed;

public final class PathFormatter {
    public static final int KIND_ARRAY_INDEX = 1;
    public static final int KIND_LIST_INDEX = 2;
    public static final int KIND_FIELD = 3;
    public static final int KIND_PROPERTY = 4;
    public static final int KIND_MEMBER = 5;
    // Kinds that add nothing to the path.
    public static final int KIND_SILENT_FIRST = 6;
    public static final int KIND_SILENT_SECOND = 7;
    public static final int KIND_SILENT_THIRD = 8;

    /**
     * Index kinds append [n], and name kinds append .name, with a null name giving a bare dot.
     * Kinds 6 to 8 and unknown kinds append nothing. Kinds {3,1}, names {"a",null} and indices
     * {0,2} give $.a[2].
     */
    public static String formatPath(int segmentCount, int[] kinds, String[] names, int[] indices) {
        StringBuilder path = new StringBuilder("$");
        for (int i = 0; i < segmentCount; i++) {
            int kind = kinds[i];
            if (kind == KIND_ARRAY_INDEX || kind == KIND_LIST_INDEX) {
                path.append('[').append(indices[i]).append(']');
            } else if (kind == KIND_FIELD || kind == KIND_PROPERTY || kind == KIND_MEMBER) {
                path.append('.').append(names[i] != null ? names[i] : "");
            }
        }
        return path.toString();
    }
}
