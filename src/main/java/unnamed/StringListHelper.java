package unnamed;

/**
 * Lists kept in one string, each entry followed by its separator ("a;b;c;").
 */
public class StringListHelper {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Enters an item whose time is spent: the list with the entry and its separator at the end,
     * unless it already holds it.
     */
    public static String addEntry(String list, String entry, String separator) {
        String item = entry + separator;
        return list.startsWith(item) || list.contains(separator + item) ? list : list + item;
    }
}
