package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parent's web rules: exceptions (address to allowed or not) and the listed addresses.
 */
public class RuleSet {

    /** Address to true (allowed) or false (blocked). */
    public final Map<String, Boolean> exceptions = new HashMap<>();
    public final List<String> webs = new ArrayList<>();

    public RuleSet(Map<String, Boolean> exceptions) {
        this.exceptions.putAll(exceptions);
    }

    public void addWebList(UrlFilter list) {
        webs.addAll(list.getPatterns());
    }

    public boolean isBlocked(String url) {
        for (Map.Entry<String, Boolean> e : exceptions.entrySet()) {
            if (!e.getValue() && url.contains(e.getKey())) return true;
        }
        for (String web : webs) {
            if (url.contains(web)) return true;
        }
        return false;
    }

    public boolean isAllowed(String url) {
        for (Map.Entry<String, Boolean> e : exceptions.entrySet()) {
            if (e.getValue() && new UrlFilter(null, true).matchesUrl(e.getKey(), url)) return true;
        }
        return false;
    }
}
