/*
 * Each instance configures one OkHttpClient builder and one Retrofit builder, then turns them into
 * service proxies in three flavours: bearer token, HTTP Basic client credentials, or no added
 * authorization. A constructor or one of the setup methods must fill both fields first, because
 * every create method builds from them. The setup methods differ in timeout, in whether
 * AuthInterceptor is added, and in where the base URL comes from. Each create call builds a new
 * client and rebinds the shared Retrofit builder to it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evralio.launcher_reloaded.LauncherApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over an OkHttpClient. The base URL comes from the stored "end_point"
 * preference or a fixed address.
 */
public class ServiceClientFactory {

    /**
     * Identifier and secret pairs for Basic auth. createBasicAuthService picks the device pair
     * once the "loged" preference is true, and the user pair otherwise.
     */
    public static final String USER_CLIENT = "userclient";
    public static final String USER_CLIENT_SECRET = "<USER_CLIENT_SECRET>";
    public static final String DEVICE_CLIENT = "deviceclient";
    public static final String DEVICE_CLIENT_SECRET = "<DEVICE_CLIENT_SECRET>";
    public static final String GRANT_PASSWORD = "password";
    public static final String GRANT_DEVICE = "device";
    public static final String GRANT_USER = "user";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CUSTOM = 1;
    public static final int MODE_PRODUCTION = 2;
    public static final int MODE_CUSTOM_URL = 3;
    /**
     * Timeouts in seconds, applied to both connect and read.
     */
    public static final Long SHORT_TIMEOUT_SECONDS = 5L;
    public static final Long LONG_TIMEOUT_SECONDS = 10L;
    public Context context;
    /**
     * Shared base builder; the create methods build from it without adding their own interceptors
     * to it.
     */
    public OkHttpClient.Builder clientBuilder;
    /**
     * Every create call rebinds this builder through client(...), so the client from the last call
     * stays attached to it.
     */
    public Retrofit.Builder retrofitBuilder;

    /**
     * Default path: 5-second timeouts, AuthInterceptor, and the stored end_point preference as the
     * base URL.
     */
    public ServiceClientFactory(Context context) {
        this.context = context;
        initFromStoredEndpoint();
    }

    /**
     * Uses the caller's builders as given; no interceptors or base URL are added.
     */
    public ServiceClientFactory(Context context, OkHttpClient.Builder clientBuilder, Retrofit.Builder retrofitBuilder) {
        this.context = context;
        this.clientBuilder = clientBuilder;
        this.retrofitBuilder = retrofitBuilder;
    }

    /**
     * MODE_CUSTOM uses the stored end point with 10-second timeouts. MODE_CUSTOM_URL uses the
     * given URL, MODE_PRODUCTION the fixed address and MODE_DEFAULT the stored end point, all
     * three with 5 seconds.
     */
    public ServiceClientFactory(Context context, int mode, String customUrl) {
        this.context = context;
        // Unknown modes leave the builders unset
        switch (mode) {
            case MODE_CUSTOM -> setupClient(HomeLauncherUtils.getPrefs(context).getString("end_point", ""), LONG_TIMEOUT_SECONDS);
            case MODE_CUSTOM_URL -> setupClient(customUrl, SHORT_TIMEOUT_SECONDS);
            case MODE_PRODUCTION -> setupClient(AppConfig.url("https://panel.example/playapi/"), SHORT_TIMEOUT_SECONDS);
            case MODE_DEFAULT -> setupClient(HomeLauncherUtils.getPrefs(context).getString("end_point", ""), SHORT_TIMEOUT_SECONDS);
        }
    }

