package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evralio.launcher_reloaded.Backend;
import com.evralio.main.network.SettingsPetitions;
import com.zenvitor.ui.MustUpdateActivity;
import com.zenvitor.utils.UrlTaskWorker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static final String MAIL = "parent@example.com";
    private static final String PASS = "secret1";

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();
    private BackendServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        server.parents.put(MAIL, PASS);
        prefs = HomeLauncherUtils.getPrefs(app);
    }

    @Test
    public void tokenFromTheParentsCredentialsAuthorizesTheWebServices() throws Exception {
        assertTrue(new ErrorSyncer(app).setCredentials(MAIL, PASS));
        assertFalse(prefs.getString("accessToken", "").isEmpty());

        SettingsPetitions service = new ServiceClientFactory(app).createService(SettingsPetitions.class);
        assertEquals(Boolean.TRUE, service.checkCredentials(MAIL, PASS).execute().body());
        assertEquals(Boolean.FALSE, service.checkCredentials(MAIL, "wrong").execute().body());
    }

    @Test
    public void wrongCredentialsGetNoToken() {
        assertFalse(new ErrorSyncer(app).setCredentials(MAIL, "wrong"));
        assertTrue(prefs.getString("accessToken", "").isEmpty());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestSentAgain() throws Exception {
        new ErrorSyncer(app).setCredentials(MAIL, PASS);
        String expired = prefs.getString("accessToken", "");
        server.expireTokens();

        SettingsPetitions service = new ServiceClientFactory(app).createServiceNoAuth(SettingsPetitions.class);
        retrofit2.Response<Boolean> response = service.checkCredentials(MAIL, PASS).execute();

        assertEquals(200, response.code());
        assertEquals(Boolean.TRUE, response.body());
        assertNotEquals(expired, prefs.getString("accessToken", ""));
    }

    @Test
    public void urlTaskStoresTheWebServiceInForce() {
        prefs.edit().putString("end_point", "http://127.0.0.1:9/old/").putString("accessToken", "stale").apply();

        UrlTaskWorker.workRequestUrlTask(app);

        assertEquals(server.webService() + "/", prefs.getString("end_point", ""));
        assertEquals("", prefs.getString("accessToken", "x"));
    }

    @Test
    public void retiredWebServiceShowsTheUpdateWall() {
        server.retiredVersions.add(UrlTaskWorker.versionName(app));

        UrlTaskWorker.workRequestUrlTask(app);

        assertTrue(prefs.getBoolean("must_update_apk", false));
        Intent wall = shadowOf(app).getNextStartedActivity();
        assertEquals(MustUpdateActivity.class.getName(), wall.getComponent().getClassName());
    }
}
