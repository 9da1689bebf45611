package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The parent side's typed requests. Type 4 logs the parent in: the password is checked
 * (father/checkpass) and a web token asked for (father/webtoken), and the portal opens with it;
 * a refusal goes to SessionLauncher.handleErrorCode. Other types run as in LoginState.
 */
public class NotifyAsyncTask extends LoginState {

    /** Set when the stored session turned out to be over. */
    public static boolean sessionExpired;
    public static boolean loading;

    /**
     * Whether the session stands: a refused request (401) then means refused credentials, unless
     * an earlier one already marked the session expired.
     */
    public static boolean hasValidSession() {
        return !sessionExpired;
    }

    public static void setLoading(boolean value) {
        loading = value;
    }

    /**
     * Type 4's list: [context, 4, callback, ws_dev_id, device info, password, mode].
     */
    public void execute(List<Object> request) {
        if ((Integer) request.get(1) != 4) {
            super.execute(request);
            return;
        }
        final Context context = (Context) request.get(0);
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        final String devId = String.valueOf(request.get(3));
        final String password = String.valueOf(request.get(5));
        final int mode = (Integer) request.get(6);
        final String user = HomeLauncherUtils.getPrefs(context).getString(Constants.USERNAME_KEY, "");
        setLoading(true);
        if (LauncherHelper.adapter == null) {
            LauncherHelper.getConfiguredClient(HomeLauncherUtils.getPrefs(context));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", devId);
        params.put("info", request.get(4));
        params.put("user", user);
        params.put("pass", password);
        LauncherHelper.createPetitions().checkpass(params, new Callback<HashMap<String, String>>() {
            @Override
            public void success(HashMap<String, String> answer, Response response) {
                String id = answer != null && answer.get("id") != null ? answer.get("id") : devId;
                HomeLauncherUtils.getPrefs(context).edit().putString("ws_dev_id", id).apply();
                LauncherHelper.createPetitions().webToken(id, new DeviceInfo(context, false).versionName, new Callback<String>() {
                    @Override
                    public void success(String token, Response response) {
                        sessionExpired = false;
                        HomeLauncherUtils.getPrefs(context).edit().putBoolean("father_loged", true).apply();
                        SessionLauncher.openFatherWebview(activity, token, user, password, mode);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        refused(activity, error);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                refused(activity, error);
            }
        });
    }

    public static void refused(Activity activity, RetrofitError error) {
        setLoading(false);
        SessionLauncher.handleErrorCode(activity, error.getResponse() == null ? 0 : error.getResponse().getStatus());
    }
}
