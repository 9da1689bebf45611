package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Hands the URL classifier's answer ({"data":{"categories":[…]}}) to the web filter; a refused
 * answer is judged as no answer.
 */
public class UrlResponseHandler {

    public UrlResponseHandler(Context context, String url, int displayMode, WebView webView, boolean fromMain,
                              Response<HashMap<String, Object>> response) {
        new WebFunctions().checkUrlInfo(context, response.isSuccessful() ? response.body() : null, url, displayMode, webView, fromMain);
    }
}
