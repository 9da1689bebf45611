package com.evralio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.Backend;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;
import com.evralio.main.ui.activities.ResumeActivity;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.services.AccessibilityReceiver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubs.server.BackendServer;
import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
        server.devices.put("dev-1", MAIL);
        prefs = HomeLauncherUtils.getPrefs(app);
        prefs.edit().putBoolean("loged", true).putBoolean("sk_active", true)
                .putString("dev_id", "dev-1").apply();
    }

    @Test
    public void theSummaryOpensFromTheMenu() throws Exception {
        SKMainActivity main = Robolectric.buildActivity(SKMainActivity.class).setup().get();
        main.findViewById(R.id.btnResume).performClick();
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        ResumeActivity summary = Robolectric.buildActivity(ResumeActivity.class, resume).setup().get();
        Backend.waitFor(() -> summary.findViewById(R.id.loading).getVisibility() == View.GONE);
        ExpandableListView sections = summary.findViewById(R.id.expandableListView);
        // Web, apps, phones, location, alarms, breaks.
        assertEquals(6, sections.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void theParentsCredentialsOpenTheSettingsWhereTheLauncherIsUninstalled() throws Exception {
        SKMainActivity main = Robolectric.buildActivity(SKMainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.progressLayout).isShown());
        ((DeidevEditText) main.findViewById(R.id.username)).getEditText().setText(MAIL);
        ((DeidevEditText) main.findViewById(R.id.password)).getEditText().setText(PASS);
        main.findViewById(R.id.btnSettingsCredentials).performClick();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SettingsActivity.class.getName(), next[0].getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next[0]).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        fragment.findPreference("new_uninstall").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_del).performClick();
        Backend.waitFor(() -> !prefs.getBoolean("loged", false));
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        while (uninstall != null && !Intent.ACTION_DELETE.equals(uninstall.getAction())) uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals("package:" + app.getPackageName(), uninstall.getData().toString());
    }

    @Test
    public void theParentalCodeOpensTheSettings() {
        prefs.edit().putString("deletecode", "4821").apply();
        SKMainActivity main = Robolectric.buildActivity(SKMainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.block_use_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView codeError = dialog.findViewById(R.id.codeError);
        assertFalse(codeError.isShown());

        ((EditText) dialog.findViewById(R.id.code)).setText("1111");
        dialog.findViewById(R.id.dialog_button_check_use_code).performClick();
        assertEquals(app.getString(R.string.codeError), codeError.getText().toString());
        ((EditText) dialog.findViewById(R.id.code)).setText(" 4821 ");
        dialog.findViewById(R.id.dialog_button_check_use_code).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsGateOpensForTheParentForItsGraceTime() throws Exception {
        BlockSettingsActivity gate = Robolectric.buildActivity(BlockSettingsActivity.class).setup().get();
        ((DeidevEditText) gate.findViewById(R.id.username)).getEditText().setText(MAIL);
        ((DeidevEditText) gate.findViewById(R.id.password)).getEditText().setText(PASS);
        gate.findViewById(R.id.btnSettingsCredentials).performClick();
        Backend.waitFor(gate::isFinishing);
        Backend.waitFor(() -> prefs.getLong(AccessibilityReceiver.TIME_KEY, 0) > 0);
    }
}
