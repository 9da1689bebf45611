package unnamed;

public class UiFlags {

    /** Whether the web views hide the system bars. */
    public static boolean fullscreen = false;
}
