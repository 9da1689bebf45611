package unnamed;

public class LogMessageFormatter {

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, String value) {
        return text + value;
    }
}
