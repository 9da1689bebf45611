package com.evralio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import android.widget.TextView;

import com.evralio.launcher_reloaded.Backend;
import com.evralio.launcher_reloaded.R;
import com.evralio.modules.app.block.ui.BlockApp;
import com.evralio.modules.app.breaks.BreakActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppMapStore;
import unnamed.CategoryLimitRemover;
import unnamed.CategoryTimeRequests;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.TimeBreakFunctions;
import unnamed.TimeLimitManager;

@RunWith(RobolectricTestRunner.class)
public class GeneralServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();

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

    /**
     * The server's daily minutes for each category, synced; then up to 90 s of the game, one tick
     * each repeatDelay (2 s). The screen that opened, or null.
     */
    private Intent playUntilBlocked(int gameCategory, List<Map<String, Object>> categoryTimes, String... apps) throws Exception {
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).putString("dev_id", "dev-1").apply();
        backend.server.devices.put("dev-1", "parent@example.com");
        backend.server.categoryTimes.addAll(categoryTimes);
        AppMapStore.storeApps(app, List.of(apps));
        new CategoryTimeRequests().syncAllCategoryTime(app);
        Backend.waitFor(() -> new CategoryLimitRemover(app).getTodayLimit(gameCategory) == 60000);
        new TimeLimitManager().resetDailyCounters(app);
        Robolectric.setupService(GeneralService.class);

        bringToFront("com.example.game", 2);
        Intent block = null;
        for (int tick = 0; tick < 45 && block == null; tick++) {
            GeneralService.check(app);
            block = shadowOf(app).getNextStartedActivity();
        }
        return block;
    }

    /** A category's minutes for each weekday, none of them used yet. */
    private static Map<String, Object> categoryTime(int id, int category, String minutes) {
        return new HashMap<>(Map.of("id", id, "categoryId", category, "timeLimit", minutes, "timeLeft", "[0,0,0,0,0,0,0]"));
    }

    @Test
    public void aCategorysDailyTimeIsSpentThenItsBlockShows() throws Exception {
        Intent block = playUntilBlocked(3, List.of(categoryTime(1, 3, "[1,1,1,1,1,1,1]")),
                "com.example.game;;;1;3", "com.example.maps;;;1;2");
        assertEquals(BlockApp.class.getName(), block.getComponent().getClassName());
        assertEquals(2, block.getIntExtra("extra_kind", 0));
        assertEquals("3", block.getStringExtra("pacakge"));

        bringToFront("com.example.maps", 1);
        GeneralService.check(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCategorysTimeIsKeptApartFromACategoryWhoseNumberEndsWithIt() throws Exception {
        Intent block = playUntilBlocked(1, List.of(categoryTime(1, 11, "[60,60,60,60,60,60,60]"), categoryTime(2, 1, "[1,1,1,1,1,1,1]")),
                "com.example.game;;;1;1", "com.example.chat;;;1;11");
        assertEquals("1", block.getStringExtra("pacakge"));
        assertTrue(HomeLauncherUtils.getPrefs(app).getString("cattimeuse", "").startsWith("11@3600000;"));

        bringToFront("com.example.chat", 1);
        GeneralService.check(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBreakCoversTheDeviceWhileItLasts() {
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).putBoolean("sk_active", true).apply();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        Map<String, Object> homework = new HashMap<>(Map.of("wsid", 1, "name", "Homework", "category", -1,
                "iniDate", "00:00", "endDate", "24:00", "activedays", today));
        Map<String, Object> sleep = Map.of("wsid", 2, "name", "Sleep", "category", -1,
                "iniDate", "00:00", "endDate", "24:00", "activedays", (today + 1) % 7);
        TimeBreakFunctions.applyTimeBreaks(app, List.of(homework, sleep));
        assertEquals(List.of("Homework"), KidsDatabase.getInstance(app).getBreaksForToday());
        Robolectric.setupService(GeneralService.class);

        bringToFront("com.example.school", 1);
        GeneralService.check(app);
        Intent cover = shadowOf(app).getNextStartedActivity();
        assertEquals(BreakActivity.class.getName(), cover.getComponent().getClassName());
        BreakActivity screen = Robolectric.buildActivity(BreakActivity.class, cover).setup().get();
        assertEquals("Homework", ((TextView) screen.findViewById(R.id.break_title)).getText().toString());
        String until = ((TextView) screen.findViewById(R.id.break_time)).getText().toString();
        assertTrue(until, until.startsWith("Until 12:00") && until.endsWith("AM"));

        homework.put("endDate", "00:00");
        TimeBreakFunctions.applyTimeBreaks(app, List.of(homework, sleep));
        GeneralService.check(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
