package unnamed;

/**
 * Lists kept in one string, each entry followed by its separator ("a;b;c;").
 */
public class StringListHelper {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The list without the first entry equal to entry, with its separator.
     */
    public static String removeEntry(String list, String entry, String separator) {
        String item = entry + separator;
        if (list.startsWith(item)) {
            return list.substring(item.length());
        }
        int index = list.indexOf(separator + item);
        return index < 0 ? list : list.substring(0, index + separator.length()) + list.substring(index + separator.length() + item.length());
    }
}
