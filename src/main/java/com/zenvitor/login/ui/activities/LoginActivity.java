/*
 * Drives the login screen: it chooses which login fragments to show at start, takes the callbacks
 * from those fragments, and starts the matching background tasks or dialogs. The email and
 * password steps follow the same path. Input is validated, reduced to an integer result code by
 * AppUtils, and that code is handled in a switch that either starts a task, asks for a fresh
 * endpoint, shows an error or opens the Wi-Fi dialog. Server replies come back through the
 * AuthCallback methods, which hand them to LoginResponseHandler. The dialogs share one `dialog`
 * field, so only the most recently created dialog can be dismissed through it.
 */
package com.zenvitor.login.ui.activities;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.zenvitor.device.Device;
import com.zenvitor.gcm.FcmListenerService;
import com.zenvitor.login.ui.fragments.CheckMailFragment;
import com.zenvitor.login.ui.fragments.RecoveryPassFragment;
import com.zenvitor.login.ui.fragments.SelectOwnerFragment;
import com.zenvitor.login.ui.fragments.SignInFragment;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.UrlTaskWorker;
import com.vallerio.login.ui.fragments.EndRegisterInfoFragment;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.permissions.ui.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.AuthCallback;
import unnamed.Analytics;
import unnamed.CheckMailTask;
import unnamed.CredentialsWriter;
import unnamed.DeviceInfo;
import unnamed.DeviceInfo2;
import unnamed.FatherCheckMailTask;
import unnamed.FragmentNavigator;
import unnamed.HomeLauncherUtils;
import unnamed.InitRegisterTask;
import unnamed.LauncherHelper;
import unnamed.LogMessageFormatter;
import unnamed.LoginPasswordChecker;
import unnamed.LoginResponseHandler;
import unnamed.MailActivationTask;
import unnamed.NotNull;
import unnamed.PermissionHelper;
import unnamed.RecoverPasswordTask;
import unnamed.SessionState;
import unnamed.StringUtils;

/**
 * One activity serves as the listener for all five login fragments and as the AuthCallback for the
 * network tasks, so each fragment and task calls back into this single instance.
 */
public class LoginActivity extends FragmentActivity implements SelectOwnerFragment.SelectOwnerInteraction, CheckMailFragment.CheckMailInteraction, SignInFragment.SignInInteraction, RecoveryPassFragment.RecoveryPassInteractor, AuthCallback, EndRegisterInfoFragment.ActivationListener {

    /**
     * Filled lazily from getSupportFragmentManager() the first time a permission result or a back
     * press needs it. Until then it may be null.
     */
    public FragmentManager fragmentManager;

    public SharedPreferences preferences;

    /**
     * Points at the most recently created activity and is set in onCreate. The static helpers and
     * several calls such as the network check and the URL refresh use it instead of a passed-in
     * activity.
     */
    public static LoginActivity instance;

    /**
     * Shared by the terms, confirm-register, Wi-Fi and activate-account dialogs. Creating a new
     * one replaces the reference, and every dismiss helper and onDestroy act only on the dialog
     * held here.
     */
    public AlertDialog dialog = null;

    /**
     * Created fresh each time the activate-account dialog opens. sessionToken keeps the token read
     * from it at that moment.
     */
    public DeviceInfo sessionHelper;

    public String sessionToken;

    /**
     * Intent extra keys read once in onResume and then removed from the intent, so an error or
     * thanks bundle is handled only once even when the activity resumes again.
     */
    public static final String ERROR_MSG_KEY = "errormsg";
    public static final String THANKS_KEY = "thanks";

    /**
     * Fragment tags used with FragmentNavigator and findFragmentByTag. The permission and thanks
     * flows find the live fragment by these strings, so changing one breaks those lookups.
     */
    public static final String CHECK_MAIL_TAG = "check_mail";
    public static final String OWNER_TAG = "owner";
    public static final String SIGNIN_TAG = "signin";
    public static final String RECOVERY_TAG = "recovery";
    public static final String END_REGISTER_INFO_TAG = "endregisterinfo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The static instance must be set before the build-info and referrer calls below, because
        // they are given `instance` rather than `this`.
        instance = this;
        // The referrer client is started here and passed to handleReferrerResponse only after the
        // first fragments have been shown, at the end of onCreate.
        InstallReferrerClient referrerClient = AppUtils.processReferrerInstall(this);
        HomeLauncherUtils.showBuildInfo(instance, (ViewGroup) ((ViewGroup) findViewById(R.id.layout_id)).getChildAt(0));

