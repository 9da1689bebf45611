/*
 * Describes an HTTP authentication scheme. processChallenge takes a challenge header element and
 * may throw on a malformed one. The accessors expose the scheme name, realm and named parameters,
 * and the deprecated authenticate builds a header element from credentials and a request context.
 */
package unnamed;

import ch.boye.httpclientandroidlib.auth.AuthenticationException;
import ch.boye.httpclientandroidlib.auth.MalformedChallengeException;

public interface AuthChallengeHandler {

    String getSchemeName();

    String getRealm();

    String getParameter(String paramString);

    boolean isComplete();

    boolean isConnectionBased();

    void processChallenge(HeaderElement paramHeaderElement)
            throws MalformedChallengeException;

    @Deprecated
    HeaderElement authenticate(AuthCredentials header, RequestContext context)
            throws AuthenticationException;

}
