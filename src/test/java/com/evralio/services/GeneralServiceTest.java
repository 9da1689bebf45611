package com.evralio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.evralio.modules.app.block.ui.BlockApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

import unnamed.AppMapStore;
import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class GeneralServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void bringToFront(String pkg, long secondsAgo) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setTimeStamp(System.currentTimeMillis() - secondsAgo * 1000).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
    }

    @Test
    public void anAppTheParentBlockedIsCoveredByTheBlockScreen() {
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).putBoolean("sk_active", true).apply();
        // As the server's sync gives them: package;name;icon;allowed;category.
        AppMapStore.storeApps(app, List.of("com.example.game;Game;;0;3", "com.example.school;School;;1;2"));
        Robolectric.setupService(GeneralService.class);

        bringToFront("com.example.school", 2);
        GeneralService.check(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        bringToFront("com.example.game", 1);
        GeneralService.check(app);
        Intent block = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockApp.class.getName(), block.getComponent().getClassName());
        assertEquals("com.example.game", block.getStringExtra("pacakge"));
        Robolectric.buildActivity(BlockApp.class, block).setup();
    }
}
