/*
 * Hosts the child-facing main screen. On each resume it reads login and protection flags from
 * shared preferences: it finishes if the user is not logged in, and otherwise shows either the
 * active or the inactive panel. When protection is active, onPostResume, which runs after
 * onResume, swaps in the menu fragment and schedules a sync. The menu and credentials fragments
 * call back through the interactor methods to open the terms dialog, the parental code dialog, the
 * credentials screen or the resume screen. The resumed flag gates those fragment swaps, and onStop
 * finishes the whole task.
 */
package com.evralio.main.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.fragments.CredentialsFragment;
import com.evralio.main.ui.fragments.MenuFragment;
import com.evralio.services.SyncmodsWorker;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.CredentialsValidator;
import unnamed.FragmentNavigator;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.ParentalCodeDialog;

public class SKMainActivity extends FragmentActivity implements MenuFragment.MenuInteractor,
        CredentialsFragment.CredentialsInteractor{

    public static final String MENU_TAG = "menu";
    public static final String CREDENTIALS_TAG = "credentials";

    public Activity activity;

    public static long lastCheckTime = -1;
    /**
     * 300000 ms is five minutes.
     */
    public static final long INACTIVITY_TIMEOUT_MS = 300000;

    /**
     * True only between onResume and the next onPause, onStop or onDestroy. onSettingsRequested
     * and onPostResume skip fragment changes while it is false.
     */
    public boolean resumed = false;
    /**
     * Set in onResume from the sk_active preference and read by onPostResume to decide whether to
     * show the menu.
     */
    public boolean protectionActive = false;

    public FragmentManager fragmentManager;

    /**
     * Holds the parental code dialog opened by onUseCodeRequested, so that onDestroy can dismiss
     * it before the window goes away.
     */
    public AlertDialog termsDialog;
    public SharedPreferences prefs;

    /**
     * Terms dialog created by onTermsRequested; dismissDialog closes it from the OK button.
     */
    public AlertDialog dialog = null;




    @Override
    public void onUseCodeRequested() {
        ParentalCodeDialog d = new ParentalCodeDialog(SKMainActivity.this);
        d.show2();
        termsDialog = d.dialog;

    }

    private void dismissDialog(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Hides the soft keyboard from the username field when that view exists, then shows the
     * message in the error layout unless the activity is finishing. A null message does nothing,
     * while an empty string, as passed by onBackPressed, still goes through both steps.
     */
    public static void showError(SKMainActivity activity, String message) {
        if (message != null) {
            if (activity.findViewById(R.id.username) != null) {
                LauncherHelper.hideKeyboard(activity, activity.findViewById(R.id.username));
            }

            DeidevErrorLayout errorLayout = activity.findViewById(R.id.layout_error);

            if (errorLayout != null && !activity.isFinishing()) {
                errorLayout.setError(message);
                errorLayout.show();
            }
        }
    }

    public void showForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        // Marks the notification ongoing so it stays in the shade. On Android 8 and later it
        // appears only if a channel with this id exists.
        builder.setContentTitle("Asdf1234").setOngoing(true).setFlag(Notification.FLAG_ONGOING_EVENT, true)
                .setContentText(getResources().getString(R.string.secure_device_by_sk))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.sk_icon))
                .setChannelId("com.evralio.services.general.notification_channel")
                .setSmallIcon(R.drawable.mini_notif);
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces this notification rather than adding a second
        // one.
        manager.notify(712712361, notification);
    }

    @Override
    public void onTermsRequested() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_terms, null);

        AppUtils.setupTermsDialog(dialogView);

        TextView okButton = dialogView.findViewById(R.id.dialog_ok);

        okButton.setOnClickListener(this::dismissDialog);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        // The dialog is created and shown only while the activity is not finishing, so no window
        // is attached to a closing activity.
        if (!isFinishing()) {
            dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onSettingsRequested() {
        // Ignored unless the activity is resumed, so a callback arriving after onPause starts no
        // fragment transaction.
        if (resumed)
            FragmentNavigator.replaceFragment(SKMainActivity.this, CredentialsFragment.newInstance(), CREDENTIALS_TAG);
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();

        // Clears the error layout before navigating back.
        showError(this, "");
        // With two or more back stack entries the top one is popped; with one or none the activity
        // finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_main);

        LauncherHelper.ensureServiceRunning(this);
    }

    @Override
    public void onDestroy() {
        resumed = false;

        if (termsDialog != null && termsDialog.isShowing())
            termsDialog.dismiss();

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs after onResume has set both flags, so an inactive or logged-out state leaves the
        // current content untouched.
        if (!protectionActive || !resumed)
            return;

        FragmentNavigator.replaceFragment(SKMainActivity.this, MenuFragment.newInstance(), MENU_TAG);
        // Uses the application context so the scheduled work is not tied to this activity.
        SyncmodsWorker.scheduleSync(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared on every resume; the settings fragment's onResume is where it becomes true.
        LauncherHelper.configLoaded = false;

        resumed = true;

        boolean fabricDevice = HomeLauncherUtils.checkFabricDevice(this);

        if (fabricDevice) {
            ImageView logo = findViewById(R.id.cobrandLogo);
        }

        if (prefs == null) {
            prefs = HomeLauncherUtils.getPrefs(this);
        }

        boolean loggedIn = prefs.getBoolean("loged", false);

        // Without the logged-in flag the activity finishes, though the build info below is still
        // added during this pass.
        if (!loggedIn) {

            finish();

        } else {

            boolean skActive = prefs.getBoolean("sk_active", false);

            // The stored sk_active flag picks which of the two panels is visible and whether
            // onPostResume will load the menu.
            if (skActive) {

                findViewById(R.id.sk_not_active).setVisibility(View.GONE);
                findViewById(R.id.sk_active).setVisibility(View.VISIBLE);

                protectionActive = true;

            } else {

                protectionActive = false;
                Analytics.instance.logEvent(this, getResources().getString(R.string.analytic_child_main_inactive),
                        getResources().getString(R.string.analytic_child_main_inactive));
                findViewById(R.id.sk_active).setVisibility(View.GONE);
                findViewById(R.id.sk_not_active).setVisibility(View.VISIBLE);
            }
        }

        // Build info is added to the root layout on every resume, whatever the login state.
        ViewGroup root = findViewById(R.id.layout_id);
        HomeLauncherUtils.showBuildInfo(SKMainActivity.this, root);
    }

    @Override
    public void onStop() {
        LauncherHelper.configLoaded = false;
        resumed = false;

        // finishAffinity closes this and the activities below it in the same task; if it throws,
        // only this activity finishes. Either way the screen does not survive being stopped, so
        // returning to it goes through onCreate again.
        try {
            finishAffinity();
        } catch (Exception ex) {
            finish();
        }

        super.onStop();
    }

    @Override
    public void onResumeRequested() {
        startActivity(new Intent(this, ResumeActivity.class));
    }

    @Override
    public void onCredentialsSubmitted(CredentialsFragment fragment, DeidevEditText editUser, DeidevEditText editPassword) {
        // Validation and submission are delegated, with this activity passed along as their
        // context.
        CredentialsValidator.validateAndSubmit(SKMainActivity.this, fragment, editUser, editPassword);
    }
}
