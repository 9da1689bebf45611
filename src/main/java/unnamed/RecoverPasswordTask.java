/*
 * Sends a password recovery request for an email and reports the outcome through the recovery
 * fragment and LoginActivity.showError. doInBackground reads its four params, shows the fragment's
 * loading state, fetches a CSRF token, then posts the email as a form with that token in
 * X-CSRFToken and returns the response. onPostExecute branches on the status code: 200 shows
 * success, 400 shows failure plus the server's messages, and 404 or any other code shows the
 * not-found text with the code appended. When the request throws, doInBackground shows the error
 * itself and returns null, so onPostExecute does nothing.
 */
package unnamed;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.RecoveryPassFragment;
import com.evralio.launcher_reloaded.R;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Expects params in this order: LoginActivity, FragmentManager, email String, OkHttpClient; a
 * different order fails the casts.
 */
public class RecoverPasswordTask extends AsyncTask<Object, Void, Response> {

    public LoginActivity loginActivity;
    public String email;
    public OkHttpClient httpClient;
    public RecoveryPassFragment recoveryFragment;
    public FragmentManager fragmentManager;
    public static boolean inProgress = false;

    @Override
    public Response doInBackground(Object... params) {

        this.loginActivity = (LoginActivity) params[0];
        this.fragmentManager = (FragmentManager) params[1];
        this.email = (String) params[2];
        this.httpClient = (OkHttpClient) params[3];

        // The fragment is looked up by the tag "recovery" in the passed FragmentManager; every
        // later UI update goes through this reference.
        recoveryFragment = (RecoveryPassFragment) this.fragmentManager.findFragmentByTag("recovery");

        // waiting
        this.loginActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // doInBackground runs off the main thread, so fragment calls are posted through
                // runOnUiThread.
                recoveryFragment.showMainLoading();
            }
        });

        try {
            String url = AppConfig.url("https://panel.example" + loginActivity.getResources().getString(R.string.urlrecovery));
            // The token is fetched synchronously before the POST is built; a failure here jumps to
            // the catch block, so no request is sent.
            final String getCSRFToken = AppUtils.fetchUrlContent(AppConfig.url("https://panel.example" + loginActivity.getResources().getString(R.string.urlToken)));

            // The form body holds a single field, email, and execute blocks this background thread
            // until the server answers.
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-CSRFToken", getCSRFToken)
                    .post(new FormBody.Builder().add("email", email).build())
                    .build();

            // Left open: onPostExecute reads the body of a 400.
            Response response = httpClient.newCall(request).execute();

            return response;
        } catch (Exception e) {

            e.printStackTrace();

            // This handles failures of both the token fetch and the request: the user sees the
            // failure result and the not-found error, then null reaches onPostExecute.
            this.loginActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    recoveryFragment.showResult(false);
                    LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found));
                }
            });
        }
        return null;
    }

    @Override
    public void onPostExecute(Response response) {
        if (response != null) {

            // onPostExecute runs on the main thread, so these runOnUiThread calls run their bodies
            // at once instead of queuing them.
            if (response.code() == 200) {
                //Success
                this.loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recoveryFragment.showResult(true);
                    }
                });

            } else if (response.code() == 400) {
                this.loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recoveryFragment.showResult(false);
                    }
                });

                try {
                    // string() reads the whole body and closes it, so it can be read only once; an
                    // unreadable body or invalid JSON falls to the catch below.
                    String stringResult = response.body().string();
                    JSONObject jsonResponse = new JSONObject(stringResult);
                    if (jsonResponse.has("email")) {
                        // Each entry of the "email" array is followed by a newline, so
                        // ["Invalid.", "Unknown."] produces text ending in "Unknown." plus a
                        // newline and then "(400)".
                        JSONArray emails = jsonResponse.getJSONArray("email");
                        String errorMsg = "";
                        String message;
                        for (int i = 0; i < emails.length(); i++) {
                            errorMsg += emails.getString(i) + "\n";
                        }

                        message = errorMsg;

                        this.loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoginActivity.showError(loginActivity, message + "(400)");
                            }
                        });
                    } else {
                        // A 400 without an "email" key gets the generic not-found text.
                        this.loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + "(400)");
                            }
                        });
                    }

                } catch (Exception e) {
                    this.loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + "(400)");
                        }
                    });
                }

            } else if(response.code() == 404) {
                this.loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This branch puts a space before "(404)", while the 400 and other-code
                        // messages have none.
                        LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + " (404)");
                    }
                });
            } else {
                // some other status code
                this.loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any other code, such as 500, is shown as the not-found text followed by
                        // "(500)".
                        LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + "(" + response.code() + ")");
                    }
                });
            }


        }
    }
}
