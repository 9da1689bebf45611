/*
 * Configures an HTTP client base class with fixed default parameters and a fixed chain of request
 * and response interceptors. The constructors forward an optional connection manager and parameter
 * set to the superclass, passing null for whichever is omitted. createParams builds a synchronized
 * parameter object and fills it through applyDefaultParams, which other code can also call to
 * prepare its own parameters. createProcessor assembles interceptors for default headers, content,
 * target host, connection control, user agent, expect-continue, cookies and authentication.
 */
package unnamed;

import ch.boye.httpclientandroidlib.HttpVersion;
import ch.boye.httpclientandroidlib.params.SyncBasicHttpParams;

@Deprecated
@ThreadSafeMarker
public class BaseHttpClient extends HttpClientBase {

    public BaseHttpClient() {
        super(null, null);
    }

    public BaseHttpClient(final ClientConnManager conman) {
        super(conman, null);
    }

    public BaseHttpClient(final HttpParameters params) {
        super(null, params);
    }

    public BaseHttpClient(final ClientConnManager conman, final HttpParameters params) {
        super(conman, params);
    }

    /**
     * Sets the default parameters for HTTP.
     *
     * @param params Parameters instance into which default parameters need to be set.
     */
    public static void applyDefaultParams(final HttpParameters params) {

        ProtocolParams.setVersion(params, HttpVersion.g);

        ProtocolParams.setContentCharset(params, CharsetConstants.DEFAULT_CHARSET.name());
        // TCP_NODELAY is enabled so small writes go out at once instead of being held back by
        // Nagle buffering.
        ConnectionParams.setTcpNoDelay(params, true);

        ConnectionParams.setSocketBufferSize(params, 8192);

        ProtocolParams.setUserAgent(params, ClientInfo.USER_AGENT);

    }

    @Override
    public ProcessorChain createProcessor() {
        final ProcessorChain proc = new ProcessorChain();

        proc.addRequestInterceptor(new DefaultHeadersInterceptor(null));
        proc.addRequestInterceptor(new ContentInterceptor(false));
        proc.addRequestInterceptor(new TargetHostInterceptor());
        proc.addRequestInterceptor(new ConnControlInterceptor());
        proc.addRequestInterceptor(new UserAgentInterceptor(null));
        proc.addRequestInterceptor(new ExpectContinueInterceptor(false));
        proc.addRequestInterceptor(new AddCookiesInterceptor());

        proc.addResponseInterceptor(new ProcessCookiesInterceptor());

        // The three authentication request interceptors are registered after the cookie
        // interceptors and complete the request chain.
        proc.addRequestInterceptor(new AuthCacheInterceptor());
        proc.addRequestInterceptor(new TargetAuthInterceptor());
        proc.addRequestInterceptor(new ProxyAuthInterceptor());
        return proc;
    }

    @Override
    public HttpParameters createParams() {
        final SyncBasicHttpParams params = new SyncBasicHttpParams();
        applyDefaultParams(params);
        return params;
    }

}