        FcmListenerService.requestToken(this);

        preferences = HomeLauncherUtils.getPrefs(this);
        if(HomeLauncherUtils.checkFabricDevice(this)) {
            ImageView view = findViewById(R.id.loginCobrandLogo);
        }
        // Copies the stored login flags and the delete id into the SessionState singleton, using
        // false and "-" when a key was never written.
        if(preferences != null) {
            SessionState tracker = SessionState.getInstance();
            tracker.putFlag("is_active", preferences.getBoolean("sk_active", false));
            tracker.putFlag("child_login", preferences.getBoolean("loged", false));
            tracker.putFlag("father_login", preferences.getBoolean("father_loged", false));
            tracker.setDeleteId(preferences.getString("delete_id", "-"));

        }

        // With no user waiting for activation, only the owner selection is shown. Otherwise the
        // owner, check-mail and sign-in fragments are pushed together in that order, so the user
        // lands on sign-in with the waiting username filled in and back presses walk back through
        // the earlier steps.
        if (preferences != null && preferences.getString("waiting_active_user", "").isEmpty()) {
            FragmentNavigator.showFragment(this, SelectOwnerFragment.newInstance(), OWNER_TAG);
        } else {
            final String waitingUsername = preferences.getString("waiting_active_user", "");
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(SelectOwnerFragment.newInstance());
            fragments.add(CheckMailFragment.newInstance(0));
            fragments.add(SignInFragment.newInstance(0, waitingUsername, false, ""));
            ArrayList<String> tags = new ArrayList<>();
            tags.add(OWNER_TAG);
            tags.add(CHECK_MAIL_TAG);
            tags.add(SIGNIN_TAG);
            FragmentNavigator.showFragments(this, fragments, tags);
        }

