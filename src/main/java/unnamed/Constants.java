package unnamed;

public class Constants {

    /** The parent's user name in the preferences. */
    public static final String USERNAME_KEY = "user";
}
