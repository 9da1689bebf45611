package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sends a typed request to the web services. The request list is [context, type code,
 * TaskCallback, data…]; the answer goes to the callback on the main thread.
 */
public class LoginState extends AsyncTask<List<Object>, Void, LoginState.Result> {

    public interface TaskService {
        @GET("{path}")
        Call<Object> get(@Path(value = "path", encoded = true) String path);

        @POST("{path}")
        Call<Object> post(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> body);
    }

    public static class Result {
        public final int code;
        public final Object body;

        public Result(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Set while the parent's credentials are being checked. */
    public static boolean loggingIn;

    public TaskCallback callback;

    public static void setLoggingIn(boolean value) {
        loggingIn = value;
    }

    /** The endpoint of each type code; every other code is a device event. */
    public static String pathOf(int type) {
        switch (type) {
            case 2: return "father/notifications";
            case 3: return "device/sns";
            case 9: return "device/confirm";
            case 22: return "web/notif";
            case 23: return "device/info";
            case 30: return "syncdata/mods";
            case 38: return "device/hardware";
            case 41: return "web/blacklist";
            case 42: return "web/whitelist";
            case 43: return "web/exceptions";
            default: return "device/event";
        }
    }

    public static boolean isFetch(int type) {
        return type == 2 || type == 30 || type == 41 || type == 42 || type == 43;
    }

    @SafeVarargs
    @Override
    public final Result doInBackground(List<Object>... lists) {
        List<Object> request = lists[0];
        Context context = (Context) request.get(0);
        int type = (Integer) request.get(1);
        callback = request.size() > 2 && request.get(2) instanceof TaskCallback ? (TaskCallback) request.get(2) : null;
        try {
            TaskService service = new ServiceClientFactory(context).createService(TaskService.class);
            Call<Object> call;
            if (isFetch(type)) {
                call = service.get(pathOf(type));
            } else {
                Map<String, Object> body = new HashMap<>();
                body.put("type", type);
                body.put("data", payload(request));
                if (type == 3) {
                    body.put("reg", HomeLauncherUtils.getPrefs(context).getString(AppConstants.TOKEN_KEY, ""));
                }
                call = service.post(pathOf(type), body);
            }
            Response<Object> response = call.execute();
            return new Result(response.code(), response.body());
        } catch (Exception e) {
            AppLogger.log("SYNC", "Request " + type + " not sent: " + e.getMessage(), context);
            return new Result(0, null);
        }
    }

    @Override
    public void onPostExecute(Result result) {
        if (callback != null) {
            callback.onResult(result.code, result.body);
        }
    }

    /** The data of the request: what follows the context, the type and the callback. */
    public static List<Object> payload(List<Object> request) {
        List<Object> data = new ArrayList<>();
        for (int i = 1; i < request.size(); i++) {
            Object item = request.get(i);
            if (i == 1 || item instanceof TaskCallback || item instanceof Context) continue;
            data.add(item);
        }
        return data;
    }

    public static Map<String, String> toStringMap(Map<String, Object> map) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            result.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return result;
    }
}
