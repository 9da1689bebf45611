package unnamed;

public class LogMessageBuilder2 {

    public static String build(String first, String second, String third) {
        return first + second + third;
    }
}
