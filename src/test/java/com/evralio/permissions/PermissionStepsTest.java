package com.evralio.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.permissions.ui.activities.PermissionActivity;
import com.evralio.permissions.ui.fragments.AccessibilityFragment;
import com.evralio.permissions.ui.fragments.CongratulationFragment;
import com.evralio.permissions.ui.fragments.UsageStatsFragment;
import com.evralio.receivers.AdminReceiver;
import com.evralio.services.SettingsBlockerService;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.onboarding.AccesibilityDisclosureActivity;
import com.zenvitor.ui.DispatcherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class PermissionStepsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).apply();
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        usageMode(AppOpsManager.MODE_IGNORED);
    }

    private void usageMode(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private void grantUsage() {
        usageMode(AppOpsManager.MODE_ALLOWED);
    }

    private void grantAccessibility() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, app.getPackageName() + "/" + SettingsBlockerService.class.getName());
    }

    private void grantAdmin() {
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
    }

    private void grantRest() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static Fragment current(PermissionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void deviceWithoutPermissionsOpensTheStepsAndOneWithAllSkipsThem() {
        DispatcherActivity first = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        grantUsage();
        grantAccessibility();
        grantAdmin();
        grantRest();
        DispatcherActivity again = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        assertEquals(SKMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachGrantedPermissionMovesOnUntilTheCongratulationsLeadToTheMainScreen() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity steps = controller.get();
        assertEquals(UsageStatsFragment.class, current(steps).getClass());

        grantUsage();
        controller.pause().resume();
        assertTrue(current(steps) instanceof AccessibilityFragment);

        grantAccessibility();
        controller.pause().resume();
        grantAdmin();
        controller.pause().resume();
        grantRest();
        controller.pause().resume();

        assertTrue(current(steps) instanceof CongratulationFragment);
        steps.findViewById(R.id.btnNext).performClick();
        Intent main = shadowOf(steps).getNextStartedActivity();
        assertEquals(SKMainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void theAccessibilityStepShowsTheDisclosureWhoseAcceptanceIsStored() {
        grantUsage();
        PermissionActivity steps = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(AccessibilityFragment.class, current(steps).getClass());
        steps.findViewById(R.id.explanation_3).performClick();
        Intent disclosure = shadowOf(steps).getNextStartedActivity();
        assertEquals(AccesibilityDisclosureActivity.class.getName(), disclosure.getComponent().getClassName());

        AccesibilityDisclosureActivity shown = Robolectric.buildActivity(AccesibilityDisclosureActivity.class, disclosure).setup().get();
        shown.findViewById(R.id.buttonAccept).performClick();
        assertTrue(HomeLauncherUtils.getPrefs(app).getBoolean("accesibility_accepted", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedFromTheSettingsItReturnsThere() {
        grantUsage();
        grantAccessibility();
        grantAdmin();
        grantRest();
        Intent fromSettings = new Intent(app, PermissionActivity.class).putExtra(SettingsActivity.EXTRA_FROM_PREF, true);
        PermissionActivity steps = Robolectric.buildActivity(PermissionActivity.class, fromSettings).setup().get();
        assertTrue(steps.isFinishing());
    }
}
