package unnamed;

import android.os.AsyncTask;

import com.evralio.launcher_reloaded.R;
import com.google.gson.Gson;
import com.zenvitor.login.ui.activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Registers a new parent account (the server mails the activation link). Expects params
 * LoginActivity, mail, time zone, language, OkHttpClient; the answer goes to
 * AuthCallback.onServerResponse.
 */
public class InitRegisterTask extends AsyncTask<Object, Void, Object[]> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public LoginActivity activity;
    public String mail;

    @Override
    public Object[] doInBackground(Object... params) {
        activity = (LoginActivity) params[0];
        mail = (String) params[1];
        Map<String, Object> body = new HashMap<>();
        body.put("mail", mail);
        body.put("timezone", params[2]);
        body.put("language", params[3]);
        OkHttpClient client = (OkHttpClient) params[4];
        String url = HomeLauncherUtils.getPrefs(activity).getString("end_point", "") + activity.getString(R.string.father_register);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(body))).build();
        try (Response response = client.newCall(request).execute()) {
            return new Object[]{response.code(), response.body() == null ? "" : response.body().string()};
        } catch (Exception e) {
            return new Object[]{0, ""};
        }
    }

    @Override
    public void onPostExecute(Object[] result) {
        Map<String, Object> params = new HashMap<>();
        params.put("mail", mail);
        activity.onServerResponse((Integer) result[0], (String) result[1], params);
    }
}
