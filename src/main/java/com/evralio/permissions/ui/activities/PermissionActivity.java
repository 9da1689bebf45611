package com.evralio.permissions.ui.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evralio.deidev_widgets.DeidevStepper;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.permissions.ui.fragments.AccessibilityFragment;
import com.evralio.permissions.ui.fragments.AdminDeviceFragment;
import com.evralio.permissions.ui.fragments.BatteryFragment;
import com.evralio.permissions.ui.fragments.CameraFragment;
import com.evralio.permissions.ui.fragments.CongratulationFragment;
import com.evralio.permissions.ui.fragments.ContactsFragment;
import com.evralio.permissions.ui.fragments.Location2Fragment;
import com.evralio.permissions.ui.fragments.LocationFragment;
import com.evralio.permissions.ui.fragments.ReadNotificationsFragment;
import com.evralio.permissions.ui.fragments.SchedulleAlarmFragment;
import com.evralio.permissions.ui.fragments.UsageStatsFragment;
import com.evralio.receivers.AdminReceiver;
import com.evralio.services.AccessibilityReceiver;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.PermissionHelper;

/**
 * The permission steps of a child device: each missing permission in turn, shown on the stepper,
 * then the congratulations, which lead on to the main screen (or back to the settings when opened
 * from there).
 */
public class PermissionActivity extends FragmentActivity implements CongratulationFragment.CongratulationFragmentInteractor {

    public static final String STEP_USAGE = "usage";
    public static final String STEP_ACCESSIBILITY = "accessibility";
    public static final String STEP_ADMIN = "admin";
    public static final String STEP_CONTACTS = "contacts";
    public static final String STEP_LOCATION = "location";
    public static final String STEP_LOCATION_BACKGROUND = "location2";
    public static final String STEP_CAMERA = "camera";
    public static final String STEP_NOTIFICATIONS = "notifications";
    public static final String STEP_BATTERY = "battery";
    public static final String STEP_ALARMS = "alarms";

