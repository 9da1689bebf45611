/*
 * Extends the base HTTP client with its own connection manager and proxy settings. Each
 * constructor registers plain HTTP on port 80 and HTTPS on port 443. The HTTPS socket factory is
 * built from a key store and a trust manager taken from that store, and the default key store is
 * loaded from a raw resource as a BKS store. Proxy settings live both in the client parameters
 * under http.route.default-proxy and in the proxyHost and proxyType fields, and
 * createRequestDirector reads the fields to choose a SOCKS connection operator.
 */
package unnamed;

import android.content.Context;

import ch.boye.httpclientandroidlib.HttpHost;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ProxyAwareHttpClient extends BaseHttpClient {

    public static final String KEYSTORE_TYPE = "BKS";
    public static final String KEYSTORE_PASSWORD = "changeit";
    public static final String SOCKS_TYPE = "socks";
    public static final String HTTP_TYPE = "http";
    public final Context context;
    /**
     * Non-null only after setProxy has enabled a SOCKS proxy; set back to null by clearProxy or by
     * disabling.
     */
    public HttpHost proxyHost;
    public String proxyType;
    public ConnectionManager connectionManager;
    public TrustManager trustManager;
    public KeyStoreSocketFactory sslSocketFactory;

    public ProxyAwareHttpClient(Context context) {
        this.context = context;
        this.connectionManager = new ConnectionManager();
        this.connectionManager.register(new Scheme("http", 80, new PlainSocketFactory()));
        try {
            KeyStore keyStore = loadKeyStore();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    // The stored trust manager is the factory's first one whenever any returned
                    // manager is an X509TrustManager, and it stays null if none is.
                    this.trustManager = trustManagerFactory.getTrustManagers()[0];
                }
            }
            this.sslSocketFactory = new KeyStoreSocketFactory(context, trustManager, keyStore, KEYSTORE_PASSWORD);
            this.connectionManager.register(new Scheme("https", 443, sslSocketFactory));

        } catch (Exception e) {
            // Any key store, trust or socket setup failure surfaces as an AssertionError, so
            // construction never completes with HTTPS unregistered.
            throw new AssertionError(e);
        }
    }

    public ProxyAwareHttpClient(Context context, KeyStore keyStore) {
        this.context = context;
        this.connectionManager = new ConnectionManager();
        this.connectionManager.register(new Scheme("http", 80, new PlainSocketFactory()));
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    this.trustManager = trustManagerFactory.getTrustManagers()[0];
                }
            }
            this.sslSocketFactory = new KeyStoreSocketFactory(context, trustManager, keyStore, KEYSTORE_PASSWORD);
            this.connectionManager.register(new Scheme("https", 443, sslSocketFactory));

        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static public HttpHost proxyHostOf(ProxyAwareHttpClient httpClient) {
        return httpClient.proxyHost;
    }

    @Override
    public RequestDirector createRequestDirector() {
        // With no proxy host and no proxy type, the default director is used.
        if (this.proxyHost == null && proxyType == null)
            return new DefaultRequestDirector(getParams(), connectionManager);
        // A SOCKS proxy gets a director whose connection operator is built from the proxy host's
        // fields; every other case, including an HTTP proxy, gets the default director.
        if (this.proxyHost != null && proxyType.equalsIgnoreCase(SOCKS_TYPE))
            return new DefaultRequestDirector(getParams(), connectionManager) {
                @Override
                public HttpConnectionOperator createConnectionOperator(ConnectionManager connManager) {
                    return new SocksConnectionOperator(connManager, proxyHost.a, proxyHost.c);
                }
            };
        return new DefaultRequestDirector(getParams(), connectionManager);
    }

    public void clearProxy() {
        // Removes the route parameter and proxyHost but leaves proxyType unchanged.
        getParams().removeParameter("http.route.default-proxy");
        this.proxyHost = null;
    }

    public TrustManager getTrustManager() {
        return this.trustManager;
    }

    public final KeyStore loadKeyStore() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
        // KeyStore.getInstance throws KeyStoreException if no installed provider supports the BKS
        // type; the raw resource is read with the class's password constant.
        keyStore.load(this.context.getResources().openRawResource(LibraryR.raw.debiancacerts), KEYSTORE_PASSWORD.toCharArray());
        return keyStore;
    }

    public void setProxy(boolean enable, String proxyType, String host, int port) {
        HttpHost httpHost;
        if (enable) {
            this.proxyType = proxyType;
            // The proxy type string is also used as the host's scheme, so a SOCKS proxy gets the
            // scheme socks.
            httpHost = new HttpHost(host, port, proxyType);
            getParams().setParameter("http.route.default-proxy", httpHost);
            // only a SOCKS proxy is kept as the client's own proxy host
            if (!proxyType.equalsIgnoreCase(SOCKS_TYPE))
                return;
        } else {
            getParams().removeParameter("http.route.default-proxy");
            httpHost = null;
        }
        this.proxyHost = httpHost;
    }
}
