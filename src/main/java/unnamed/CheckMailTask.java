/*
 * Checks in the background whether a user's mail is registered, then routes the login screen by
 * HTTP status code. doInBackground takes five positional arguments and runs only when a fragment
 * tagged "check_mail" is present. It sends an empty POST carrying the device id and mail as query
 * parameters, closes the response, and returns it, or returns null on failure. onPostExecute
 * restores the fragment's views and maps each status code to sign-in, a dialog, an error, or the
 * update screen, then logs a summary. A static flag shared by every instance allows one automatic
 * re-run after a 404.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.CheckMailFragment;
import com.zenvitor.login.ui.fragments.SignInFragment;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.ui.MustUpdateActivity;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Hilo que comprobar la finalización de registro del usuario.
 * Después de realizar la petición redirige el usuario correspondiente a la actividad
 * correspondiente.
 *
 */
public class CheckMailTask extends AsyncTask<Object, Void, Response> {

    /**
     * Content type of the empty request body; the data itself travels in the URL query.
     */
    public static final MediaType JSON_MEDIA_TYPE
            = MediaType.get("application/json; charset=utf-8");

    /**
     * Set from the arguments in doInBackground and read again in onPostExecute and by the 404
     * re-run, which passes them unchanged to a new task.
     */
    public LoginActivity loginActivity;
    public CheckMailFragment checkMailFragment;
    public FragmentManager fragmentManager;
    public String mail;
    public String deviceId;
    public OkHttpClient httpClient;


    /**
     * Static, so it spans every task instance: once a 404 re-run has set it, later 404s show an
     * error until setRetried(false) is called.
     */
    public static boolean retried = false;

    @Override
    public Response doInBackground(Object... params) {
        // Argument order is fixed: activity, fragment manager, mail, device id, client; these
        // casts run outside the try block, so a wrong type or a shorter array is not caught here.
        loginActivity = (LoginActivity) params[0];
        fragmentManager = (FragmentManager) params[1];
        mail = (String) params[2];
        deviceId = (String)params[3];
        httpClient = (OkHttpClient)params[4];

        // When no fragment has this tag, no request is made and null is returned; onPostExecute
        // then does nothing because this field stays null.
        checkMailFragment = (CheckMailFragment) fragmentManager.findFragmentByTag("check_mail");

        if (checkMailFragment != null) {

            // doInBackground runs off the UI thread, so view changes are posted to the activity.
            loginActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    checkMailFragment.resetViews();
                }
            });

            String url = "";
            try {
                url = HomeLauncherUtils.getPrefs(loginActivity).getString("end_point", "") +
                        loginActivity.getResources().getString(R.string.urlCheckMail) + "?" +
                        "devid=" + deviceId +
                        "&mail=" + mail.replace("+", "%2B");

                RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, "");

                Request httpRequest = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                // Blocking call on this worker thread; network or URL errors throw into the catch
                // below.
                Response response = httpClient.newCall(httpRequest).execute();
                // Closing frees the connection; onPostExecute reads only the code and status
                // message, which stay available on the closed object.
                if (response != null)
                    response.close();
                return response;

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception shows the not-found error, then logs the mail and URL, and returns
                // null so onPostExecute logs a null response.
                loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found));
                    }
                });

                String eMessage = "User: " + mail + " Exception executing petition";
                eMessage += " || POST: " + url + " || " + e;
                LoggerService.writeLog(LauncherApplication.getAppContext(), new LogType("LOGIN", eMessage));
                return null;
            }
        } else return null;

    }

    @Override
    public void onPostExecute(final Response response) {
        // Skips all UI work when the check-mail fragment was not found.
        if (checkMailFragment != null && loginActivity != null) {
            // Restores the views that doInBackground reset before the request.
            checkMailFragment.setupViews();

            String message = "User: " + mail;
            if (response != null) {
                final int code = response.code();
                message += " CHILD Check Mail Response code: " + code;
                // Both codes open sign-in; 208 marks the account as existing, so 200 passes false
                // and 208 passes true.
                if (code == 200 || code == 208) {

                    final boolean accountExists = code == 208;
                    loginActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try {//si no salta la excepcion IllegalStateException
                                // An IllegalStateException from the replacement is logged rather
                                // than rethrown, leaving the current screen in place.
                                FragmentNavigator.replaceFragment(loginActivity,
                                        SignInFragment.newInstance(1, mail, accountExists, deviceId),
                                        "signin");
                            } catch (IllegalStateException e) {
                                LoggerService.writeLog(LauncherApplication.getAppContext(),
                                        new LogType("LOGIN", "CheckMailPetition onPostExecute Error: " + e.getMessage()));
                            }

                        }
                    });

                } else if (code == 220) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 220 asks the user to confirm registration, using mode 1 as
                            // sign-in does.
                            loginActivity.showConfirmRegisterDialog(1, mail, deviceId);
                        }
                    });
                } else if (code == 210) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.inactive_user));
                        }
                    });
                } else if (code == 404) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 404 first requests a URL refresh, then re-runs the check once
                            // with the same arguments; a second 404 shows the not-found error
                            // tagged "(404)".
                            UrlTaskWorker.workRequestUrlTask(loginActivity.getApplicationContext());
                            if (!CheckMailTask.getRetried()) {
                                CheckMailTask.setRetried(true);
                                new CheckMailTask().execute(loginActivity, fragmentManager, mail, deviceId, httpClient);
                            } else {
                                String bodyPetition = response.message();
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + " (404)");
                            }
                        }
                    });
                } else if (code == 608) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String bodyPetition = response.message();
                            LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_sns));
                        }
                    });
                } else if (code == 400) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String bodyPetition = response.message();
                            // A value without "@" is treated as a user name and gets the
                            // invalid-user message; a null mail or one containing "@" gets the
                            // invalid-mail message.
                            if (mail != null && !mail.contains("@"))
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.invalidUser));
                            else
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.invalidMail));
                        }
                    });
                } else if (code == 426) { //Hay que actualizar
                    // Code 426 opens the mandatory update screen; onPostExecute already runs on
                    // the UI thread, so no posting is needed.
                    Intent intent = new Intent(loginActivity, MustUpdateActivity.class);
                    loginActivity.startActivity(intent);

                } else {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String bodyPetition = response.message();
                            // 500 and 609 reuse the not-found text with the code appended, e.g.
                            // "(500)"; any other unlisted code, e.g. 302, shows the generic error
                            // as "(302)".
                            if (code == 500 || code == 609) { //500 o 609
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.error_not_found) + "(" + code + ")");
                            } else {
                                LoginActivity.showError(loginActivity, loginActivity.getResources().getString(R.string.new_error) + "(" + code + ")");
                            }
                        }
                    });
                }
            } else message += " CHILD Check Mail Response null";

            // Logged for every outcome, including the null-response case.
            AppLogger.log("LOGIN", message, LauncherApplication.getAppContext());
        }
    }

    public static boolean getRetried() {
        return retried;
    }

    public static void setRetried(boolean retried) {
        CheckMailTask.retried = retried;
    }
}
