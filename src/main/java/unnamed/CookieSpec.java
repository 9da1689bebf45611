/*
 * Contract for a versioned cookie policy: parse a header into cookies for an origin, validate and
 * match cookies against it, format cookies as headers, and supply a version header.
 */
package unnamed;

import ch.boye.httpclientandroidlib.cookie.MalformedCookieException;

import java.util.List;

public interface CookieSpec {

    int getVersion();

    boolean match(fd0 cookie, id0 origin);

    List<fd0> parse(ks1 header, id0 origin)
            throws MalformedCookieException;

    void validate(fd0 cookie, id0 origin)
            throws MalformedCookieException;

    List<ks1> formatCookies(List<fd0> cookies);

    ks1 getVersionHeader();

}
