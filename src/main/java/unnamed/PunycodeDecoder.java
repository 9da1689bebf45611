/*
 * Decodes Punycode domain names. decodeDomain splits on dots and decodes labels that carry the
 * lowercase xn-- prefix. decodeLabel reads variable-length base-36 integers, each advancing the
 * code point n and choosing an insertion index, with adapt retuning the thresholds after each
 * insertion.
 */
package unnamed;

import java.util.StringTokenizer;

public class PunycodeDecoder {
    public static final int BASE = 36;
    public static final int TMIN = 1;
    public static final int TMAX = 26;
    public static final int SKEW = 38;
    public static final int DAMP = 700;
    public static final int INITIAL_BIAS = 72;
    public static final int INITIAL_N = 128;
    public static final char DELIMITER = '-';
    public static final String ACE_PREFIX = "xn--";

    public String decodeDomain(String domain) {
        StringBuilder decoded = new StringBuilder(domain.length());
        // StringTokenizer drops empty tokens, so "a..b" becomes "a.b" and leading or trailing dots
        // vanish.
        StringTokenizer tokens = new StringTokenizer(domain, ".");
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (decoded.length() > 0) {
                decoded.append('.');
            }
            if (token.startsWith(ACE_PREFIX)) {
                token = decodeLabel(token.substring(4));
            }
            decoded.append(token);
        }
        return decoded.toString();
    }

    // Bias adaptation after each decoded code point
    public final int adapt(int delta, int length, boolean isFirst) {
        delta = isFirst ? delta / DAMP : delta / 2;
        delta += delta / length;
        int k = 0;
        // 455 is (BASE - TMIN) * TMAX / 2 and 35 is BASE - TMIN. Example: adapt(1000, 1, true)
        // gives 1000/700 = 1, then 1 + 1 = 2, and returns 2 * 36 / 40 = 1.
        while (delta > 455) {
            delta /= 35;
            k += 36;
        }
        return k + (delta * 36) / (delta + 38);
    }

    public String decodeLabel(String label) {
        StringBuilder output = new StringBuilder(label.length());
        // 45 is '-': basic characters before the last delimiter are copied as is, and with no
        // delimiter the whole label is read as digits.
        int posDelim = label.lastIndexOf(45);
        if (posDelim != -1) {
            output.append(label.subSequence(0, posDelim));
            label = label.substring(posDelim + 1);
        }
        int n = INITIAL_N;
        int bias = INITIAL_BIAS;
        int baseDigit = 0;

        while (label.length() > 0) {
            int basePos = baseDigit;
            int w = 1;
            for (int k = BASE; label.length() != 0; k = k + BASE) {
                char letter = label.charAt(0);
                label = label.substring(1);
                int digit = digitValue(letter);
                basePos = basePos + w * digit;
                int threshold = k <= bias + 1 ? 1 : (k >= bias + 26 ? TMAX : k - bias);
                if (digit < threshold) {
                    break;
                }
                w *= BASE - threshold;
            }

            // Example: basePos 7 with an output length of 2 gives len 3, so n grows by 2 and the
            // new character is inserted at index 1.
            int len = output.length() + 1;
            bias = adapt(basePos - baseDigit, len, baseDigit == 0);
            n += basePos / len;
            baseDigit = basePos % len;
            output.insert(baseDigit, (char) n);
            baseDigit++;
        }

        return output.toString();
    }

    public final int digitValue(char letter) {
        if (letter >= 'A' && letter <= 'Z') {
            return letter - 65;
        } else if (letter >= 'a' && letter <= 'z') {
            return letter - 97;
        } else if (letter >= '0' && letter <= '9') {
            return letter - 48 + 26;
        } else {
            throw new IllegalArgumentException("illegal digit: " + letter);
        }
    }
}
