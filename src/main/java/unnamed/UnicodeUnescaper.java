package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class providing methods for unescaping unicode escape sequences, in the
 * form of a backslash, a "u" and four hex digits.
 */
public final class UnicodeUnescaper {
    public static final Pattern UNICODE_ESCAPE_PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    /**
     * Returns the unescaped version of the provided string according to its unicode escape
     * sequences, except for 0x5C (backslash), which is written back as an escaped backslash.
     *
     * @param inputString the string to scan for unicode escape
     *     sequences.
     * @return the unescaped version of the string.
     */
    public static String unescape(String inputString) {
        // Null and empty input are returned as is.
        if (TextUtils.isEmpty(inputString)) {
            return inputString;
        }

        Matcher matcher = UNICODE_ESCAPE_PATTERN.matcher(inputString);

        // Created lazily, so input with no escapes is returned as the same instance.
        StringBuilder buffer = null;
        int endLastMatch = 0;
        int startOfMatch;

        // While there is an unprocessed match.
        while (matcher.find()) {
            if (buffer == null) {
                buffer = new StringBuilder();
            }

            // Scan backward for the current number of backslashes in a contiguous backslash sequence.
            // startOfMatch is the index of the backslash that starts the 6-char sequence.
            startOfMatch = matcher.start();
            int prev;
            for (prev = startOfMatch; prev >= 0 && inputString.charAt(prev) == '\\'; --prev) {}

            // An odd run of backslashes means the last one starts an escape; an even run means
            // that backslash is itself escaped and the sequence is left as is.
            if ((startOfMatch - prev) % 2 != 0) {
                // Hex digits to code point.
                int value = Integer.parseInt(matcher.group().substring(2), 16);

                buffer.append(inputString, endLastMatch, matcher.start());

                if (value == 0x5C) {
                    // Backslashes stay escaped.
                    buffer.append("\\\\");
                } else {
                    // Four hex digits never exceed 0xFFFF, so this appends exactly one char; lone
                    // surrogate values pass through unchanged.
                    buffer.append(Character.toChars(value));
                }
                // Only converted escapes advance this, so a skipped sequence is copied verbatim by
                // the next append.
                endLastMatch = matcher.end();
            }
        }

        if (buffer == null) {
            return inputString;
        } else {
            // Copies the tail after the last conversion. If every match was skipped, this copies
            // the whole input.
            if (endLastMatch < matcher.regionEnd()) {
                buffer.append(inputString, endLastMatch, matcher.regionEnd());
            }
            return buffer.toString();
        }
    }
}
