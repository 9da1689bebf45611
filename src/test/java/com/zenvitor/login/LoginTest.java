package com.zenvitor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.launcher_reloaded.Backend;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.login.ui.activities.ConfiguratorEditChildActivity;
import com.evralio.main.ui.activities.ResumeActivity;
import com.evralio.modules.app.block.ui.BlockApp;
import com.evralio.services.GeneralService;
import com.evralio.permissions.ui.activities.PermissionActivity;
import com.vallerio.login.ui.activities.CheckCredentialsActivity;
import com.vallerio.webview.ActivityFatherWebview;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.RecoveryPassFragment;
import com.zenvitor.ui.DispatcherActivity;
import com.zenvitor.ui.LimitActivity;
import com.zenvitor.ui.LimitActivityWebview;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import stubs.server.BackendServer;
import unnamed.AppConstants;
import unnamed.AppRulesStore;
import unnamed.AppUsageInfo;
import unnamed.ExpandableSectionAdapter;
import unnamed.KidsDatabase;
import unnamed.DeviceInfo2;
import unnamed.FragmentNavigator;
import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
        Map<String, Object> ana = new HashMap<>(Map.of("id", "1", "name", "Ana", "gender", "F", "default_avatar", 2));
        server.children.put(MAIL, new CopyOnWriteArrayList<>(List.of(ana)));
        prefs = HomeLauncherUtils.getPrefs(app);
        // The push token that FCM would have stored; the login needs one.
        prefs.edit().putString(AppConstants.REGID, "push-token")
                .putBoolean("onboarding_complete", true).putBoolean("privacy_accepted", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** From the start to the password screen of a child device, on the given account. */
    private LoginActivity toPassword(String mail) throws InterruptedException {
        return toPassword(R.id.child, mail);
    }

    /** From the start to the password screen of the owner (R.id.child or R.id.parents), on the given account. */
    private LoginActivity toPassword(int owner, String mail) throws InterruptedException {
        LoginActivity activity = checkMail(owner, mail);
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("signin") != null);
        return activity;
    }

    /** From the start to the mail check of the owner's account. */
    private LoginActivity checkMail(int owner, String mail) {
        DispatcherActivity start = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        Intent login = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        activity.findViewById(owner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.username).getGlobalVisibleRect(new Rect()));
        assertTrue(activity.findViewById(R.id.terms).getGlobalVisibleRect(new Rect()));
        ((DeidevEditText) activity.findViewById(R.id.username)).getEditText().setText(mail);
        ((CheckBox) activity.findViewById(R.id.privacy_check_box)).setChecked(true);
        activity.findViewById(R.id.btnLoginCheckmail).performClick();
        return activity;
    }

    private static AlertDialog dialogWith(int id) throws InterruptedException {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent signIn(LoginActivity activity, String pass) throws InterruptedException {
        ((DeidevEditText) activity.findViewById(R.id.password)).getEditText().setText(pass);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The message on the error bar, or null while it is hidden. */
    private static String error(LoginActivity activity) {
        DeidevErrorLayout bar = activity.findViewById(R.id.layout_error);
        return bar.getVisibility() == android.view.View.VISIBLE ? ((TextView) bar.findViewById(R.id.error_text)).getText().toString() : null;
    }

    @Test
    public void newDeviceLogsInPicksAChildAndSyncs() throws Exception {
        Intent configurator = signIn(toPassword(MAIL), PASS);
        assertEquals(ConfiguratorDefaultActivity.class.getName(), configurator.getComponent().getClassName());

        ConfiguratorDefaultActivity setup = Robolectric.buildActivity(ConfiguratorDefaultActivity.class, configurator).setup().get();
        GridView grid = setup.findViewById(R.id.grid);
        assertTrue(grid.getChildCount() > 0 && grid.getChildAt(0).getGlobalVisibleRect(new Rect()));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ana", ((TextView) setup.findViewById(R.id.child_name_tv)).getText().toString());
        assertTrue(setup.findViewById(R.id.btnOk).getGlobalVisibleRect(new Rect()));
        setup.findViewById(R.id.btnOk).performClick();

        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PermissionActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("from_login", false));
        assertTrue(prefs.getBoolean("loged", false));
        assertTrue(prefs.getBoolean("sk_active", false));
        assertEquals(MAIL, server.devices.get(prefs.getString("dev_id", "")));
    }

    @Test
    public void aDeviceTheAccountHasIsSyncedWhole() throws Exception {
        server.devices.put(DeviceInfo2.getDeviceId(app), MAIL);
        server.apps.put("com.example.game", new int[]{0, 3});
        server.apps.put("com.example.school", new int[]{1, 3});
        server.blacklist.put("blacklist", Map.of("poker.example", "1"));
        server.breaks.add(Map.of("wsid", 1, "name", "Homework", "category", -1, "iniDate", "00:00", "endDate", "00:00",
                "activedays", Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        Intent configurator = signIn(toPassword(MAIL), PASS);
        assertTrue(configurator.getBooleanExtra("sync", false));

        ConfiguratorDefaultActivity setup = Robolectric.buildActivity(ConfiguratorDefaultActivity.class, configurator).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_button_sync).performClick();

        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PermissionActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(prefs.getBoolean("loged", false));
        assertEquals(String.valueOf(DeviceInfo2.getDeviceId(app).hashCode() & 0x7fffffff), prefs.getString("delete_id", ""));
        assertEquals("com.example.game;3;0|com.example.school;3;1|", sorted(new AppRulesStore(app).getAllEntries()));
        Backend.waitFor(() -> KidsDatabase.getInstance(app).getWebList(false).getPatterns().contains("poker.example"));

        // The monitor blocks the game; the summary lists it and the break.
        Robolectric.setupService(GeneralService.class);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.game")
                .setTimeStamp(System.currentTimeMillis() - 1000).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        GeneralService.check(app);
        assertEquals(BlockApp.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ResumeActivity summary = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        Backend.waitFor(() -> summary.findViewById(R.id.loading).getVisibility() == android.view.View.GONE);
        ExpandableSectionAdapter sections = (ExpandableSectionAdapter) ((ExpandableListView) summary.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        assertEquals("com.example.game", ((AppUsageInfo) sections.getChild(1, 0)).getPackageName());
        assertEquals("Homework", sections.getChild(5, 0));
    }

    private static String sorted(String entries) {
        return Arrays.stream(entries.split("\\|")).sorted().map(entry -> entry + "|").collect(Collectors.joining());
    }

    @Test
    public void aNewChildMadeOnTheDeviceJoinsTheAccount() throws Exception {
        Intent configurator = signIn(toPassword(MAIL), PASS);
        ActivityController<ConfiguratorDefaultActivity> controller = Robolectric.buildActivity(ConfiguratorDefaultActivity.class, configurator).setup();
        ConfiguratorDefaultActivity setup = controller.get();
        setup.findViewById(R.id.btn_new_child).performClick();
        Intent edit = shadowOf(setup).getNextStartedActivityForResult().intent;

        ConfiguratorEditChildActivity form = Robolectric.buildActivity(ConfiguratorEditChildActivity.class, edit).setup().get();
        ((DeidevEditText) form.findViewById(R.id.new_child_name)).getEditText().setText("Leo");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // As on a device, the public pictures folder lies inside the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        form.findViewById(R.id.take_pic).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Most cameras write the picture to the output address and return no data.
        form.findViewById(R.id.take_pic).performClick();
        camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EvraLio/" + output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        form.findViewById(R.id.save_child).performClick();
        assertTrue(form.isFinishing());
        assertTrue(shadowOf(form).getResultIntent().getByteArrayExtra("photo").length > 0);
        controller.pause();
        shadowOf(setup).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        setup.findViewById(R.id.btnOk).performClick();

        Backend.waitFor(() -> prefs.getBoolean("loged", false));
        List<Map<String, Object>> children = server.children.get(MAIL);
        assertEquals(2, children.size());
        assertTrue(String.valueOf(children.get(1).get("name")).contains("Leo"));
        assertTrue(children.get(1).containsKey("photo"));
    }

    @Test
    public void aDeviceBeyondTheUnpaidPlanGetsThePlanPage() throws Exception {
        server.devices.put("another-device", MAIL);
        Intent limit = signIn(toPassword(MAIL), PASS);
        assertEquals(LimitActivity.class.getName(), limit.getComponent().getClassName());

        LimitActivity activity = Robolectric.buildActivity(LimitActivity.class, limit).setup().get();
        assertEquals("Your plan holds 1 device(s).", ((TextView) activity.findViewById(R.id.limitText)).getText().toString());
        activity.findViewById(R.id.upgradeButton).performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LimitActivityWebview.class.getName(), page.getComponent().getClassName());
        assertEquals(server.webService() + "/upgrade", page.getStringExtra("url"));
    }

    @Test
    public void parentLogsInReachesThePortalAndLogsOutThere() throws Exception {
        Intent portal = signIn(toPassword(R.id.parents, MAIL), PASS);
        assertEquals(ActivityFatherWebview.class.getName(), portal.getComponent().getClassName());
        assertTrue(prefs.getBoolean("father_loged", false));
        assertTrue(prefs.getBoolean("father_active", false));
        assertFalse(prefs.getString("ws_dev_id", "").isEmpty());

        ActivityFatherWebview page = Robolectric.buildActivity(ActivityFatherWebview.class, portal).setup().get();
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "http://portal/users/logout/", null);
        assertLoggedOutToTheLogin();
    }

    /** father/unlink reached the server, the parent's settings are gone and the start leads to the login. */
    private void assertLoggedOutToTheLogin() throws InterruptedException {
        Backend.waitFor(() -> !prefs.getBoolean("father_loged", false));
        assertTrue(server.received.stream().anyMatch(r -> r[0].equals("father/unlink")));
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && DispatcherActivity.class.getName().equals(next[0].getComponent().getClassName()));
        DispatcherActivity start = Robolectric.buildActivity(DispatcherActivity.class, next[0]).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parentsWrongPasswordShowsThePasswordErrorAndTheLoginGoesOn() throws Exception {
        LoginActivity activity = toPassword(R.id.parents, MAIL);
        ((DeidevEditText) activity.findViewById(R.id.password)).getEditText().setText("wrong1");
        activity.findViewById(R.id.btnLogin).performClick();
        Backend.waitFor(() -> app.getString(R.string.passwordError).equals(error(activity)));
        assertFalse(prefs.getBoolean("father_loged", false));
        assertFalse(activity.isFinishing());

        assertEquals(ActivityFatherWebview.class.getName(), signIn(activity, PASS).getComponent().getClassName());
    }

    @Test
    public void aParentDeviceNotActiveWithItsTokenStoredChecksTheCredentialsAndLogsOut() throws Exception {
        server.accessTokens.put("parent-token", MAIL);
        prefs.edit().putBoolean("father_loged", true).putString("user", MAIL).putString("ws_dev_id", "parent-device")
                .putString("accessToken", "parent-token").apply();
        DispatcherActivity start = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        CheckCredentialsActivity check = Robolectric.buildActivity(CheckCredentialsActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        DeidevEditText password = check.findViewById(R.id.password);
        assertTrue(password.getGlobalVisibleRect(new Rect()));

        password.getEditText().setText("wrong1");
        check.findViewById(R.id.btnSettings).performClick();
        DeidevErrorLayout bar = check.findViewById(R.id.layout_error);
        Backend.waitFor(() -> bar.getVisibility() == android.view.View.VISIBLE
                && app.getString(R.string.passwordError).equals(((TextView) bar.findViewById(R.id.error_text)).getText().toString()));

        password.getEditText().setText(PASS);
        check.findViewById(R.id.btnSettings).performClick();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ActivityFatherWebview.class.getName(), next[0].getComponent().getClassName());

        check.findViewById(R.id.logout).performClick();
        assertLoggedOutToTheLogin();
    }

    @Test
    public void newParentRegistersActivatesTheAccountAndReachesThePortal() throws Exception {
        String mail = "new.parent@example.com";
        LoginActivity activity = checkMail(R.id.parents, mail);
        dialogWith(R.id.dialog_button_confirm).findViewById(R.id.dialog_button_confirm).performClick();
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.END_REGISTER_INFO_TAG) != null);
        assertEquals(mail, prefs.getString("waiting_active_user", ""));
        assertTrue(server.pending.contains(mail));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnLoginCheckmail).performClick();
        AlertDialog activation = dialogWith(R.id.dialog_button_check);
        ((DeidevEditText) activation.findViewById(R.id.pass)).getEditText().setText("chosen1");
        ((DeidevEditText) activation.findViewById(R.id.confirmPass)).getEditText().setText("chosen1");
        activation.findViewById(R.id.dialog_button_check).performClick();

        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ActivityFatherWebview.class.getName(), next[0].getComponent().getClassName());
        assertEquals("chosen1", server.parents.get(mail));
        assertTrue(prefs.getBoolean("father_loged", false));
    }

    @Test
    public void wrongPasswordShowsThePasswordError() throws Exception {
        LoginActivity activity = toPassword(MAIL);
        ((DeidevEditText) activity.findViewById(R.id.password)).getEditText().setText("wrong1");
        activity.findViewById(R.id.btnLogin).performClick();
        Backend.waitFor(() -> app.getString(R.string.passwordError).equals(error(activity)));
    }

    @Test
    public void aCheckThatCannotReachTheServerSaysSoAndHidesItsProgress() throws Exception {
        LoginActivity activity = toPassword(MAIL);
        server.close();
        ((DeidevEditText) activity.findViewById(R.id.password)).getEditText().setText(PASS);
        activity.findViewById(R.id.btnLogin).performClick();
        Backend.waitFor(() -> app.getString(R.string.error_not_found).equals(error(activity)));
        View signIn = activity.getSupportFragmentManager().findFragmentByTag("signin").requireView();
        assertEquals(View.GONE, signIn.findViewById(R.id.progressLayout).getVisibility());
    }

    @Test
    public void accountAtItsChildLimitIsRefused() throws Exception {
        server.childLimit = 1;
        LoginActivity activity = toPassword(MAIL);
        ((DeidevEditText) activity.findViewById(R.id.password)).getEditText().setText(PASS);
        activity.findViewById(R.id.btnLogin).performClick();
        Backend.waitFor(() -> app.getString(R.string.child_limit).equals(error(activity)));
    }

    @Test
    public void passwordRecoverySendsTheTypedAddress() throws Exception {
        DispatcherActivity start = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        FragmentNavigator.showFragment(activity, RecoveryPassFragment.newInstance(""), LoginActivity.RECOVERY_TAG);
        shadowOf(Looper.getMainLooper()).idle();
        ((DeidevEditText) activity.findViewById(R.id.username)).getEditText().setText(" Parent@Example.com");
        activity.findViewById(R.id.btnRecovery).performClick();

        Backend.waitFor(() -> activity.findViewById(R.id.emailSentView).getVisibility() == android.view.View.VISIBLE);
        assertEquals(List.of(MAIL), server.recoveries);
    }
}
