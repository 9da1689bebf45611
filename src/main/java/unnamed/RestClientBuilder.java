/*
 * Extends Retrofit's RestAdapter.Builder to add a bearer token to every request. A static
 * SharedPreferences supplies the token and chooses the client name. build() installs the auth
 * interceptor last. The overridden setters only narrow the return type, except the setClient pair,
 * which also records the client for getClient. Tenant, endpoint and token fields are kept for
 * their getters.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.Profiler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

public class RestClientBuilder extends RestAdapter.Builder {

    public static final String DEVICE_CLIENT = "deviceclient";
    public static final String DEVICE_CLIENT_TAG = "";

    public static final String USER_CLIENT = "userclient";
    public static final String USER_CLIENT_TAG = "";

    /**
     * Static, so all builders and interceptors share it. setPreferences must run before
     * getClientName, getClientTag or any request, or those calls throw NullPointerException.
     */
    public static SharedPreferences preferences;

    public Client client;
    public String endpoint;
    public String tenant;
    public String token;

    public class AuthInterceptor implements RequestInterceptor {

        public String currentToken;

        @Override
        public void intercept(RequestFacade request) {
            // Read on every request rather than at build time, so a token saved later is used
            // without rebuilding. A missing key falls back to the default, and no header is added.
            currentToken = preferences.getString("accessToken","");

            if (!currentToken.isEmpty())
                request.addHeader("Authorization", "Bearer " + currentToken);
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * A true loged value selects the device client name. False or absent selects the user client
     * name.
     */
    public static String getClientName() {
        return preferences.getBoolean("loged",false)?DEVICE_CLIENT:USER_CLIENT;
    }

    public static String getClientTag() {
        return preferences.getBoolean("loged", false)?DEVICE_CLIENT_TAG:USER_CLIENT_TAG;
    }

    public Client getClient() {
        return client;
    }

    @Override
    public RestAdapter build() {
        // Keeps getClient non-null after build by storing a new OkClient when no client was set.
        if(client == null) {
            client = new OkClient();
        }

        // Set last, so it replaces any interceptor passed to setRequestInterceptor before build.
        this.setRequestInterceptor(new AuthInterceptor());

        return super.build();
    }

    public String getTenant() {
        return tenant;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getToken() {
        return token;
    }

    @Override
    public RestClientBuilder setClient(Client.Provider clientProvider) {
        this.client = clientProvider.get();
        return (RestClientBuilder)super.setClient(clientProvider);
    }

    @Override
    public RestClientBuilder setClient(Client client) {
        this.client = client;
        return (RestClientBuilder)super.setClient(client);
    }

    /**
     * The cast holds because the superclass setters return this same builder.
     */
    @Override
    public RestClientBuilder setConverter(Converter converter) {
        return (RestClientBuilder)super.setConverter(converter);
    }

    @Override
    public RestClientBuilder setEndpoint(String endpoint) {
        return (RestClientBuilder)super.setEndpoint(endpoint);
    }

    @Override
    public RestClientBuilder setEndpoint(Endpoint endpoint) {
        return (RestClientBuilder)super.setEndpoint(endpoint);
    }

    @Override
    public RestClientBuilder setErrorHandler(ErrorHandler errorHandler) {
        return (RestClientBuilder)super.setErrorHandler(errorHandler);
    }

    @Override
    public RestClientBuilder setExecutors(Executor httpExecutor, Executor callbackExecutor) {
        return (RestClientBuilder)super.setExecutors(httpExecutor, callbackExecutor);
    }

    @Override
    public RestClientBuilder setLog(RestAdapter.Log log) {
        return (RestClientBuilder)super.setLog(log);
    }

    @Override
    public RestClientBuilder setLogLevel(RestAdapter.LogLevel logLevel) {
        return (RestClientBuilder)super.setLogLevel(logLevel);
    }

    public RestClientBuilder withTenant(String tenant) {
        // Stored only for getTenant. The adapter is not configured with it.
        this.tenant = tenant;
        return this;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public RestClientBuilder withEndpoint(String endpoint) {
        // Only records the string for getEndpoint. The adapter's endpoint comes from setEndpoint,
        // which does not update this field.
        this.endpoint = endpoint;
        return this;
    }

    @Override
    public RestClientBuilder setProfiler(Profiler profiler) {
        return (RestClientBuilder)super.setProfiler(profiler);
    }

    @Override
    public RestClientBuilder setRequestInterceptor(RequestInterceptor requestInterceptor) {
        return (RestClientBuilder)super.setRequestInterceptor(requestInterceptor);
    }

    /**
     * An instance method that writes the static field, so it changes the preferences for every
     * builder and for every interceptor already built.
     */
    public void setPreferences(SharedPreferences pref) {
        RestClientBuilder.preferences = pref;
    }

    public RestClientBuilder withToken(String token) {
        // Stored for getToken. The interceptor takes its token from accessToken in the
        // preferences, not from this field.
        this.token = token;
        return this;
    }

}
