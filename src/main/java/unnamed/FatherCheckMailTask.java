/*
 * Sends a mail check to the server off the UI thread and reports the HTTP status to the login
 * screen. params must be [a LoginActivity that also implements AuthCallback, the mail String, an
 * OkHttpClient]. Work happens only when a fragment tagged "check_mail" exists. Its views are reset
 * before the call and set up again in onPostExecute, which then passes the mail and status code to
 * the callback, using 0 when there was no response.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.CheckMailFragment;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Async task that asks the server to check the father's mail
 */
public class FatherCheckMailTask extends AsyncTask<Object, Void, Response> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public CheckMailFragment checkMailFragment;
    public AuthCallback callback = null;

    public LoginActivity loginActivity;
    public String mail;
    public OkHttpClient httpClient;

    @Override
    public Response doInBackground(Object... params) {
        // The first parameter is both the activity and the callback
        loginActivity = (LoginActivity) params[0];
        // The same object is cast twice, so a LoginActivity that does not implement AuthCallback
        // fails here with ClassCastException.
        callback = (AuthCallback) params[0];
        mail = (String) params[1];
        httpClient = (OkHttpClient) params[2];
        Response t = null;

        checkMailFragment = (CheckMailFragment) loginActivity.getSupportFragmentManager()
                .findFragmentByTag("check_mail");

        if (checkMailFragment != null) {
            // Fragment views may only be touched on the UI thread, and doInBackground runs on a
            // worker thread.
            loginActivity.runOnUiThread(this::showLoading);

            String url = "";
            try {
                url = HomeLauncherUtils.getPrefs(loginActivity).getString("end_point", "");

                // Only '+' is escaped, because a raw '+' in a query is read as a space. For
                // example, mail a+b@x becomes "?mail=a%2Bb@x" after the end_point value and the
                // resource path.
                url = url + loginActivity.getResources().getString(R.string.father_check_mail)
                        + "?mail=" + mail.replace("+", "%2B");

                // The body is empty with a JSON media type, since the mail travels in the query
                // string.
                RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, "");
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();

                t = httpClient.newCall(request).execute();

                if (t != null) {
                    // The body is released at once, because only the status code is read later.
                    t.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                String message = "User: " + mail + " Exception executing petition";
                LoggerService.d(LauncherApplication.getAppContext(),
                        new LogType("LOGIN", message + " || POST: " + url + " || " + e));
                // Returning null makes onPostExecute report code 0.
                return null;
            }

        }
        return t;
    }

    @Override
    public void onPostExecute(Response response) {
        // If the fragment was missing, checkMailFragment is null here and no callback is made.
        if ((checkMailFragment != null) && (loginActivity != null)) {
            loginActivity.runOnUiThread(this::hideLoading);

            int responseCode = 0;
            if (response != null) {
                responseCode = response.code();
            }
            AppLogger.log("LOGIN", "User: " + mail + " FATHER Check Mail response code: " + responseCode,
                    LauncherApplication.getAppContext());

            callback.onStatusResult(mail, responseCode);
        }
    }

    private void showLoading() {
        checkMailFragment.resetViews();
    }

    private void hideLoading() {
        checkMailFragment.setupViews();
    }

}
