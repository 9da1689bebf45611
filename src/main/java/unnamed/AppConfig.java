package unnamed;

import java.net.URI;

/**
 * Build switches, and the one setting that points every server the app names at another machine.
 */
public class AppConfig {

    public static boolean DEBUG = false;
    public static final String CHANGE_VERSION_PREF = "changeVersion";

    /**
     * System property holding "host:port". When it is set, every host that the code names (web
     * services, panel, portal, log sink) is replaced by it; unset, the code's own hosts stay.
     */
    public static final String SERVER_PROPERTY = "launcher.server";

    public static String server() {
        String server = System.getProperty(SERVER_PROPERTY, "");
        return server.isEmpty() ? null : server;
    }

    /**
     * The URL with its scheme, host and port replaced by the setting's, as plain http.
     */
    public static String url(String url) {
        String server = server();
        if (server == null) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) rest += "?" + uri.getRawQuery();
        if (uri.getRawFragment() != null) rest += "#" + uri.getRawFragment();
        return "http://" + server + rest;
    }

    public static String host(String host) {
        String server = server();
        return server == null ? host : server.substring(0, server.lastIndexOf(':'));
    }

    public static int port(int port) {
        String server = server();
        return server == null ? port : Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
    }
}
