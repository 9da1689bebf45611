package com.evralio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import com.evralio.main.ui.activities.BlockSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HomeLauncherUtils;
import unnamed.SettingsConstants;
import unnamed.TraySettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsBlockerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsBlockerService service;

    @Before
    public void setUp() {
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).putBoolean("sk_active", true).apply();
        new TraySettings(app).putBoolean(SettingsConstants.BLOCK_ANDROID_SETTINGS, true);
        service = Robolectric.setupService(SettingsBlockerService.class);
    }

    private Intent open(String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void blockedSettingsOpenBehindTheParentsGate() {
        assertEquals(BlockSettingsActivity.class.getName(), open(SettingsConstants.SETTINGS_PACKAGE).getComponent().getClassName());
        assertNull(open("com.example.game"));
    }

    @Test
    public void settingsTheParentOpenedStayOpenForTheGraceTime() {
        app.sendBroadcast(new Intent(app, AccessibilityReceiver.class).setAction(AccessibilityReceiver.SET_TIME_ACTION)
                .putExtra(AccessibilityReceiver.TIME_KEY, System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(open(SettingsConstants.SETTINGS_PACKAGE));

        new TraySettings(app).putBoolean(SettingsConstants.BLOCK_ANDROID_SETTINGS, false);
        HomeLauncherUtils.getPrefs(app).edit().remove(AccessibilityReceiver.TIME_KEY).apply();
        assertNull(open(SettingsConstants.SETTINGS_PACKAGE));
    }
}
