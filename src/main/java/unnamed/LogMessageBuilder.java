package unnamed;

public class LogMessageBuilder {

    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    public static String build(StringBuilder builder, String middle, String end) {
        return concat(builder, middle, end);
    }

    public static String appendAndBuild(StringBuilder builder, String middle, String end) {
        return concat(builder, middle, end);
    }
}
