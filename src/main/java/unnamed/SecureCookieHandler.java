package unnamed;

import ch.boye.httpclientandroidlib.cookie.MalformedCookieException;

/**
 * Handles the secure attribute of cookies.
 */
@EntryAnnotation
public class SecureCookieHandler extends CookieAttributeHandlerBase {

    @Override
    public boolean match(final Cookie cookie, final CookieOrigin origin) {
        Preconditions2.check(cookie, "Cookie");
        Preconditions2.check(origin, "Cookie origin");

        // A cookie that is not secure always matches. A secure one matches only when the
        // origin is secure.
        return !cookie.isSecure() || origin.secure;
    }

    @Override
    public void parse(final SetCookie cookie, final String value) throws MalformedCookieException {
        Preconditions2.check(cookie, "Cookie");

        // The attribute's value is ignored; its presence alone marks the cookie secure.
        cookie.setSecure(true);
    }

}
