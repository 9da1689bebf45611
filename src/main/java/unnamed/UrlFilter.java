package unnamed;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds the patterns and a mode flag. In whitelist mode only matching URLs pass; otherwise
 * matching URLs are blocked.
 */
public class UrlFilter {
    public List<String> patterns;
    public boolean whitelist;

    public UrlFilter(List<String> patterns, boolean whitelist) {
        this.patterns = patterns;
        this.whitelist = whitelist;
    }

    public List<String> getPatterns() {
        return patterns;
    }

    public boolean isWhitelist() {
        return whitelist;
    }

    /**
     * Returns true if the given URL should be allowed to load.
     *
     * In case of whitelist, the url is allowed only if it matches one of the patterns.
     * Otherwise, a url that matches a pattern is denied and any other url is allowed.
     *
     * @param url URL to be checked.
     * @return True if allowed, false otherwise.
     */
    public boolean isAllowed(String url) {
        // Only the URL is lower-cased; patterns are used as given, so a pattern with capital
        // letters will not match.
        String urlToCheck = url.toLowerCase();
        boolean inFilter = false;
        for (String pattern : patterns) {
            if (matchesUrl(pattern, urlToCheck)) {
                inFilter = true;
                break;
            }
        }
        // A URL is allowed when the match result equals the mode. With an empty pattern list,
        // everything is allowed in blocklist mode and nothing in whitelist mode.
        return whitelist == inFilter;
    }

    /**
     * Returns true if the given URL should be blocked.
     *
     * In case of whitelist, the url is blocked unless it matches one of the patterns.
     * Otherwise, a url that matches a pattern is blocked and any other url is not.
     *
     * @param url URL to be checked.
     * @return True if blocked, false otherwise.
     */
    public boolean isBlocked(String url) {
        String urlToCheck = url.toLowerCase();
        for (String pattern : patterns) {
            if (matchesUrl(pattern, urlToCheck)) {
                return !whitelist;
            }
        }
        // Without a match the URL is blocked only in whitelist mode, so isBlocked always returns
        // the opposite of isAllowed.
        return whitelist;
    }

    /**
     * Uses a regex to check if a pattern matches a URL or not.
     * The regex allows the pattern to match URLs that looks like:
     * HOSTNAME
     * www.HOSTNAME
     * DOMAIN.HOSTNAME
     * optionally preceded by http://, https:// or ftp://
     *
     * Also, it does not matter if some text is added after the URL:
     * www.HOSTNAME/texto
     *
     * @param pattern The pattern to be used to compare the URL.
     * @param url The URL to be checked agains the pattern.
     * @return True if the pattern matches the URL, false otherwise.
     */
    public final boolean matchesUrl(String pattern, String url) {
        // In whitelist mode the pattern must end the host, so a foreign host or path that holds
        // it is not let through; a blocklist pattern still matches anywhere after a dot.
        String before = whitelist ? "([^/?#@:]+\\.)?" : "(.*\\.)?";
        String after = whitelist ? "([/?#:].*)?" : ".*";
        Pattern patternRegex = Pattern.compile("((http[s]?://)|(ftp://))?(www\\.)?" + before + Pattern.quote(pattern) + after);
        return patternRegex.matcher(url).matches();
    }
}
