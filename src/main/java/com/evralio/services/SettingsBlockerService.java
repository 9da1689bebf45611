package com.evralio.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityEvent;

import com.evralio.main.ui.activities.BlockSettingsActivity;

import net.grandcentrix.tray.core.ItemNotFoundException;

import java.util.Arrays;

import unnamed.HomeLauncherUtils;
import unnamed.SettingsConstants;
import unnamed.TraySettings;

/**
 * The accessibility service that the permission steps ask for. While the device is active and the
 * parent has blocked Android's settings, a settings screen opens behind the parent's gate
 * (BlockSettingsActivity), unless the parent opened it within the grace time that
 * AccessibilityReceiver keeps.
 */
public class SettingsBlockerService extends AccessibilityService {

    /** How long settings stay open after the parent let them open. */
    public static final long GRACE_MILLIS = 5 * 60 * 1000;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.getPackageName() == null
                || !Arrays.asList(SettingsConstants.SETTINGS_PACKAGES).contains(event.getPackageName().toString())) {
            return;
        }
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        if (!prefs.getBoolean("loged", false) || !prefs.getBoolean("sk_active", false) || prefs.getBoolean("must_update_apk", false)) {
            return;
        }
        try {
            if (!new TraySettings(this).getBoolean(SettingsConstants.BLOCK_ANDROID_SETTINGS)) return;
        } catch (ItemNotFoundException e) {
            return;
        }
        if (System.currentTimeMillis() - prefs.getLong(AccessibilityReceiver.TIME_KEY, 0) < GRACE_MILLIS) {
            return;
        }
        startActivity(new Intent(this, BlockSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onInterrupt() {
    }
}
