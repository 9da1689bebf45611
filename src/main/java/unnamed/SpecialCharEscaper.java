/*
 * Filter that escapes newline, carriage return, double and single quotes, hyphen, slash,
 * semicolon, equals and backslash with a leading backslash; doFilterUrl applies the same escaping.
 */
package unnamed;

import org.bouncycastle.i18n.filter.Filter;

public class SpecialCharEscaper implements Filter {
    public SpecialCharEscaper() {
    }

    @Override
    public String doFilter(String s) {
        StringBuffer buf = new StringBuffer(s);

        for(int i = 0; i < buf.length(); ++i) {
            // Each replace grows the buffer by one, and the extra ++i steps past the inserted
            // character; without it a backslash would be seen again and expanded forever. Example:
            // a=b becomes a\=b, and a newline becomes the two characters backslash and n.
            switch(buf.charAt(i)) {
                case '\n':
                    buf.replace(i, i + 1, "\\n");
                    ++i;
                    break;
                case '\r':
                    buf.replace(i, i + 1, "\\r");
                    ++i;
                    break;
                case '"':
                    buf.replace(i, i + 1, "\\\"");
                    ++i;
                    break;
                case '\'':
                    buf.replace(i, i + 1, "\\'");
                    ++i;
                    break;
                case '-':
                    buf.replace(i, i + 1, "\\-");
                    ++i;
                    break;
                case '/':
                    buf.replace(i, i + 1, "\\/");
                    ++i;
                    break;
                case ';':
                    buf.replace(i, i + 1, "\\;");
                    ++i;
                    break;
                case '=':
                    buf.replace(i, i + 1, "\\=");
                    ++i;
                    break;
                case '\\':
                    buf.replace(i, i + 1, "\\\\");
                    ++i;
            }
        }

        return buf.toString();
    }

    @Override
    public String doFilterUrl(String s) {
        return this.doFilter(s);
    }
}
