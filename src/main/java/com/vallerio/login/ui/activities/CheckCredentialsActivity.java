/*
 * Asks a user who is already known to the device to confirm their password. The username comes
 * from the "user" preference and is shown read-only. The password field is watched so that errors
 * clear as the user types. The logout button calls SessionHelper.logoutDevice with the stored
 * "ws_dev_id". The settings button validates the password, writes the credentials, swaps the main
 * view for a progress view and calls SessionLauncher.sendDeviceData. Errors come either from these
 * handlers or from an "errormsg" intent extra read in onResume, and all of them go through the
 * static showError.
 */
package com.vallerio.login.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.deidev_widgets.DeidevProgressBar;
import com.evralio.launcher_reloaded.R;

import unnamed.AppUtils;
import unnamed.CredentialsWriter;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.SessionHelper;
import unnamed.SessionLauncher;

public class CheckCredentialsActivity extends Activity {

    /**
     * Read in onResume and then removed from the intent, so each error message delivered this way
     * is shown once.
     */
    public static final String ERROR_MESSAGE_EXTRA = "errormsg";
    public TextView usernameView, logoutButton, settingsButton;
    public DeidevEditText passwordField;

    /**
     * Looks the field up by id rather than using passwordField, so it does not depend on
     * setupPasswordWatcher having run.
     */
    public final void clearPassword() {
        ((DeidevEditText) findViewById(R.id.password)).setText("");
    }

    /**
     * The reverse of showProgressWithMessage: the progress layout is hidden first, then the
     * principal view is shown again.
     */
    public void showContent() {
        hideProgress();
        showPrincipalView();
    }

    public final void hidePrincipalView() {
        findViewById(R.id.principalView).setVisibility(View.GONE);
    }

    public final void hideProgress() {
        findViewById(R.id.progressLayout).setVisibility(View.GONE);
    }

    public void showProgressWithMessage(String message) {
        hidePrincipalView();
        showProgress(message);
    }

    /**
     * Must run after setContentView because it finds R.id.password; it assigns passwordField,
     * which the settings click handler and getPasswordField read.
     */
    public final void setupPasswordWatcher() {
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any validation error is cleared on every edit, so it disappears as soon as the
                // user types.
                passwordField.hideError();
                passwordField.setError(" ");

                // The hint is hidden while the field is empty and shown once it holds any text.
                if (passwordField.getText().isEmpty()) {
                    passwordField.hideHint();
                } else {
                    passwordField.showHint();
                }
            }
        };


        passwordField = findViewById(R.id.password);
        passwordField.addTextWatcher(passwordWatcher);
        passwordField.setVisibility(View.VISIBLE);
    }

    public final void showPrincipalView() {
        findViewById(R.id.principalView).setVisibility(View.VISIBLE);
    }

    public final void showProgress(String message) {
        DeidevProgressBar deidevProgressBar = ((DeidevProgressBar) findViewById(R.id.progressLayout));
        deidevProgressBar.setText(message);
        deidevProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_father_credentials);

        usernameView = findViewById(R.id.username_checked);

        SharedPreferences preferences = HomeLauncherUtils.getPrefs(this);
        // Falls back to an empty string when no username is stored, so the view is then blank.
        String username = preferences.getString("user", "");
        usernameView.setText(username);
        // Called before the click listeners are set, so passwordField is non-null by the time the
        // settings button can be tapped.
        setupPasswordWatcher();

        //EXIT BUTTON
        logoutButton = findViewById(R.id.logout);
        LauncherHelper.applyTypeface(this, logoutButton, "fonts/Roboto-Medium.ttf");

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, no progress is shown; the error layout appears and the principal
                // view stays visible.
                if (HomeLauncherUtils.isNetworkAvailable(CheckCredentialsActivity.this)) {
                    showProgressWithMessage(getResources().getString(R.string.loading_logout));
                    // An absent device id is passed on as an empty string.
                    String sku = HomeLauncherUtils.getPrefs(CheckCredentialsActivity.this).getString("ws_dev_id", "");
                    SessionHelper.logoutDevice(CheckCredentialsActivity.this, sku);
                } else {
                    showError(CheckCredentialsActivity.this, getResources().getString(R.string.no_conectivity));
                }
            }
        });

        //SETTINGS BUTTON
        settingsButton = findViewById(R.id.btnSettings);
        LauncherHelper.applyTypeface(this, settingsButton, "fonts/Roboto-Medium.ttf");
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is dismissed on every tap, even when validation then fails.
                imm.hideSoftInputFromWindow(usernameView.getWindowToken(), 0);
                // If validation fails, this handler shows nothing itself and sends no request.
                if (AppUtils.validatePassword(CheckCredentialsActivity.this, passwordField)) {
                    if (HomeLauncherUtils.isNetworkAvailable(CheckCredentialsActivity.this)) {
                        // The credentials are written before the check request is sent, using the
                        // trimmed password, whatever the server later answers.
                        CredentialsWriter.writeCredentials(
                                CheckCredentialsActivity.this,
                                usernameView.getText().toString(),
                                passwordField.getText().trim()
                        );
                        showProgressWithMessage(getResources().getString(R.string.checking_credentials));
                        String PASS = passwordField.getText().trim();
                        SessionLauncher.sendDeviceData(CheckCredentialsActivity.this, PASS, 0);
                    } else {
                        showError(CheckCredentialsActivity.this, getResources().getString(R.string.no_conectivity));
                    }
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the errormsg extra of the newest intent,
        // not the one that first started the activity.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag stays true only while the activity is between onResume and onStop.
        LauncherHelper.configLoaded = true;
        Intent intent = getIntent();
        String errorMessage = intent.getStringExtra(ERROR_MESSAGE_EXTRA);
        if (errorMessage != null) {
            showError(this, errorMessage);
            // Removing the extra keeps the same message from reappearing on a later resume with
            // the same intent.
            intent.removeExtra(ERROR_MESSAGE_EXTRA);
        }
    }

    @Override
    public void onStop() {
        LauncherHelper.configLoaded = false;
        super.onStop();
    }

    /**
     * This is static so any holder of the activity can report an error. A null message does
     * nothing, and a layout without R.id.layout_error is skipped silently. The keyboard is hidden
     * through the R.id.username view.
     */
    static public void showError(CheckCredentialsActivity activity, String errorMessage) {
        if (errorMessage != null) {
            LauncherHelper.hideKeyboard(activity, activity.findViewById(R.id.username));
            DeidevErrorLayout layout = (DeidevErrorLayout) activity.findViewById(R.id.layout_error);
            if (layout != null) {
                layout.setError(errorMessage);
                layout.show();
            }
        }
    }

    /**
     * These return the fields as they stand, so they are null before onCreate and
     * setupPasswordWatcher have run.
     */
    static public TextView getUsernameView(CheckCredentialsActivity activity) {
        return activity.usernameView;
    }

    static public DeidevEditText getPasswordField(CheckCredentialsActivity activity) {
        return activity.passwordField;
    }

}
