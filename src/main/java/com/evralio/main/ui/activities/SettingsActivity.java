/*
 * Shows the app's settings screen. The activity installs a single shared SettingsFragment, whose
 * onCreate loads the preference XML and wires each entry to its storage. Switches and lists write
 * to the app's shared preferences, to a TraySettings store or to both, and log each change. Other
 * entries open the permission screen, a vendor protected-apps screen or an uninstall dialog. The
 * static currentActivity and launchingExternal fields are shared by the activity and the
 * fragment's listeners: a listener sets launchingExternal before starting another screen so that
 * onStop does not finish the activity, and onResume or onCreate clears it again.
 */
package com.evralio.main.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.R;
import com.evralio.permissions.ui.activities.PermissionActivity;
import com.evralio.services.AccessibilityReceiver;
import com.evralio.services.GeneralService;

import java.util.Calendar;

import net.grandcentrix.tray.core.ItemNotFoundException;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.TimerScheduler;
import unnamed.TraySettings;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Extra set to true when PermissionActivity is opened from this screen.
     */
    public static final String EXTRA_FROM_PREF = "frompref";

    /**
     * Last activity passed to showSettingsFragment. The fragment's listeners use it as their
     * context, and closeAll finishes it.
     */
    public static Activity currentActivity;
    public static boolean wasStopped = false;
    /**
     * True while a listener has launched another screen; onStop keeps the activity alive only in
     * that case.
     */
    public static boolean launchingExternal = false;

    public Toolbar toolbar;

    /**
     * Static, so one fragment instance is reused by every SettingsActivity that calls
     * showSettingsFragment.
     */
    public static SettingsFragment fragment;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added gives an empty options menu.
        return true;
    }

    /**
     * Replaces the root content view with the shared fragment. commitAllowingStateLoss lets the
     * transaction run even after state has been saved, at the cost of losing it if the activity is
     * recreated.
     */
    public static void showSettingsFragment(SettingsActivity a) {
        currentActivity = a;

        if (fragment == null)
            fragment = new SettingsFragment();

        a.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * finishAffinity also closes activities below this one in the same task; finish is the
     * fallback if it throws.
     */
    public static void closeAll() {
        if (currentActivity != null) {
            try {
                currentActivity.finishAffinity();
            } catch (Exception ex) {
                currentActivity.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default handling, so the activity closes on back whatever that
        // handling did.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so that a flag left over from an earlier instance does not keep this one alive in
        // onStop.
        launchingExternal = false;
        showSettingsFragment(this);

        LauncherHelper.ensureServiceRunning(this);
    }

    @Override
    public void onResume() {
        // Returning from the external screen clears the flag, so the next stop finishes the
        // activity again.
        if (launchingExternal)
            launchingExternal = false;

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen marks config as not loaded and removes any loading dialog, such as
        // one shown by an uninstall choice.
        LauncherHelper.configLoaded = false;
        LauncherHelper.dismissLoadingDialog();

        // Unless a listener launched another screen, stopping finishes the activity, so the
        // settings are rebuilt on the next visit.
        if (!launchingExternal)
            finish();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Kept in a field so its own buttons and onStop can dismiss it.
         */
        public AlertDialog uninstallDialog = null;

        /**
         * Left empty; the preference hierarchy is built in onCreate instead.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.sk_settings);

            boolean restrictionEnabled = false;

            // With readAgain false, defaults from the XML are written only on the first run,
            // keeping values the user has already chosen.
            PreferenceManager.setDefaultValues(requireActivity(), R.xml.sk_settings, false);

            Preference prefsPref = findPreference("permis_pref");
            prefsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Set before startActivity so the stop that follows does not finish this
                    // screen.
                    launchingExternal = true;
                    Intent intent = new Intent(currentActivity, PermissionActivity.class);
                    intent.putExtra(EXTRA_FROM_PREF, true);
                    startActivity(intent);
                    return true;
                }
            });

            // Shown only when the MIUI security center package is installed; otherwise it is
            // hidden and gets no listener.
            SwitchPreferenceCompat miuiP = (SwitchPreferenceCompat) findPreference("miui_pref");

            boolean m = LauncherHelper.isPackageInstalled("com.miui.securitycenter");

            if (m) {
                miuiP.setVisible(true);
                miuiP.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SharedPreferences prefs = HomeLauncherUtils.getPrefs(currentActivity);
                        SharedPreferences.Editor editor = prefs.edit();

                        // Stores the switch's checked state at click time. apply updates the
                        // in-memory copy at once, so the read below returns the new value.
                        // Example: turning the switch on writes miui_security true to shared
                        // preferences, then copies that true into TraySettings.
                        if (miuiP.isChecked()) {
                            editor.putBoolean("miui_security", true).apply();
                            LoggerService.d(currentActivity, new LogType("SETTINGS", "MIUI Extra Security ENABLE"));
                        } else {
                            editor.putBoolean("miui_security", false).apply();
                            LoggerService.d(currentActivity, new LogType("SETTINGS", "MIUI Extra Security DISABLE"));
                        }

                        new TraySettings(currentActivity).putBoolean("miui_security", prefs.getBoolean("miui_security", false));
                        // Returning false lets the preference framework continue its normal click
                        // handling.
                        return false;
                    }
                });
            } else {
                miuiP.setVisible(false);
            }

            // Same pattern as the MIUI switch, keyed on the Huawei system manager package and the
            // emui_security key.
            SwitchPreferenceCompat emuiP = (SwitchPreferenceCompat) findPreference("emui_pref");

            boolean h = LauncherHelper.isPackageInstalled("com.huawei.systemmanager");

            if (h) {
                emuiP.setVisible(true);
                emuiP.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SharedPreferences prefs = HomeLauncherUtils.getPrefs(currentActivity);
                        SharedPreferences.Editor editor = prefs.edit();

                        if (emuiP.isChecked()) {
                            editor.putBoolean("emui_security", true).apply();
                            LoggerService.d(currentActivity, new LogType("SETTINGS", "EMUI Extra Security ENABLED"));
                        } else {
                            editor.putBoolean("emui_security", false).apply();
                            LoggerService.d(currentActivity, new LogType("SETTINGS", "EMUI Extra Security DISABLED"));
                        }

                        new TraySettings(currentActivity).putBoolean("emui_security", prefs.getBoolean("emui_security", false));
                        return false;
                    }
                });
            } else {
                emuiP.setVisible(false);
            }

            Preference protectedApps = findPreference("emui_protected_apps");

            // Explicit intent to a Huawei system manager activity. NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list once the
            // user leaves it.
            final Intent intent = new Intent();

            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            // The entry is shown only if some activity can handle this intent, so devices without
            // that screen never try to launch it.
            boolean n = HomeLauncherUtils.canHandleIntent(currentActivity, intent);

            if (n) {
                protectedApps.setVisible(true);
                protectedApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        launchingExternal = true;

                        // Before the vendor screen opens, a broadcast to AccessibilityReceiver
                        // carries the current time in milliseconds under accessibility_time.
                        Intent timeIntent = new Intent(currentActivity, AccessibilityReceiver.class);
                        timeIntent.setAction("com.evralio.ACCESSIBILITY_SET_TIME_ACTION");
                        timeIntent.putExtra("accessibility_time", Calendar.getInstance().getTimeInMillis());
                        currentActivity.sendBroadcast(timeIntent);

                        startActivity(intent);
                        return true;
                    }
                });
            } else {
                protectedApps.setVisible(false);
            }

            SwitchPreferenceCompat settingsP = (SwitchPreferenceCompat) findPreference("block_settings");

            // The state of the block and home switches lives only in TraySettings, not in shared
            // preferences.
            TraySettings p = new TraySettings(requireActivity());

            // getBoolean throws ItemNotFoundException when the key was never written; the flag
            // then stays false and the switch starts unchecked.
            try {
                restrictionEnabled = p.getBoolean("blockAndroidSettings");
            } catch (ItemNotFoundException ignore) {

            }

            // Overrides whatever value the preference itself persisted, so the TraySettings value
            // wins each time the fragment is created.
            if (restrictionEnabled)
                settingsP.setChecked(true);
            else
                settingsP.setChecked(false);

            settingsP.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Writes the checked state straight to TraySettings and logs the change.
                    if (settingsP.isChecked()) {
                        p.putBoolean("blockAndroidSettings", true);
                        LoggerService.d(currentActivity, new LogType("SETTINGS", "SETTINGS block ENABLED"));
                    } else {
                        p.putBoolean("blockAndroidSettings", false);
                        LoggerService.d(currentActivity, new LogType("SETTINGS", "SETTINGS block DISABLED"));
                    }

                    return false;
                }
            });

            // Same handling as the block switch, using the homeAndroidSettings key.
            SwitchPreferenceCompat homeP = (SwitchPreferenceCompat) findPreference("home_settings");

            boolean restrictionHome = false;

            try {
                restrictionHome = p.getBoolean("homeAndroidSettings");
            } catch (ItemNotFoundException ignore) {

            }

            if (restrictionHome)
                homeP.setChecked(true);
            else
                homeP.setChecked(false);

            homeP.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    if (homeP.isChecked()) {
                        p.putBoolean("homeAndroidSettings", true);
                        LoggerService.d(currentActivity, new LogType("SETTINGS", "SETTINGS home ENABLED"));
                    } else {
                        p.putBoolean("homeAndroidSettings", false);
                        LoggerService.d(currentActivity, new LogType("SETTINGS", "SETTINGS home DISABLED"));
                    }

                    return false;
                }
            });

            ListPreference repeatingList = (ListPreference) findPreference("repeating_preference");
            repeatingList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {

                    SharedPreferences prefs = HomeLauncherUtils.getPrefs(requireActivity());
                    // The list's values arrive as strings and Long.valueOf parses them; a value of
                    // "30" becomes 30L, and a non-numeric value would throw NumberFormatException.
                    long repeatingDelay = Long.valueOf((String) value);

                    // Persisted under repeatingDelay and also set at once on GeneralService's
                    // static field. Returning true lets the list save its own value as well.
                    prefs.edit().putLong("repeatingDelay", repeatingDelay).apply();
                    GeneralService.repeatDelay = repeatingDelay;

                    return true;
                }
            });

            Preference uninstallP = findPreference("new_uninstall");

            uninstallP.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    SharedPreferences prefs = HomeLauncherUtils.getPrefs(requireActivity());

                    boolean loged = prefs.getBoolean("loged", false);
                    boolean activated = prefs.getBoolean("sk_active", false);
                    boolean mustUpdate = prefs.getBoolean("must_update_apk", false);

                    // If the user is not logged in, not activated, or an APK update is pending,
                    // logout runs at once with no dialog. Example: loged true, sk_active true and
                    // must_update_apk true still takes this branch.
                    if (!loged || !activated || mustUpdate) {
                        LauncherHelper.logout(requireActivity(), true);
                    } else {
                        // When online, the dialog offers delete profile, save profile or cancel;
                        // when offline, it offers only cancel or uninstall through logout.
                        boolean nw = HomeLauncherUtils.isNetworkAvailable(requireActivity());

                        View dialogView;

                        if (nw) {
                            LoggerService.d(currentActivity, new LogType("SYNC", "Desinstalación desde EvraLio Settings."));
                            LayoutInflater inflater = requireActivity().getLayoutInflater();
                            dialogView = inflater.inflate(R.layout.material_dialog_uninstall, null);

                            TextView deleteButton = dialogView.findViewById(R.id.dialog_button_del);
                            TextView saveButton = dialogView.findViewById(R.id.dialog_button_save);
                            TextView noButton = dialogView.findViewById(R.id.dialog_button_cancel);

                            LoggerService.d(currentActivity, new LogType("SETTINGS", "[UNINSTALL] - UNINSTALLING..."));

                            deleteButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Shows a loading dialog before deleting the profile; the
                                    // activity's onStop dismisses it if the screen is left.
                                    LauncherHelper.showLoadingDialog(getContext());
                                    TimerScheduler.deleteProfile(getContext());
                                    LoggerService.d(currentActivity, new LogType("SETTINGS", "[UNINSTALL] - DELETING PROFILE..."));
                                    if (uninstallDialog != null)
                                        uninstallDialog.dismiss();
                                }
                            });
                            saveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LauncherHelper.showLoadingDialog(getContext());
                                    TimerScheduler.saveProfile(getContext(), -1L, true);
                                    LoggerService.d(currentActivity, new LogType("SETTINGS", "[UNINSTALL] - SAVING PROFILE...."));
                                    if (uninstallDialog != null)
                                        uninstallDialog.dismiss();
                                }
                            });
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel asks TimerScheduler to cancel the uninstall rather
                                    // than only closing the dialog.
                                    TimerScheduler.cancelUninstall(requireActivity(), -1L);
                                    LoggerService.d(currentActivity, new LogType("SETTINGS", "[UNINSTALL] - UNINSTALL CANCEL...."));
                                    if (uninstallDialog != null)
                                        uninstallDialog.dismiss();
                                }
                            });

                        } else {

                            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
                            dialogView = layoutInflater.inflate(R.layout.material_dialog_uninstall_no_internet, null);
                            TextView cancelButton = dialogView.findViewById(R.id.dialog_button_cancel);
                            TextView uninstallButton = dialogView.findViewById(R.id.dialog_button_uninstall);

                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (uninstallDialog != null)
                                        uninstallDialog.dismiss();
                                }
                            });

                            uninstallButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without network, uninstalling goes straight to logout, the
                                    // same call used above for inactive accounts.
                                    LauncherHelper.logout(requireActivity(), true);
                                    if (uninstallDialog != null)
                                        uninstallDialog.dismiss();
                                }
                            });
                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                        builder.setView(dialogView);
                        // Not cancelable, so only the dialog's own buttons close it.
                        builder.setCancelable(false);

                        // Created and shown only while the activity is not finishing; otherwise no
                        // dialog appears and uninstallDialog keeps its previous value.
                        if (!currentActivity.isFinishing()) {
                            uninstallDialog = builder.create();
                            uninstallDialog.show();
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * Looks up the notification switch by key; findPreference returns null if the XML has no
         * notif_pref.
         */
        public SwitchPreferenceCompat getNotifPref() {
            return (SwitchPreferenceCompat) findPreference("notif_pref");
        }

        @Override
        public void onResume() {
            // Set before super.onResume, marking config as loaded while the settings are visible;
            // the activity's onStop clears it.
            LauncherHelper.configLoaded = true;
            super.onResume();
        }

        @Override
        public void onStop() {
            // Dismisses an open uninstall dialog so it does not outlive the visible screen.
            if (uninstallDialog != null && uninstallDialog.isShowing())
                uninstallDialog.dismiss();

            super.onStop();
        }
    }
}