    public final ArrayList<String> steps = new ArrayList<>();
    public int current = -1;
    public boolean fromLogin;
    public boolean newUser;
    public boolean fromPref;
    public DeidevStepper stepper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        fromLogin = getIntent().getBooleanExtra("from_login", false);
        newUser = getIntent().getBooleanExtra("new_user", false);
        fromPref = getIntent().getBooleanExtra(SettingsActivity.EXTRA_FROM_PREF, false);
        for (String step : new String[]{STEP_USAGE, STEP_ACCESSIBILITY, STEP_ADMIN, STEP_CONTACTS, STEP_LOCATION,
                STEP_LOCATION_BACKGROUND, STEP_CAMERA, STEP_NOTIFICATIONS, STEP_BATTERY, STEP_ALARMS}) {
            if (isMissing(step)) steps.add(step);
        }
        stepper = findViewById(R.id.stepper);
        stepper.setSteps(steps);
        findViewById(R.id.btnNext).setOnClickListener(v -> askCurrent());
        findViewById(R.id.btnCancel).setOnClickListener(v -> next());
        next();
    }

    @Override
    public void onResume() {
        super.onResume();
        LauncherHelper.configLoaded = false;
        // Back from a system screen: the step moves on once its permission is there.
        if (current >= 0 && current < steps.size() && !isMissing(steps.get(current))) {
            next();
        }
    }

    /** Whether the permission of a step is still missing. */
    public boolean isMissing(String step) {
        switch (step) {
            case STEP_USAGE: return LauncherHelper.lacksUsageAccess(this);
            case STEP_ACCESSIBILITY: return !PermissionHelper.isAccessibilityEnabled(this);
            case STEP_ADMIN: return !PermissionHelper.isDeviceAdmin(this);
            case STEP_CONTACTS: return PermissionHelper.isContactsDenied(this) || PermissionHelper.isPhoneDenied(this);
            case STEP_LOCATION: return PermissionHelper.isDenied(this, Manifest.permission.ACCESS_FINE_LOCATION);
            case STEP_LOCATION_BACKGROUND:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PermissionHelper.isDenied(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            case STEP_CAMERA: return PermissionHelper.isCameraDenied(this);
            case STEP_NOTIFICATIONS: return !PermissionHelper.isNotificationListenerEnabled(this);
            case STEP_BATTERY:
            case STEP_ALARMS:
                return stepStillMissing(step);
            default: return false;
        }
    }

    private boolean stepStillMissing(String step) {
        PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
        if (step.equals(STEP_BATTERY)) return power != null && !power.isIgnoringBatteryOptimizations(getPackageName());
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarms != null && !alarms.canScheduleExactAlarms();
    }

    /** The next missing step, or the congratulations when none is left. */
    public void next() {
        if (current >= 0 && current < steps.size()) {
            stepper.setStepStateByTitle(steps.get(current), DeidevStepper.STATE_COMPLETED);
        }
        current++;
        while (current < steps.size() && !isMissing(steps.get(current))) {
            stepper.setStepState(current, DeidevStepper.STATE_COMPLETED);
            current++;
        }
        findViewById(R.id.btnCancel).setVisibility(View.GONE);
        if (current >= steps.size()) {
            if (fromPref) {
                finish();
                return;
            }
            show(CongratulationFragment.newInstance(HomeLauncherUtils.getPrefs(this).getBoolean(LauncherHelper.SK_ACTIVE_KEY, false), fromLogin, newUser));
            ((TextView) findViewById(R.id.btnNext)).setText(R.string.action_continue);
            findViewById(R.id.btnNext).setOnClickListener(v -> finishSteps());
            return;
        }
        stepper.setActualStep(current);
        show(fragmentOf(steps.get(current)));
    }

    public Fragment fragmentOf(String step) {
        switch (step) {
            case STEP_USAGE: return UsageStatsFragment.newInstance();
            case STEP_ACCESSIBILITY: return AccessibilityFragment.newInstance();
            case STEP_ADMIN: return AdminDeviceFragment.newInstance();
            case STEP_CONTACTS: return ContactsFragment.newInstance();
            case STEP_LOCATION: return LocationFragment.newInstance();
            case STEP_LOCATION_BACKGROUND: return Location2Fragment.newInstance();
            case STEP_CAMERA: return CameraFragment.newInstance();
            case STEP_NOTIFICATIONS: return ReadNotificationsFragment.newInstance();
            case STEP_BATTERY: return BatteryFragment.newInstance();
            default: return SchedulleAlarmFragment.newInstance();
        }
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNowAllowingStateLoss();
    }

    /** The current step's request, or its system screen. */
    public void askCurrent() {
        String step = steps.get(current);
        switch (step) {
            case STEP_CONTACTS:
                PermissionHelper.requestContactsPermissions(this, true);
                return;
            case STEP_CAMERA:
                PermissionHelper.requestCameraPermission(this, true);
                return;
            case STEP_LOCATION:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionHelper.REQUEST_LOCATION);
                return;
            case STEP_LOCATION_BACKGROUND:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        PermissionHelper.REQUEST_LOCATION + 1);
                return;
            case STEP_ADMIN:
                openSettings(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(this, AdminReceiver.class)));
                return;
            case STEP_USAGE:
                openSettings(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                return;
            case STEP_ACCESSIBILITY:
                openSettings(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                return;
            case STEP_NOTIFICATIONS:
                openSettings(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                return;
            case STEP_BATTERY:
                openSettings(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
                return;
            default:
                openSettings(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
        }
    }

    /** Before a system screen opens, the accessibility blocker is given its grace time. */
    public void openSettings(Intent intent) {
        sendBroadcast(new Intent(this, AccessibilityReceiver.class).setAction(AccessibilityReceiver.SET_TIME_ACTION)
                .putExtra(AccessibilityReceiver.TIME_KEY, Calendar.getInstance().getTimeInMillis()));
        LauncherHelper.configLoaded = true;
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (current < steps.size() && !isMissing(steps.get(current))) {
            next();
        }
    }

    public void finishSteps() {
        startActivity(new Intent(this, SKMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** A new account that is not active yet: the child is told so on the main screen. */
    @Override
    public void onInactive() {
        ((TextView) findViewById(R.id.explanation)).setText(R.string.inactive_user);
    }
}