        // Runs after the fragments are shown. onResume repeats this with a fresh client after a
        // 2000 ms delay.
        AppUtils.handleReferrerResponse(instance, referrerClient);

    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving the activity window.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the extras of the newest intent, such as
        // an error message or a thanks bundle, rather than those of the launch intent.
        setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissionsString, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionsString, grantResults);

        // An empty result counts as not granted
        int totalPermissionResult = -1;
        CheckMailFragment fragment;
        // Only request codes 6 and 2 are handled. For both, a full grant ends in submit() on the
        // check-mail fragment, and any other code returns at once.
        switch (requestCode) {
            case 6:
                if (grantResults.length != 0) {
                    totalPermissionResult = 0;
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only
                    // when every entry is granted. For example, results [0, -1] add up to -1 and
                    // the method returns without submitting.
                    for (int permissionResult : grantResults) {
                        totalPermissionResult = totalPermissionResult + permissionResult;
                    }
                }
                if (totalPermissionResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                // If the check-mail fragment is no longer attached under its tag, nothing is
                // submitted even though the permissions were granted.
                fragment = (CheckMailFragment) fragmentManager.findFragmentByTag(CHECK_MAIL_TAG);
                if(fragment == null){
                    return;
                }
                break;
            case 2:
                if (grantResults.length != 0) {
                    totalPermissionResult = 0;
                    for (int permissionResult : grantResults) {
                        totalPermissionResult = totalPermissionResult + permissionResult;
                    }
                }
                if (totalPermissionResult != PackageManager.PERMISSION_GRANTED) {
                    // When the grant fails for request code 2, the helper is asked again with
                    // false. A true result shows the contacts PermissionDialog, and a false result
                    // shows the error layout with a button whose intent opens this app's system
                    // settings page.
                    boolean denyContacts = PermissionHelper.requestContactsPermissions(this, false);

                    if(denyContacts){
                        DialogFragment dialogFragment = PermissionDialog.newInstance("contacts");
                        // Showing a DialogFragment while the activity is finishing is skipped,
                        // since the platform fragment manager would be tearing down.
                        if(!isFinishing()){
                            dialogFragment.show(this.getFragmentManager(), "contacts");
                        }
                    }else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        showErrorWithAction(LoginActivity.this, getResources().getString(R.string.denied_permanentely), getResources().getString(R.string.open_settings), intent);
                    }
                    return;
                }
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                fragment = (CheckMailFragment) fragmentManager.findFragmentByTag(CHECK_MAIL_TAG);
                if(fragment == null){
                    return;
                }
                break;
            default:
                return;
        }
        // Only reached through a break, which means the permissions were granted and the fragment
        // was found, so `fragment` is never null here.
        fragment.submit();
    }

    @Override
    public void onResume() {
        // The screen is tracked before super.onResume(), using the class name both as the screen
        // name and as the screen class.
        Analytics.Companion.trackScreen(this, getClass().getName(), getClass().getName());
        super.onResume();
        InstallReferrerClient referrerClient = AppUtils.processReferrerInstall(instance);
        final String TAG = AppConstants.TAG;
        final SharedPreferences preferences = HomeLauncherUtils.getPrefs(LoginActivity.this);
        // An empty end_point, or one that contains "parra" (the same fallback that proceed and
        // checkPassword use), starts the URL request task again so a proper endpoint can be
        // fetched.
        if(preferences.getString("end_point", "").isEmpty() || preferences.getString("end_point", "").contains("parra")){
            UrlTaskWorker.workRequestUrlTask(instance);
        }

        // Any dialog still open from before the pause is closed on every resume.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        // The referrer response is handled 2000 ms later on the main looper, using the client
        // started at the top of this method.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.handleReferrerResponse(instance, referrerClient);
            }
        }, 2000);

        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }

        if (bundle != null) {
            String errorMsg = bundle.getString(ERROR_MSG_KEY);
            if (errorMsg != null) {
                showError(this, errorMsg);
                // The extra is removed after showing it, so the same message is not shown again on
                // the next resume.
                intent.removeExtra(ERROR_MSG_KEY);
            }
            Bundle thanksBundle = bundle.getBundle(THANKS_KEY);
            if (thanksBundle != null) {
                // The thanks bundle carries login credentials back into this screen. It is removed
                // first so it runs once, then the password is put into the sign-in fragment on a
                // later main-thread pass and the check-pass flow is started again.
                intent.removeExtra(THANKS_KEY);
                SignInFragment signInFragment = (SignInFragment) getSupportFragmentManager().findFragmentByTag(SIGNIN_TAG);
                if (signInFragment != null) {
                    new Handler(Looper.getMainLooper()).post(() -> setPasswordFromBundle(signInFragment, thanksBundle));
                }

                // The bundle's "logintype" is passed straight in as the result code, not as a
                // login type. Its default of 1 sends a missing value down the child check-pass
                // branch, which starts LoginPasswordChecker on a new thread.
                handleCheckPassResponse(thanksBundle.getInt("logintype", 1),
                        thanksBundle.getString("loginmail", ""),
                        thanksBundle.getString("loginpass", ""),
                        thanksBundle.getString("logindevid", ""),
                        thanksBundle.getBoolean("loginsync", false));
            }
        }

        // If either stored login flag is already true, the login screen closes itself on resume.
        if (preferences.getBoolean("loged", false) || preferences.getBoolean("father_loged", false)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Passing "" rather than null still runs the error layout update, because showError only
        // skips null. The layout is refreshed with empty text on each back press.
        showError(this, "");
        // The back stack is popped only while more than one entry remains, so the first fragment
        // is never popped off and a back press from it finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Reads "loginpass" with an empty default and puts it into the sign-in fragment's password
     * field.
     */
    public static void setPasswordFromBundle(SignInFragment fragment, Bundle bundle) {
        fragment.setPassword(
            bundle.getString("loginpass", "")
        );
    }

    /**
     * Logs the message through the static instance and then writes it into the layout_error view
     * of the given activity. A null message is logged but changes nothing on screen.
     */
    public static void showError(LoginActivity activity, String s) {
        LoggerService.d(
            instance,
            new LogType("LOGIN", LogMessageFormatter.format("LoginActivity setErrorMsg ", s))
        );
        // The layout_error view is looked up without a null check, so this needs the activity's
        // content view to contain it.
        if (s != null) {

            View editUser = activity.findViewById(R.id.username);
            if (editUser != null) {
                LauncherHelper.hideKeyboard(activity, activity.findViewById(R.id.username));
            }

            DeidevErrorLayout error = (DeidevErrorLayout) activity.findViewById(R.id.layout_error);
            error.setError(s);
            // Clearing the button text and action keeps a button left over from an earlier
            // showErrorWithAction call from appearing next to a plain error.
            error.setButtonText(null);
            error.setButtonAction(null, null);

            // The message and button are set even when the activity is finishing. Only show() is
            // skipped in that case.
            if(!activity.isFinishing()) {
                error.show();
            }
        }
    }

    /**
     * Same flow as showError, but the error layout also gets a button that fires the given intent
     * through this activity, as used by the permission-denied path to open app settings.
     */
    public static void showErrorWithAction(LoginActivity activity, String s, String button, Intent intent) {
        LoggerService.d(
            instance,
            new LogType("LOGIN", LogMessageFormatter.format("LoginActivity setErrorMsgWithAction ", s))
        );
        if (s != null) {

            View editUser = activity.findViewById(R.id.username);
            if (editUser != null) {
                LauncherHelper.hideKeyboard(activity, activity.findViewById(R.id.username));
            }

            DeidevErrorLayout error = activity.findViewById(R.id.layout_error);
            error.setError(s);
            error.setButtonText(button);
            error.setButtonAction(activity, intent);

            if(!activity.isFinishing()) {
                error.show();
            }
        }
    }

    @Override
    public void onTermsClicked() {
        // The terms dialog is cancelable, and its OK button dismisses whatever dialog the shared
        // field holds at the moment of the click.
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_terms, null);

        AppUtils.setupTermsDialog(dialogView);

        ((TextView) dialogView.findViewById(R.id.dialog_ok)).setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        if(!this.isFinishing()) {
            dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    /**
     * The parent path opens the check-mail fragment built with 0 and makes the panel view visible.
     * The child path below uses 1 and leaves the panel unchanged.
     */
    @Override
    public void onParentSelected() {
        FragmentNavigator.showFragment(this, CheckMailFragment.newInstance(0), CHECK_MAIL_TAG);
        findViewById(R.id.panel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onChildSelected() {
        FragmentNavigator.showFragment(this, CheckMailFragment.newInstance(1), CHECK_MAIL_TAG);
    }

    @Override
    public void proceed(DeidevEditText originalMail, final int StatusCode) {

        final String mRegId = preferences.getString(AppConstants.REGID, "");
        final String mDeviceId = DeviceInfo2.getDeviceId(instance);
        boolean conectivity = HomeLauncherUtils.isNetworkAvailable(instance);
        // "parra" is the fallback when no endpoint is stored. The log line below counts an
        // endpoint as valid only when it is neither that value nor empty.
        final String endPoint = preferences.getString("end_point", "parra");
        boolean validate = AppUtils.validateUserNameOrEmail(LoginActivity.this, originalMail);
        LoggerService.d(
                instance,
                new LogType("LOGIN", "LoginActivity checkMail Validation 1.connected=" + conectivity + " 2.validUser= " + validate + " 3. regId= " + !mRegId.isEmpty() + " 4.devId= " + !mDeviceId.isEmpty() + " 5. endPoint= " + (!endPoint.equals("parra") && !endPoint.isEmpty()) + " *getError + " + originalMail.getError())
                );
        int result;
        // A StatusCode of 1 uses computeAccountType, which also takes the device id. Any other
        // value uses computeAccountStatus, which leaves the device id out.
        if (StatusCode == 1) {
            result = AppUtils.computeAccountType(validate, mRegId, mDeviceId, conectivity, endPoint);
        } else {
            result = AppUtils.computeAccountStatus(validate, mRegId, conectivity, endPoint);
        }
        // The username is lowercased and trimmed before use, so "  User@Mail " is sent as
        // "user@mail".
        String userName = originalMail.getText().toLowerCase().trim();
        handleCheckMailResponse(result, userName, mDeviceId);
    }

    /**
     * Maps the result code from proceed to an action. Code 1 starts CheckMailTask and code 7
     * starts FatherCheckMailTask, both with a new HTTP client. Codes 2, 3 and 6 show an error,
     * with 6 also requesting a new endpoint, and code 4 opens the Wi-Fi dialog.
     */
    public void handleCheckMailResponse(int result, String user, String devId) {
        String userName = LogMessageFormatter.format("User: ", user);
        String logMsg;
        switch (result) {
            case 1:
                logMsg = StringUtils.concat(userName, " CHILD Check Mail System response OK");
                CheckMailTask mailTask = new CheckMailTask();
                mailTask.execute(this, getSupportFragmentManager(), user, devId, AppUtils.createHttpClient());
                break;
            // Code 6 and code 3 show the same error_not_found text, but only code 6 asks
            // UrlTaskWorker for a new endpoint.
            case 6:
                logMsg = StringUtils.concat(userName, " Check Mail Bad Endpoint");
                UrlTaskWorker.workRequestUrlTask(instance);
                showError(LoginActivity.this, getResources().getString(R.string.error_not_found));
                break;
            case 3:
                logMsg = StringUtils.concat(userName, " Check Mail Bad RegId");
                showError(LoginActivity.this, getResources().getString(R.string.error_not_found));
                break;
            case 2:
                logMsg = StringUtils.concat(userName, " Check Mail No Internet");
                showError(LoginActivity.this, getResources().getString(R.string.no_conectivity));
                break;
            case 4:
                logMsg = userName + " Check Mail Bad DevId";
                showActivateWifiDialog();
                break;
            case 7:
                logMsg = StringUtils.concat(userName, " FATHER Check Mail System response OK");
                FatherCheckMailTask fatherMailTask = new FatherCheckMailTask();
                fatherMailTask.execute(this, user, AppUtils.createHttpClient());
                break;
            // Any other code only builds a log line that includes the raw code. After the switch,
            // every branch is logged once through AppLogger.
            default:
                logMsg = userName + " Check Mail error response: " + result;
        }
        AppLogger.log("LOGIN", logMsg, LauncherApplication.getAppContext());
    }

    @Override
    public void recoverPassword(final String userNameOrMail) {
        final boolean conectivity = HomeLauncherUtils.isNetworkAvailable(instance);

        if (conectivity) {
            RecoverPasswordTask task = new RecoverPasswordTask();
            task.execute(this, getSupportFragmentManager(), userNameOrMail, AppUtils.createHttpClient());
        } else {
            showError(instance, getResources().getString(R.string.no_conectivity));
        }
    }

    @Override
    public void checkPassword(final int type, final String username, DeidevEditText editPass, final String deviceId, boolean isSyncFather) {
        String regId = preferences.getString(AppConstants.REGID, "");
        boolean conectivity = HomeLauncherUtils.isNetworkAvailable(instance);
        String endPoint = preferences.getString("end_point", "parra");

        boolean validate = AppUtils.validatePassword(LoginActivity.this, editPass);

        LoggerService.d(instance, new LogType("LOGIN", LogMessageFormatter.format("LoginActivity checkpass DEVID ", deviceId)));

        int result;
        if (type == 1) {
            result = AppUtils.computeAccountType(validate, regId, deviceId, conectivity, endPoint);
        } else {
            result = AppUtils.computeAccountStatus( validate, regId, conectivity, endPoint);
        }

        // Only surrounding spaces are removed from the password and its case is kept, unlike the
        // username in proceed.
        String password = editPass.getText().trim();
        handleCheckPassResponse(result, username, password, deviceId, isSyncFather);
    }

    /**
     * Shares the result codes of handleCheckMailResponse, but code 1 checks the password and code
     * 7 stores the credentials before the father login. It is also called from onResume with the
     * code taken from a thanks bundle.
     */
    public void handleCheckPassResponse(int result, String user, String password, String deviceId, boolean isSyncFather) {
        String logMsg;
        String userName = LogMessageFormatter.format("User: ", user);
        String errorMsg;
        switch (result) {
            case 1:
                logMsg = StringUtils.concat(userName, " CHILD Check Pass System response OK");
                // The password check runs on a newly created thread rather than the calling
                // thread, so its callbacks may arrive off the main thread.
                new Thread(() -> LoginPasswordChecker.checkPass( LoginActivity.this, user, password, isSyncFather, deviceId)).start();
                break;
            case 6:
                logMsg = StringUtils.concat(userName, " Check Pass Bad Endpoint");
                UrlTaskWorker.workRequestUrlTask(instance);
                errorMsg = getResources().getString(R.string.error_not_found);

                showError(LoginActivity.this, errorMsg);
                break;
            case 3:
                logMsg = StringUtils.concat(userName, " Check Pass Bad RegId");
                errorMsg = getResources().getString(R.string.error_not_found);
                showError(LoginActivity.this, errorMsg);
                break;
            case 2:
                logMsg = StringUtils.concat(userName, " Check Pass NO Internet");
                errorMsg = getResources().getString(R.string.no_conectivity);
                showError(LoginActivity.this, errorMsg);
                break;
            case 7:
                logMsg = userName + " FATHER Check Pass System response OK";
                // The credentials are saved before loginFather is called, in this order.
                CredentialsWriter.save(LoginActivity.this, user, password);
                LoginResponseHandler.loginFather(LoginActivity.this, user, password);
                break;
            case 4:
                logMsg = userName + " Check Pass Bad DevId";
                showActivateWifiDialog();
                break;
            default:
                logMsg = userName + " Check Pass error response: " + result;
        }
        AppLogger.log("LOGIN", logMsg, LauncherApplication.getAppContext());
    }

    @Override
    public void onTaskResult(int cmd, Map<String, Object> params, String resid, String rawdata) {
        LoginResponseHandler.onTaskResult(
            this,
            cmd,
            params,
            resid,
            rawdata
        );
    }

    @Override
    public void onServerResponse(int cmd, String rawData, Map<String, Object> params) {
        LoginResponseHandler.onServerResponse(
            this,
            cmd,
            rawData,
            params
        );
    }

    @Override
    public void onStatusResult(String value, int status) {
        LoginResponseHandler.handleStatus(this, value, status);
    }

    /**
     * Opens a non-cancelable dialog showing the email. Confirm starts registration for the given
     * type and cancel only dismisses, then the screen is tracked with the HR_01 name for type 1
     * and PRF1_01 for any other type.
     */
    public void showConfirmRegisterDialog(int type, String userName, String deviceId) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_cofirm_register_email, null);

        TextView confirm = dialogView.findViewById(R.id.dialog_button_confirm);
        TextView cancel = dialogView.findViewById(R.id.dialog_button_cancel);
        TextView emailLabel = dialogView.findViewById(R.id.email);
        emailLabel.setText(userName);

        confirm.setOnClickListener(view -> confirmRegistration(type, userName, deviceId, view));

        cancel.setOnClickListener(view -> cancelDialog(view));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        if(!this.isFinishing()) {
            dialog = dialogBuilder.create();
            dialog.show();
        }

        Analytics.Companion.trackScreen(
            LoginActivity.this,
            type==1?getResources().getString(R.string.analytic_HR_01):getResources().getString(R.string.analytic_PRF1_01),
            type==1?getResources().getString(R.string.analytic_HR_01):getResources().getString(R.string.analytic_PRF1_01)
        );
    }

    /**
     * Registration starts before the dialog is dismissed. The started activity or task is not
     * affected by whether the dismiss happens.
     */
    private void confirmRegistration(int type, String userName, String deviceId, View view) {
        startRegistration(type, userName, deviceId);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void cancelDialog(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Type 1 opens ConfiguratorDefaultActivity with type 0, the mail and the device id as extras.
     * Any other type runs InitRegisterTask with the device's time zone and language code.
     */
    public void startRegistration(int type, String userName, String deviceId) {
        if(type == 1) {
            Intent intent = new Intent(this, ConfiguratorDefaultActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("mail", userName);
            intent.putExtra("devid", deviceId);
            startActivity(intent);
        } else {
            InitRegisterTask initRegisterTask = new InitRegisterTask();

            initRegisterTask.execute(this, userName, AppUtils.getTimeZoneId(), AppUtils.getLanguageCode(), AppUtils.createHttpClient());
        }
    }

    /**
     * Shown for result code 4 from both the mail and password checks. It is cancelable, and its
     * confirm button leads to the system Wi-Fi picker.
     */
    public final void showActivateWifiDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_activate_wifi, null);

        TextView cancell = dialogView.findViewById(R.id.dialog_button_cancell);
        TextView act = dialogView.findViewById(R.id.dialog_button_act);

        act.setOnClickListener(view -> openWifiSettings(view));

        cancell.setOnClickListener(view -> closeDialog(view));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        if(!this.isFinishing()) {
            dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    private void openWifiSettings(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // ACTION_PICK_WIFI_NETWORK opens the system screen for choosing a Wi-Fi network. The
        // dialog is dismissed first so it is not left over when the user returns.
        Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
        startActivity(intent);
    }

    private void closeDialog(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void openRecoveryPage(String userNameOrMail) {
        Intent recoveryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.url("https://panel.familyshield.example"+getResources().getString(R.string.urlrecovery_aux))));
        startActivity(recoveryIntent);
    }

    @Override
    public void activateAccount(String userMail) {
        if(userMail.isEmpty()){
            CheckMailFragment.newInstance(0);
        }else {
            FragmentNavigator.showFragment(this, SignInFragment.newInstance(0, userMail, false, ""), SIGNIN_TAG);
        }
    }

    /**
     * Collects a new password twice in a non-cancelable dialog, attaching a text watcher to each
     * field, and refreshes sessionHelper and sessionToken each time it opens.
     */
    public void showActiveAccountDialog(String userName) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_active_account, null);

        TextView checkMail = (TextView) dialogView.findViewById(R.id.dialog_button_check);
        DeidevEditText etPass = (DeidevEditText) dialogView.findViewById(R.id.pass);
        DeidevEditText etConfirmPass = (DeidevEditText) dialogView.findViewById(R.id.confirmPass);
        sessionHelper = new DeviceInfo(this, true);
        sessionToken = sessionHelper.getToken();

        AppUtils.attachTextWatcher(etPass);
        AppUtils.attachTextWatcher(etConfirmPass);

        // The button click validates both fields, and only on success does it start the activation
        // task and close the dialog. On failure the dialog stays open.
        checkMail.setOnClickListener(view -> submitActivation(etPass, etConfirmPass, userName, view));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        if(!this.isFinishing()) {
            dialog = dialogBuilder.create();
            dialog.show();
        }

        Analytics.Companion.trackScreen(
            LoginActivity.this,
            getResources().getString(R.string.analytic_PRF2_01),
            getResources().getString(R.string.analytic_PRF2_01)
        );
    }

    /**
     * Hides the keyboard first, so any field errors set by validatePasswords are not covered.
     */
    private void submitActivation(DeidevEditText etPass, DeidevEditText etConfirmPass, String userName, View view) {
        LauncherHelper.hideKeyboard(this, etPass);
        boolean validate = AppUtils.validatePasswords(LoginActivity.this, etPass, etConfirmPass);
        if (validate) {
            MailActivationTask mailActivationTask = new MailActivationTask();
            // The trimmed password goes to MailActivationTask together with the time zone,
            // language code, a new HTTP client and a new Device built from this activity.
            mailActivationTask.execute(this, userName, etPass.getText().trim(), AppUtils.getTimeZoneId(), AppUtils.getLanguageCode(), AppUtils.createHttpClient(), new Device(this));
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
