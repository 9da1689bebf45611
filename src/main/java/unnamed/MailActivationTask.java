/*
 * Posts the user's mail, password, timezone, language and device as JSON to an endpoint on a
 * background thread, then reports the HTTP status and the parsed reply to a callback. Work runs
 * only while the fragment tagged check_mail is present. In that case doInBackground switches its
 * views into a loading state, builds the URL from the stored end_point preference plus a string
 * resource, and wraps the response in a Result. If the fragment was found, onPostExecute restores
 * the views and hands the callback a code and a body, using 0 and an empty map when no Result came
 * back.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zenvitor.device.Device;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.CheckMailFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evralio.launcher_reloaded.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MailActivationTask extends AsyncTask<Object, Void, MailActivationTask.Result> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public AuthCallback callback = null;
    public String password,mail,timezone,language,extraParams;
    public LoginActivity activity;
    public OkHttpClient httpClient;
    public CheckMailFragment mailFragment ;
    public Device device;

    private void showLoading() {
        mailFragment.resetViews();
    }
    private void hideLoading() {
        mailFragment.setupViews();
    }

    @Override
    public Result doInBackground(Object... params) {
        // params must be ordered as: the activity (which also serves as the AuthCallback), mail,
        // password, timezone, language, OkHttpClient and Device. A wrong type at any index throws
        // ClassCastException before any request is made.
        this.activity = (LoginActivity)params[0];
        this.callback = (AuthCallback)params[0];
        mail = (String) params[1];
        password = (String) params[2] ;
        timezone = (String) params[3] ;
        language = (String) params[4] ;
        httpClient = (OkHttpClient) params[5];
        device =(Device) params[6] ;

        // Without this fragment nothing is sent and the task returns null, and onPostExecute then
        // does nothing, since it checks the same field.
        mailFragment = (CheckMailFragment) activity.getSupportFragmentManager().findFragmentByTag("check_mail");
        if(mailFragment != null) {
            // View changes are posted to the UI thread because this method runs on a background
            // thread.
            this.activity.runOnUiThread(() -> showLoading());
            try {

                Map<String, Object> parameters = new HashMap<>();
                SharedPreferences prefs = HomeLauncherUtils.getPrefs(this.activity);
                String url =  prefs.getString("end_point", "")
                        + this.activity.getResources().getString(R.string.father_new_mail_active);
                parameters.put("mail", mail);
                parameters.put("pass", password);
                parameters.put("timezone", timezone);
                parameters.put("language", language);
                parameters.put("device", device);
                // reseller_code is added only when a referrer code has been stored.
                String referrerCode = prefs.getString("referrer_code", null);
                if (referrerCode  != null) {
                    parameters.put("reseller_code", referrerCode);
                }
                // Gson serializes the Device object together with the strings, so its fields
                // appear as a nested JSON object.
                String json = new Gson().toJson(parameters);

                RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);

                Request request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();

                // Execute the request and handle the response
                try (Response response = httpClient.newCall(request).execute()) {
                    // The Result is built inside the try-with-resources, so the body is read
                    // before the response is closed.
                    return new Result(response);
                }
            } catch (Exception e) {
                // Any network or parsing failure falls through to return null, which onPostExecute
                // turns into code 0 with an empty body.
                e.printStackTrace();
            }
        }

        return null;
    }


    @Override
    public void onPostExecute(Result result) {
        if(mailFragment != null && activity!=null) {
            this.activity.runOnUiThread(() -> hideLoading());
            // Defaults used when doInBackground produced no Result.
            int code = 0;
            Map<String, Object> body = new HashMap<>();
            if (result != null) {
                code = result.getCode();
                // A Result whose body could not be parsed still carries its status code, but its
                // body is null.
                body = result.getBody();
            }

            this.callback.onTaskResult(code, body, mail, password);
        }
    }

    public static class Result {

        public int code;
        public Map<String, Object> body;

        public Result(Response response) {
            this.code = response.code();
            this.body = parseBody(response);
        }

        /**
         * Returns null when there is no response body or the body is not a JSON object; otherwise
         * it converts the object through HomeLauncherUtils.toStringMap. An OkHttp body can be read
         * only once, so this runs a single time, from the constructor.
         */
        public final Map<String, Object> parseBody(Response response) {
            if (response != null && response.body() != null) {
                JsonObject jo = null;
                try {
                    jo = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    response.toString();
                }
                if (jo != null) {
                    Map<String, Object> map = HomeLauncherUtils.toStringMap(jo);
                    map.toString();
                    return map;
                }
            }
            return null;
        }

        /**
         * Lets a caller build a result without a network response.
         */
        public Result(int code, Map<String, Object> body) {
            this.code = code;
            this.body = body;
        }


        public int getCode() {
            return code;
        }

        public Map<String, Object> getBody() {
            return body;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setBody(Map<String, Object> body) {
            this.body = body;
        }
    }



}
