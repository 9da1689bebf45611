package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The parent's keyword filters: a text matches when any of them is found in it, ignoring case.
 */
public class KeywordMatcher {

    public final List<Pattern> patterns = new ArrayList<>();

    public KeywordMatcher(List<String> regexes) {
        for (String regex : regexes) {
            try {
                patterns.add(Pattern.compile(regex, Pattern.CASE_INSENSITIVE));
            } catch (PatternSyntaxException e) {
                patterns.add(Pattern.compile(Pattern.quote(regex), Pattern.CASE_INSENSITIVE));
            }
        }
    }

    public boolean matches(String text) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(text).find()) return true;
        }
        return false;
    }
}
