package unnamed;

import ch.boye.httpclientandroidlib.ProtocolException;

import java.net.URI;

/**
 * Adapts a redirect handler to the redirect policy interface.
 */
@Deprecated
@EntryAnnotation
public class RedirectStrategyWrapper implements RedirectPolicy {

    /**
     * The wrapped handler decides both whether to redirect and to where.
     */
    public final LegacyRedirectHandler delegate;


    public RedirectStrategyWrapper(final LegacyRedirectHandler strat) {
        this.delegate = strat;
    }


    // this just passes on the getLocationURI result from the redirect handler
    @Override
    public UriRequest createRedirectRequest(final HttpRequestMessage request,
                                            final HttpResponseMessage response,
                                            final HttpExecutionContext context) throws ProtocolException {
        final URI locationURI = this.delegate.getLocationURI(response, context);
        // HEAD requests are redirected as HEAD, all others as GET
        if (request.getRequestLine().getMethod().equalsIgnoreCase("HEAD")) {
            // The method check ignores case, so "head" stays HEAD, while POST, PUT and all others
            // become GET.
            return new HeadRequest(locationURI);
        } else {
            return new GetRequest(locationURI);
        }
    }

    @Override
    public boolean isRedirected(final HttpRequestMessage request,
                                final HttpResponseMessage response,
                                final HttpExecutionContext context)
            throws ProtocolException {

        // The request is not consulted; only the response and context reach the delegate.
        return this.delegate.isRedirected(response, context);
    }

    public LegacyRedirectHandler getDelegate() {
        return this.delegate;
    }

}