    /**
     * Fixed-address setup with 5-second timeouts and logging, but without AuthInterceptor.
     */
    public final void setupDefaultClient() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Logging is optional: any failure while adding it is printed, and setup continues without
        // it.
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(logging);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.baseUrl(AppConfig.url("https://panel.example/playapi/"));
    }

    public void setRetrofitBuilder(Retrofit.Builder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    /**
     * Stored-endpoint setup with 10-second timeouts and without AuthInterceptor.
     */
    public final void setupClientWithTimeout10() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(logging);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());
        String baseUrl = HomeLauncherUtils.getPrefs(context).getString("end_point", "");
        // Retrofit requires a base URL that ends in '/', so one is appended when missing, e.g.
        // host/api becomes host/api/.
        if (baseUrl.endsWith("/")) {
            retrofitBuilder.baseUrl(baseUrl);
        } else {
            retrofitBuilder.baseUrl(baseUrl + "/");
        }
    }

    /**
     * Applies the given timeout in seconds to both connect and read, and builds AuthInterceptor
     * from the application context rather than this.context.
     */
    public final void setupClient(String baseUrl, Long timeout) {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor(LauncherApplication.getAppContext()));
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(logging);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());
        // With an empty URL no base URL is set, so Retrofit's build() in the create methods throws
        // IllegalStateException until a builder that has one is supplied through
        // setRetrofitBuilder.
        if (baseUrl.isEmpty()) {
            return;
        }
        if (!baseUrl.endsWith("/")) {
            retrofitBuilder.baseUrl(baseUrl + "/");
        } else {
            retrofitBuilder.baseUrl(baseUrl);
        }
    }

    /**
     * Same steps as setupClient, using the stored end_point and 5-second timeouts; the
     * one-argument constructor runs it.
     */
    public final void initFromStoredEndpoint() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor(LauncherApplication.getAppContext()));
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(logging);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());
        String baseUrl = HomeLauncherUtils.getPrefs(context).getString("end_point", "");
        if (baseUrl.isEmpty()) {
            return;
        }
        if (baseUrl.endsWith("/")) {
            retrofitBuilder.baseUrl(baseUrl);
        } else {
            retrofitBuilder.baseUrl(baseUrl + "/");
        }
    }

    /**
     * Returns a proxy whose requests carry "Authorization: Bearer" with the stored access token;
     * header() replaces any Authorization value already on the request it receives.
     */
    public <S> S createService(final Class<S> serviceClass) {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        String token = prefs.getString("accessToken", "");
        // No stored token yet: request one, then read it again
        if (token.isEmpty()) {
            new ErrorSyncer(context).requestToken(null, null);
            token = prefs.getString("accessToken", "");
        }
        // The token is captured once, so the proxy keeps sending it even if the stored token
        // changes later.
        final String finalToken = token;
        // Deriving a builder from a built client keeps the shared clientBuilder free of this
        // interceptor, so repeated calls don't stack headers.
        OkHttpClient client = clientBuilder.build().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.header("Authorization", "Bearer " + finalToken);
                return chain.proceed(requestBuilder.method(original.method(), original.body()).build());
            }
        }).build();
        return retrofitBuilder.client(client).build().create(serviceClass);
    }

    /**
     * Adds no header of its own; any interceptors already on clientBuilder, such as
     * AuthInterceptor, still apply.
     */
    public <S> S createServiceNoAuth(final Class<S> serviceClass) {
        OkHttpClient client = clientBuilder.build();
        return retrofitBuilder.client(client).build().create(serviceClass);
    }

    public <S> S createBasicAuthService(final Class<S> serviceClass) {
        String clientName, clientSecret;
        // The stored "loged" flag selects the device credentials; when the flag is absent or
        // false, the user credentials are used.
        if (HomeLauncherUtils.getPrefs(context).getBoolean("loged", false)) {
            clientName = DEVICE_CLIENT;
            clientSecret = DEVICE_CLIENT_SECRET;
        } else {
            clientName = USER_CLIENT;
            clientSecret = USER_CLIENT_SECRET;
        }
        // Encodes the name, ':' and the secret as StringListHelper.concat joins them. getBytes()
        // uses the platform default charset, and NO_WRAP keeps the Base64 text on one line, so the
        // header holds no newline.
        final String authHeader = "Basic " + Base64.encodeToString(
                StringListHelper.concat(clientName, ":", clientSecret).getBytes(), Base64.NO_WRAP);
        OkHttpClient client = clientBuilder.build().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                builder.header("Authorization", authHeader);
                builder.header("Content-type", "application/x-www-form-urlencoded");
                builder.header("Accept", "*/*");
                return chain.proceed(builder.method(original.method(), original.body()).build());
            }
        }).build();
        return retrofitBuilder.client(client).build().create(serviceClass);
    }
}
