package unnamed;

import android.content.Context;

import com.evralio.modules.app.AppInfo;
import com.evralio.modules.app.network.IApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Tells the server which apps the device has; it answers each app's category. Blocking calls, so
 * callers are off the main thread or this moves there.
 */
public class PackageSync {

    /** The whole inventory (appwl/); blocks. */
    public static void syncApps(Context context, List<AppInfo> apps) {
        Response<HashMap<String, Integer>> response;
        try {
            response = new ServiceClientFactory(context).createService(IApp.class).appsInfo(apps).execute();
        } catch (IOException e) {
            response = null;
        }
        new AppWhitelistSync(context, apps, response);
    }

    /** One new app, given as a JSON string of its package name (v1/appwl/addapp). */
    public static void syncPackage(final Context context, String jsonPackage) {
        final String pkg = new Gson().fromJson(jsonPackage, String.class);
        new Thread(() -> {
            AppInfo app = new AppIconFinder().getAppInfo(context, pkg);
            if (app == null) {
                return;
            }
            Response<Integer> response;
            try {
                response = new ServiceClientFactory(context).createService(IApp.class).addApp(app).execute();
            } catch (IOException e) {
                response = null;
            }
            new AddAppCallback(context, app, response);
        }).start();
    }
}
