package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The session's custom keys and breadcrumbs, kept for crash reports: whether the device is active,
 * who is logged in, the user id, the current step.
 */
public class SessionState {

    public static final SessionState instance = new SessionState();

    public final Map<String, Object> keys = new HashMap<>();
    public final List<String> breadcrumbs = new ArrayList<>();
    public String deleteId;

    public static SessionState getInstance() {
        return instance;
    }

    public synchronized void putFlag(String key, boolean value) {
        keys.put(key, value);
    }

    public synchronized void putString(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setDeleteId(String id) {
        deleteId = id;
    }

    public synchronized void log(String message) {
        breadcrumbs.add(message);
    }
}
