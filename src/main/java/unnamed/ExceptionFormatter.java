package unnamed;

public class ExceptionFormatter {

    /** The message after the builder's text, e.g. "… Error: " + e. */
    public static String format(Exception e, StringBuilder builder) {
        return builder.append(e).toString();
    }
}
