package com.zenvitor.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evralio.launcher_reloaded.Backend;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvitor.gcm.utils.GCMChanged_IntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Map;

import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;

/** Push messages as Firebase hands them to the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = HomeLauncherUtils.getPrefs(app);
    private final FcmListenerService listener = Robolectric.buildService(FcmListenerService.class).get();
    @Rule
    public final Backend backend = new Backend();

    private static RemoteMessage push(String collapseKey, Map<String, String> data) {
        return new RemoteMessage.Builder("app@fcm").setCollapseKey(collapseKey).setData(data).build();
    }

    private void childDevice() {
        backend.server.devices.put("device-1", "parent@example.com");
        prefs.edit().putBoolean("loged", true).putString(LauncherHelper.DEV_ID_KEY, "device-1").apply();
    }

    @Test
    public void aModulePushFetchesTheChangedSettingsAndConfirmsIt() throws Exception {
        childDevice();
        prefs.edit().putBoolean(LauncherHelper.SAFE_SEARCH_KEY, true).apply();
        backend.server.mods.put("3", "lists-2");
        backend.server.mods.put("-3", "com.game@60000;com.school@120000;");
        backend.server.blacklist.put("blacklist", Map.of("poker.example", "1"));

        listener.onMessageReceived(push(null, Map.of("type", "30", "id", "77")));

        Backend.waitFor(() -> KidsDatabase.getInstance(app).getWebList(false).getPatterns().contains("poker.example")
                && backend.server.received.stream().anyMatch(r -> r[0].equals("device/confirm") && r[1].contains("77")));
        assertFalse(prefs.getBoolean(LauncherHelper.SAFE_SEARCH_KEY, true));
        assertEquals("com.game@60000;com.school@120000;", prefs.getString("apptimeuse", null));
    }

    @Test
    public void theParentsDeviceShowsTheMessageAndCountsThem() {
        prefs.edit().putBoolean("father_loged", true).putBoolean("father_active", true).apply();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        listener.onMessageReceived(push("fathernotif", Map.of("type", "Leo reached school")));
        assertEquals("Leo reached school", notifications.getNotification(1234).extras.getString(Notification.EXTRA_TEXT));
        listener.onMessageReceived(push("fathernotif", Map.of("type", "Leo left school")));
        assertEquals("You have 2 Notifications", notifications.getNotification(1234).extras.getString(Notification.EXTRA_TEXT));
        listener.onMessageReceived(push("fathernotifNOTIF_EMERGENCY", Map.of("type", "Help")));
        assertEquals(app.getString(com.evralio.launcher_reloaded.R.string.emergency_notif),
                notifications.getNotification(1).extras.getString(Notification.EXTRA_TEXT));

        manager.cancelAll();
        prefs.edit().putBoolean("father_active", false).apply();
        listener.onMessageReceived(push("fathernotif", Map.of("type", "Leo reached home")));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenReachesTheServerOnlyOnceItAsksForIt() throws Exception {
        childDevice();
        listener.onNewToken("tok-A");
        assertEquals("tok-A", prefs.getString("registration_id", null));
        assertNull(shadowOf(app).getNextStartedService());

        backend.server.mods.put("-2", "renew");
        listener.onMessageReceived(push(null, Map.of("type", "-2", "id", "5")));
        Backend.waitFor(() -> prefs.getBoolean(LauncherHelper.CHANGE_VERSION_KEY, false));
        listener.onNewToken("tok-B");

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMChanged_IntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(GCMChanged_IntentService.class, started).get().onHandleIntent(started);
        Backend.waitFor(() -> backend.server.received.stream().anyMatch(r -> r[0].equals("device/sns") && r[1].contains("tok-B")));
    }
}
