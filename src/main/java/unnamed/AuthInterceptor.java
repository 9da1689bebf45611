package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored access token as a Bearer header. When the server answers 401, the token is
 * renewed through ErrorSyncer and the request is sent once more with the new one.
 */
public class AuthInterceptor implements Interceptor {

    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(withToken(request));
        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return response;
        }
        response.close();
        new ErrorSyncer(context).sync(null, null);
        return chain.proceed(withToken(request));
    }

    public Request withToken(Request request) {
        String token = HomeLauncherUtils.getPrefs(context).getString("accessToken", "");
        return token.isEmpty() ? request : request.newBuilder().header("Authorization", "Bearer " + token).build();
    }
}
