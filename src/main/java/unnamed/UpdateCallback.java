package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The web filter's memory of addresses already judged, emptied whenever the rules change.
 */
public class UpdateCallback {

    public final Set<String> allowed = Collections.synchronizedSet(new HashSet<>());
    public final Set<String> blocked = Collections.synchronizedSet(new HashSet<>());

    public boolean isInAllowedCache(String url) {
        return allowed.contains(url);
    }

    public boolean isInBlockedCache(String url) {
        return blocked.contains(url);
    }

    public void addToBlockedCache(String url) {
        blocked.add(url);
        allowed.remove(url);
    }

    public void addBlockedUrl(String url) {
        addToBlockedCache(url);
    }
}
