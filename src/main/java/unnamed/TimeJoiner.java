package unnamed;

public class TimeJoiner {

    public static String join(String first, String second) {
        return first + second;
    }
}
