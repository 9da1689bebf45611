/*
 * Shows a blocked-settings screen whose content depends on two saved flags, "loged" and
 * "sk_active". Each resume shows the credentials fragment under CREDENTIALS_TAG when both flags
 * are true, and otherwise closes the whole task. The fragment reports back through the
 * CredentialsInteractor callbacks. onUseCodeRequested opens a parental-code dialog.
 * onCredentialsSubmitted sends an accessibility test event and then hands the entered fields to
 * CredentialsValidator. Leaving the screen, by Back or onStop, finishes every activity in the
 * task, so each visit starts from onCreate again.
 */
package com.evralio.main.ui.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.fragments.CredentialsFragment;

import unnamed.ParentalCodeDialog;
import unnamed.LauncherHelper;
import unnamed.CredentialsValidator;
import unnamed.HomeLauncherUtils;
import unnamed.FragmentNavigator;

public class BlockSettingsActivity extends FragmentActivity implements CredentialsFragment.CredentialsInteractor {

    public static final String CREDENTIALS_TAG = "credentials";
    /**
     * True only between onResume and onPause. It is static, so other code can tell whether an
     * instance is in the foreground.
     */
    public static boolean resumed = false;
    /**
     * Holds the most recent parental-code dialog so that onDestroy can dismiss it if it is still
     * showing.
     */
    public AlertDialog dialog;

    @Override
    public void onUseCodeRequested() {
        ParentalCodeDialog dialog = new ParentalCodeDialog(this);
        dialog.show2();
        // Keeps the inner AlertDialog rather than the wrapper, because onDestroy needs isShowing
        // and dismiss.
        this.dialog = dialog.dialog;
    }

    /**
     * A null message returns at once. Otherwise it hides the keyboard from the username field and
     * sets the error text. It shows the error layout only while the activity is not finishing.
     */
    public static void showLoginError(BlockSettingsActivity activity, String messages) {
        if (messages == null) {
            return;
        }

        LauncherHelper.hideKeyboard(activity, activity.findViewById(R.id.username));

        DeidevErrorLayout errorLayout = (DeidevErrorLayout) activity.findViewById(R.id.login_error);
        errorLayout.setError(messages);
        if (!activity.isFinishing()) {
            errorLayout.show();
        }
    }

    /**
     * Returns false and sends nothing when accessibility is disabled. Otherwise it dispatches a
     * window-state-changed event marked with a fixed class name, action 999 and this package name,
     * then returns true.
     */
    public Boolean sendAccessibilityTestEvent() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        if (!accessibilityManager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event;
        event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName("EvraLio.TESTEVENT");
        event.setAction(999);
        event.setPackageName("com.evralio.launcher_reloaded");
        accessibilityManager.sendAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onBackPressed() {
        HomeLauncherUtils.goToHomeScreen(this);
        // If finishAffinity throws, the fallback finish still closes this activity.
        try {
            finishAffinity();
        } catch (final Exception e) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Multi-window mode (API 24+) sends the user to the home screen, but onCreate still goes
        // on to set the layout.
        if (Build.VERSION.SDK_INT >= 24) {
            if (this.isInMultiWindowMode()) {
                HomeLauncherUtils.goToHomeScreen(this);
            }
        }

        setContentView(R.layout.block_settings);
        LoggerService.d(LauncherApplication.getAppContext(), new LogType("GENERAL", "Open block settings screen."));

        LauncherHelper.ensureServiceRunning(this);
    }

    @Override
    public void onDestroy() {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        Boolean loged = prefs.getBoolean("loged", false);
        Boolean marcaActiva = prefs.getBoolean("sk_active", false);
        Boolean noActualizarApk = prefs.getBoolean("must_update_apk", false);
        // The flag is set only when logged in, active and no APK update is pending. If any of the
        // three is false, nothing is set here.
        if (loged && marcaActiva && !noActualizarApk) {
            LauncherHelper.setFlagActive(true);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        resumed = false;
        LauncherHelper.dismissLoadingDialog();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        boolean loged = prefs.getBoolean("loged", false);
        boolean marcaActiva = prefs.getBoolean("sk_active", false);
        // Both flags must be true. Otherwise the task closes, and the fragment is never shown on
        // that path.
        if (loged && marcaActiva) {
            FragmentNavigator.showFragment(this, CredentialsFragment.newInstance(),  CREDENTIALS_TAG);
            LauncherHelper.configLoaded = true;
        } else {
            try {
                finishAffinity();
            } catch (final Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        // Cleared here and set again in onResume, so the flag is true only while this screen is
        // started.
        LauncherHelper.configLoaded = false;
        try {
            finishAffinity();
        } catch (final Exception e) {
            finish();
        }
        super.onStop();
    }

    @Override
    public void onCredentialsSubmitted(CredentialsFragment fragment, DeidevEditText usernameEdit, DeidevEditText passwordEdit) {
        // Envía un evento de prueba al servicio de accesibilidad antes de validar
        sendAccessibilityTestEvent();

        // Runs after the test event whatever its boolean result was.
        CredentialsValidator.validateAndSubmit(this, fragment, usernameEdit, passwordEdit);
    }
}
