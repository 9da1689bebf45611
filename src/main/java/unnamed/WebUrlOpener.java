/*
 * Looks up a URL through a remote web service on a new background thread. It passes the response
 * to the page handling code, or on a network failure runs a check with no service data.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.evralio.modules.web.network.IWebMicroService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WebUrlOpener {
    public void loadUrlWithFallback(Context context, String url, int displayMode, WebView wv_obj, boolean fromMain) {
        // A null url starts no thread and does nothing.
        if(url != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ServiceClientFactory clientFactory = new ServiceClientFactory(context,3,AppConfig.url("https://webcontrol.example:5000/api/"));
                    IWebMicroService webMicroService = clientFactory.createService(IWebMicroService.class);

                    Call<HashMap<String,Object>> call = webMicroService.getURL(url);
                    try {
                        // execute() blocks, so this must run off the main thread. Any HTTP status,
                        // errors included, reaches UrlResponseHandler; only an IOException takes
                        // the fallback.
                        Response<HashMap<String,Object>> response = call.execute();
                        UrlResponseHandler urlResponseHandler = new UrlResponseHandler(context,url,displayMode,wv_obj,fromMain,response);
                    } catch (IOException e) {

                        WebFunctions functions = new WebFunctions();
                        functions.checkUrlInfo(context,null, url,displayMode, wv_obj, fromMain);
                    }
                }
            }).start();
        }
    }
}
