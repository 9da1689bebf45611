package unnamed;

public class IntFormatter {

    public static String format(int value, String suffix) {
        return value + suffix;
    }
}
