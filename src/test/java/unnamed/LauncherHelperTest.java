package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.evralio.launcher_reloaded.Backend;
import com.evralio.receivers.UserBroadcast;
import com.evralio.services.GeneralService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherHelperTest {

    private static final String DEVID = "device-1";

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();
    private BackendServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        server.devices.put(DEVID, "parent@example.com");
        prefs = HomeLauncherUtils.getPrefs(app);
        prefs.edit().putBoolean("loged", true)
                .putString(LauncherHelper.DEV_ID_KEY, DEVID).apply();
    }

    private static ArrayList<Object> request(Application app, int type, Object... data) {
        ArrayList<Object> request = PendingNotificationLoader.load(app);
        request.add(type);
        request.addAll(Arrays.asList(data));
        ArrayList<Object> args = new ArrayList<>();
        args.add(app);
        args.add(request);
        request.add(2, new TaskCallback(type, args));
        return request;
    }

    @Test
    public void startAllStartsTheMonitorAndRegistersTheReceivers() {
        prefs.edit().putBoolean(LauncherHelper.SK_ACTIVE_KEY, true).apply();

        LauncherHelper.startAll(app, prefs, -1L);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GeneralService.class.getName(), started.getComponent().getClassName());
        boolean userReceiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            userReceiver |= wrapper.getBroadcastReceiver() instanceof UserBroadcast;
        }
        assertTrue(userReceiver);
    }

    @Test
    public void settingsRequestReachesTheServerAndItsAnswerIsApplied() throws Exception {
        server.mods.put("5", "blocked");

        new LoginState().execute(request(app, 30));

        Backend.waitFor(() -> prefs.getBoolean(LauncherHelper.NEW_APPS_BLOCKED_KEY, false));
    }

    @Test
    public void keptRequestIsSentAgainAndForgotten() throws Exception {
        new ConfirmationData(22, request(app, 22, "example.com")).save(app);

        LauncherHelper.resyncAllData(app);

        Backend.waitFor(() -> !server.received.isEmpty());
        assertEquals("web/notif", server.received.get(0)[0]);
        assertTrue(server.received.get(0)[1].contains("example.com"));
        assertTrue(KidsDatabase.getInstance(app).getConfigEntries().isEmpty());
    }

    @Test
    public void keptRequestIsSentAgainWhenTheDeviceIsBackOnline() throws Exception {
        prefs.edit().putBoolean(LauncherHelper.SK_ACTIVE_KEY, true).apply();
        new ConfirmationData(22, request(app, 22, "example.com")).save(app);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        Backend.waitFor(() -> !server.received.isEmpty());
        assertEquals("web/notif", server.received.get(0)[0]);
    }

    @Test
    public void contactListIsFetchedOnlyWhenItsHashChanged() throws Exception {
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Grandma");
        contact.put("allowed", 1);
        server.contacts.put("600111222", contact);
        KidsDatabase.getInstance(app).replaceAgenda(Collections.emptyList());

        LauncherHelper.applyActionMap(Collections.singletonMap("1", HashUtils.hash("")), app);
        assertFalse(prefs.getBoolean(LauncherHelper.NOTIFY_AGENDA_KEY, false));

        LauncherHelper.applyActionMap(Collections.singletonMap("1", HashUtils.hash("600111222;")), app);
        Backend.waitFor(() -> KidsDatabase.getInstance(app).countAgendaContacts(false) == 1);
        List<AgendaContact> agenda = KidsDatabase.getInstance(app).getAgendaContacts(false);
        assertEquals("Grandma", agenda.get(0).name);
    }

    @Test
    public void logoutClearsTheSession() {
        prefs.edit().putBoolean(LauncherHelper.SK_ACTIVE_KEY, true).putString("accessToken", "t").apply();

        LauncherHelper.logout(app, false);

        assertTrue(prefs.getAll().isEmpty());
    }
}
