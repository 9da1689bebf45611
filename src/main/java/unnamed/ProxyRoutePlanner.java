/*
 * Plans routes by asking a ProxySelector which proxies apply to the target and turning the chosen
 * one into an HttpHost. determineProxy converts the target to a URI and passes the selector's list
 * to selectProxy. It returns a host only for an HTTP proxy, and a direct choice yields null. When
 * no selector is given, the system default selector is used.
 */
package unnamed;

import ch.boye.httpclientandroidlib.HttpException;
import ch.boye.httpclientandroidlib.HttpHost;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Route planner that picks the proxy for a target from a {@link ProxySelector}.
 */
@EntryAnnotation
public class ProxyRoutePlanner extends BaseRoutePlanner {

    public final ProxySelector proxySelector;

    public ProxyRoutePlanner(final SchemeTable schreg,
                             final ProxySelector prosel) {
        super(schreg);
        this.proxySelector = (prosel != null) ? prosel : ProxySelector.getDefault();
    }

    public ProxyRoutePlanner(final ProxySelector prosel) {
        this(null, prosel);
    }


    /**
     * SOCKS entries are skipped, and an empty list or one holding only SOCKS proxies gives
     * NO_PROXY; for the list [SOCKS, HTTP a, DIRECT] the result is HTTP a.
     */
    public final Proxy selectProxy(final List<Proxy> proxies) {

        Proxy result = null;

        // take the first direct or HTTP entry of the list
        for (int i = 0; (result == null) && (i < proxies.size()); i++) {

            final Proxy p = proxies.get(i);
            switch (p.type()) {
                case DIRECT:
                case HTTP:
                    result = p;
                    break;

                default:
                    break;
            }
        }

        if (result == null) {
            result = Proxy.NO_PROXY;
        }

        return result;
    }

    /**
     * An unresolved address keeps its host name, so no lookup is made; a resolved one uses its
     * literal IP address.
     */
    public final String toHostString(final InetSocketAddress isa) {
        return (isa.isUnresolved()) ? isa.getHostName()
                : isa.getAddress().getHostAddress();
    }

    @Override
    public HttpHost determineProxy(final HttpHost target,
                                   final HttpRequestMessage request,
                                   final HttpExecutionContext context)
            throws HttpException {


        URI targetURI = null;

        try {
            targetURI = new URI(target.f());
        } catch (final URISyntaxException usx) {
            // A host that cannot form a valid URI stops planning with an HttpException that wraps
            // the syntax error.
            throw new HttpException("Cannot convert host to URI: " + target, usx);
        }

        final List<Proxy> proxies = this.proxySelector.select(targetURI);

        final Proxy p = selectProxy(proxies);
        final Proxy.Type ptype = p.type();
        HttpHost result = null;

        if (ptype == Proxy.Type.HTTP) {
            // convert the socket address to an HttpHost
            if (!(p.address() instanceof InetSocketAddress))
                throw new HttpException
                        ("Unable to handle non-Inet proxy address: " + p.address());

            final InetSocketAddress isa = (InetSocketAddress) p.address();
            result = new HttpHost(toHostString(isa),
                    isa.getPort(), null);
        }

        return result;
    }

}
