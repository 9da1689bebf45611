package unnamed;

import java.util.Map;

/**
 * What the parent-account tasks report to the login screen.
 */
public interface AuthCallback {

    /** Answer of the account activation: status code, body, mail, password. */
    void onTaskResult(int code, Map<String, Object> body, String mail, String password);

    /** Answer of the parent registration: status code, raw body, the body's fields. */
    void onServerResponse(int code, String rawData, Map<String, Object> params);

    /** Status of a parent's mail (check mail). */
    void onStatusResult(String mail, int status);
}
