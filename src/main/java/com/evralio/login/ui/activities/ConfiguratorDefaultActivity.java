/*
 * Runs the device setup screen, which links this device to a child profile and then registers it.
 * It reads mail, device id, type, status, sync flag and child list from the launching intent, then
 * shows either a list of existing children or a card holding a default child. The user can rename
 * the device in a dialog, or edit the child in another activity whose result is held in fields
 * until onPostResume applies it to the card. Confirming registers the device through
 * NewDevicePetition or AppUtils, while onResume shows a pending error, the loading dialog or the
 * sync prompt. The name and sync dialogs share one dialog field, and the static instance is read
 * by the logging and request code.
 */
package com.evralio.login.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenvitor.device.Device;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevErrorLayout;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.ui.fragments.configurator.CardChildFragment;
import com.evralio.login.ui.fragments.configurator.ListChildFragment;
import com.evralio.permissions.ui.activities.PermissionActivity;
import com.evralio.utils.Children;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoSyncer;
import unnamed.FragmentNavigator;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.NewDevicePetition;
import unnamed.PermissionHelper;

public class ConfiguratorDefaultActivity extends AppCompatActivity implements CardChildFragment.CardChildInteractor, ListChildFragment.ListChildInteractor {

    /**
     * These tags are the only way the activity finds its fragments again; onSelectOther, onDelete,
     * getCurrentChildCard and onPostResume all look fragments up by them.
     */
    public static final String LIST_FRAGMENT_TAG = "list";
    public static final String ITEM_FRAGMENT_TAG = "item";

    /**
     * Matched in onActivityResult to pick out results from ConfiguratorEditChildActivity.
     */
    public static final int REQUEST_EDIT_CHILD = 1;

    /**
     * Set in onCreate and read by onConfirm and onEdit for logging and for building the Device, so
     * it points at the most recently created activity.
     */
    public static ConfiguratorDefaultActivity instance;
    public static final String ERROR_MSG_KEY = "errormsg";
    public static final String MAIL_KEY = "mail";
    public static final String DEVID_KEY = "devid";
    public static final String TYPE_KEY = "type";
    public static final String STATUS_KEY = "status";
    public static final String LIST_CHILDS_KEY = "list_childs";
    public static final String SYNC_KEY = "sync";

    /**
     * onConfirm uses NewDevicePetition only when type is TYPE_NEW_DEVICE and mail is non-null; any
     * other case goes to AppUtils.submitDeviceRegistration.
     */
    public static final int TYPE_NEW_DEVICE = 0;
    public static final int TYPE_OAUTH = 1;

    /**
     * Of these, only STATUS_CHILD_PENDING is tested here: it turns off the boolean passed to
     * ListChildFragment.
     */
    public static final int STATUS_DEFAULT = 200;
    public static final int STATUS_CHILD_PENDING = 211;
    public static final int STATUS_SYNC_PENDING = 212;
    public static final int STATUS_BLOCKED = 213;

    public int type;
    public int status;
    public String mail;
    public String devId;
    public ArrayList<Children> childs;
    public boolean sync;

    /**
     * One slot is shared by the name dialog and the sync dialog, so opening either overwrites the
     * reference, and onDestroy dismisses whichever one is showing.
     */
    public android.app.AlertDialog dialog = null;

    public Toolbar toolbar;
    public TextView dispEdit, deviceName;

    public DeviceInfo deviceInfo;

    /**
     * The result of the child edit screen stays in these fields between onActivityResult and
     * onPostResume.
     */
    public boolean childResultPending = false;
    public Children child = null;
    public byte[] photo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurator_default);

        instance = this;

        // The notification permission request runs only on API 29 (Q) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionHelper.requestNotificationPermissionCompat(this, true);
        }

        deviceInfo = new DeviceInfo(this, true);

        Intent configIntent = getIntent();

        mail = configIntent.getStringExtra(MAIL_KEY);
        devId = configIntent.getStringExtra(DEVID_KEY);
        // Missing extras fall back to TYPE_NEW_DEVICE, STATUS_DEFAULT (200) and no sync; childs
        // stays null if the list extra is absent.
        type = configIntent.getIntExtra(TYPE_KEY, TYPE_NEW_DEVICE);
        status = configIntent.getIntExtra(STATUS_KEY, STATUS_DEFAULT);
        sync = configIntent.getBooleanExtra(SYNC_KEY, false);
        childs = configIntent.getParcelableArrayListExtra(LIST_CHILDS_KEY);

        Fragment fr;
        String fragTag;

        // A non-empty list opens the list fragment, whose boolean is false only for status 211;
        // otherwise a card opens on a fresh default child with both flags off.
        if (childs != null && !childs.isEmpty()) {
            fr = ListChildFragment.newInstance(childs, status != STATUS_CHILD_PENDING, devId);
            fragTag = LIST_FRAGMENT_TAG;
        } else {
            fr = CardChildFragment.newInstance(AppUtils.createDefaultChild(this), null, false, false, type);
            fragTag = ITEM_FRAGMENT_TAG;
        }
        FragmentNavigator.replaceFragment(this, fr, fragTag);

        LauncherHelper.applyTypeface(this, findViewById(R.id.device_title), "fonts/Roboto-Medium.ttf");

        deviceName = findViewById(R.id.device_name_tv);
        // The stored device info is wrapped in one leading and one trailing character
        deviceName.setText(deviceInfo.getInfo().subSequence(1, deviceInfo.getInfo().length() - 1));
        dispEdit = findViewById(R.id.disp_edit);
        LauncherHelper.applyTypeface(this, dispEdit, "fonts/Roboto-Medium.ttf");
        dispEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditName(ConfiguratorDefaultActivity.this);
            }
        });

    }

    /**
     * Replacing the stored intent lets onResume read the error extra of the newest intent and not
     * the first one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.INSTANCE.logScreen(this, getResources().getString(R.string.analytic_HL_02_sync), getResources().getString(R.string.analytic_HL_02_sync));

        Intent intent = getIntent();

        // An error extra wins over the loading state. It is removed after display, so later
        // resumes with the same intent do not show it again.
        String error = intent.getStringExtra(ERROR_MSG_KEY);
        if (error != null) {
            showError(this, error);
            intent.removeExtra(ERROR_MSG_KEY);

        } else if (LauncherHelper.isLoading) {
            LauncherHelper.showLoadingDialog(this);

        } else {
            LauncherHelper.dismissLoadingDialog();

            // The sync dialog opens on resume while sync is true, no dialog is already showing
            // and there is no error or load running. Its cancel button clears the flag.
            if (sync && (this.dialog == null || !this.dialog.isShowing())) {
                showSyncAllDialog();
            }
        }

        // This check runs after whichever branch above ran, so a stored "loged" flag of true
        // closes the screen even if a dialog was just shown.
        if (HomeLauncherUtils.getPrefs(this).getBoolean("loged", false))
            finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {

        // Both dialogs are dismissed before super.onDestroy so neither outlives the activity
        // window.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        LauncherHelper.dismissLoadingDialog();

        super.onDestroy();
    }

    @Override
    public void onChildSelected(Children child) {

        // A chosen child opens in the card with both flags true, unlike the default card from
        // onCreate.
        CardChildFragment fr = CardChildFragment.newInstance(child, null, true, true, type);

        FragmentNavigator.replaceFragment(this, fr, ITEM_FRAGMENT_TAG);
    }

    @Override
    public void onSelectOther() {
        // The list fragment instance already tagged "list" is placed again instead of a new one,
        // keeping its state.
        ListChildFragment listChildFr = (ListChildFragment) getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        FragmentNavigator.replaceFragment(this, listChildFr, LIST_FRAGMENT_TAG);
    }

    @Override
    public void onDelete() {
        // The card fragment found by tag is reset in place to a fresh default child with no photo.
        CardChildFragment f = (CardChildFragment) getSupportFragmentManager().findFragmentByTag(ITEM_FRAGMENT_TAG);
        f.updateChild(AppUtils.createDefaultChild(this), null, false);
    }

    /**
     * Inside this method child and photo are the parameters, which hide the fields of the same
     * names. Both exit paths are shown: with no network only an error is displayed.
     */
    @Override
    public void onConfirm(Children child, byte[] photo) {
        // Send data to server api
        LoggerService.d(ConfiguratorDefaultActivity.instance, new LogType("LOGIN", "LoginActivity newDevicerequest DEVID "+devId));

        if (HomeLauncherUtils.isNetworkAvailable(ConfiguratorDefaultActivity.instance)) {
            LauncherHelper.showLoadingDialogSafe(ConfiguratorDefaultActivity.instance);
            // The flag keeps onResume showing the loading dialog until something else clears it.
            LauncherHelper.isLoading = true;
            SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);

            Device input = new Device(ConfiguratorDefaultActivity.instance);

            // The first confirm stores the new Device's uninstall code under "deletecode"; later
            // confirms copy the stored code back, so repeated attempts send the same code. An
            // empty string means nothing is stored yet.
            String deletecode =  prefs.getString("deletecode","");
            if(deletecode.equals("")) {
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("deletecode", input.getUninstallCode());
                ed.apply();
            }else{
                input.setUninstallCode(deletecode);
            }

            try {
                // The name is URL-encoded as UTF-8, so "My Tablet" is sent as "My+Tablet".
                input.setName(URLEncoder.encode(deviceName.getText().toString().trim(), "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            input.setDevId(devId);

            if (child != null) {
                try {
                    // The name is encoded on the child object itself, so that object keeps the
                    // encoded form afterwards.
                    child.setName(URLEncoder.encode(child.getName().toString().trim(), "UTF-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }

            // When the child has an id, only the id goes into the Device, and the local child and
            // photo become null. For example, a child with id 7 gives input.setChild(7), and both
            // requests below then receive null child and photo.
            if(child != null && child.getId() != null){
                input.setChild(child.getId());
                child = null;
                photo = null;
            }

            String timezone = AppUtils.getTimeZoneId();
            String lang = AppUtils.getLanguageCode();

            if (type == TYPE_NEW_DEVICE && mail != null) {
                LoggerService.d(ConfiguratorDefaultActivity.instance, new LogType("LOGIN", "LoginActivity newDevicerequest NewDevicePetition "));

                NewDevicePetition cd = new NewDevicePetition();
                cd.execute(this, mail, input, child, timezone, lang, photo);
            } else {
                LoggerService.d(ConfiguratorDefaultActivity.instance, new LogType("LOGIN", "LoginActivity newDevicerequest newDeviceOAuth "));

                AppUtils.submitDeviceRegistration(this, input, timezone, lang, child, photo);
            }
        } else {
            showError(this, getResources().getString(R.string.no_conectivity));
        }
    }

    @Override
    public void onEdit(Children child, byte[] photo) {

        // The child is attached only when present, and the whole list is always sent under the
        // same "list_childs" key that onCreate reads.
        Intent intent = new Intent(this, ConfiguratorEditChildActivity.class);

        LoggerService.d(ConfiguratorDefaultActivity.instance, new LogType("LOGIN", "ChildList Activity newChild "));
        if (child != null) {
            intent.putExtra("child", (Parcelable) child);
        }

        intent.putExtra("list_childs", childs);

        startActivityForResult(intent, REQUEST_EDIT_CHILD);
    }

    public ArrayList<Children> getChildList() {
        return childs;
    }

    /**
     * Returns null when no card fragment is attached, such as while the list is shown.
     */
    public Children getCurrentChildCard() {
        Children child = null;

        CardChildFragment fragment = (CardChildFragment) getSupportFragmentManager().findFragmentByTag(ITEM_FRAGMENT_TAG);

        if (fragment != null) {
            child = fragment.getChild();
        }

        return child;
    }

    /**
     * Builds the rename dialog: the view with the cancel id only closes it, and the view with the
     * save id copies the text to deviceName, but only after validation passes.
     */
    public final void showEditDeviceNameDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View removeDialogView = inflater.inflate(R.layout.material_dialog_edit_device_name, null);


        final DeidevEditText nameInput = removeDialogView.findViewById(R.id.name);
        TextView positiveButton = removeDialogView.findViewById(R.id.dialog_button_cancel);
        TextView negativeButton = removeDialogView.findViewById(R.id.dialog_button_save);

        // Each edit clears any shown error, and the hint is hidden while the field is empty.
        nameInput.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameInput.hideError();

                if (nameInput.getText().isEmpty())
                    nameInput.hideHint();
                else
                    nameInput.showHint();
            }
        });

        // The field starts with the name currently shown, so saving without edits keeps it.
        nameInput.setText(deviceName.getText());

        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ConfiguratorDefaultActivity.getDialog(ConfiguratorDefaultActivity.this) != null) {
                    LauncherHelper.hideKeyboard(ConfiguratorDefaultActivity.this, nameInput);
                    ConfiguratorDefaultActivity.this.dialog.dismiss();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateDeviceName(ConfiguratorDefaultActivity.this, nameInput)) {
                    deviceName.setText(nameInput.getText());
                    LauncherHelper.hideKeyboard(ConfiguratorDefaultActivity.this, nameInput);
                    ConfiguratorDefaultActivity.this.dialog.dismiss();
                }
            }
        });

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(ConfiguratorDefaultActivity.this);
        alertDialogBuilder.setView(removeDialogView);
        // Not cancelable, so only the two buttons close the dialog.
        alertDialogBuilder.setCancelable(false);

        this.dialog = alertDialogBuilder.create();
        this.dialog.show();
    }

    /**
     * Checks run in order. Empty text is replaced by the stored device info without its first and
     * last character and still passes. Otherwise the characters are checked before the length, so
     * "ab" passes the character check and then fails with the length error.
     */
    public final boolean validateName(DeidevEditText nameTxt) {
        String device_name = nameTxt.getText().toString();
        boolean isValid = true;

        if (device_name.isEmpty()) {
            nameTxt.setText(deviceInfo.getInfo().subSequence(1, deviceInfo.getInfo().length() - 1));
        } else if (!LauncherHelper.isValidNameWithSpaces(device_name)) {
            nameTxt.setError(getResources().getString(R.string.invalidDeviceName));
            isValid = false;
        } else if (device_name.length() < 3) {
            nameTxt.setError(getResources().getString(R.string.invalidDeviceLenght));
            isValid = false;
        }

        if (!isValid)
            nameTxt.showError();

        return isValid;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Fragment changes wait until onPostResume because onActivityResult runs before the
        // activity has resumed. The flag is cleared once the child is applied, so later resumes
        // do not apply the same child again.
        if (childResultPending) {
            childResultPending = false;
            CardChildFragment fr = (CardChildFragment) getSupportFragmentManager().findFragmentByTag(ITEM_FRAGMENT_TAG);
            // When the list was showing there is no card yet, so a new one is built with the
            // pending child and photo. Its fourth flag is true only when childs is non-empty. An
            // existing card is placed again and then updated.
            if (fr == null) {
                fr = CardChildFragment.newInstance(child, photo, true, childs != null && !childs.isEmpty(), type);

                FragmentNavigator.replaceFragment(this, fr, ITEM_FRAGMENT_TAG);
            } else {
                FragmentNavigator.replaceFragment(this, fr, ITEM_FRAGMENT_TAG);

                fr.updateChild(child, photo, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // OK stores the returned child and photo and marks them pending; CANCELED clears all
        // three. Any other result code leaves the fields as they were. On OK, data must be
        // non-null.
        if (requestCode == REQUEST_EDIT_CHILD) {
            if (resultCode == RESULT_OK) {
                child = data.getParcelableExtra("child");
                byte[] auxPhoto = data.getByteArrayExtra("photo");
                photo = auxPhoto;
                childResultPending = true;
            }
            if (resultCode == RESULT_CANCELED) {
                child = null;
                photo = null;
                childResultPending = false;
            }
        }
    }

    /**
     * Builds the non-cancelable prompt shown by onResume while sync is true; the cancel and sync
     * views are its only ways out.
     */
    public final void showSyncAllDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View removeDialogView = inflater.inflate(R.layout.material_dialog_syncall, null);

        TextView cancelButton = removeDialogView.findViewById(R.id.dialog_button_cancell);
        TextView syncButton = removeDialogView.findViewById(R.id.dialog_button_sync);


        TextView title = removeDialogView.findViewById(R.id.dialog_title);
        LauncherHelper.applyTypeface(this, title, "fonts/Roboto-Medium.ttf");

        syncButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sync leaves the sync flag true. onResume still skips this dialog while isLoading
                // is set, because the loading branch runs first.
                if (ConfiguratorDefaultActivity.getDialog(ConfiguratorDefaultActivity.this) != null && ConfiguratorDefaultActivity.this.dialog.isShowing()) {
                    ConfiguratorDefaultActivity.this.dialog.dismiss();
                }

                LauncherHelper.showLoadingDialogSafe(ConfiguratorDefaultActivity.this);
                LauncherHelper.isLoading = true;
                // The device sync uses the device id received from the launching intent.
                DeviceInfoSyncer.startDeviceSync(ConfiguratorDefaultActivity.this, devId);

                Analytics.INSTANCE.logEvent(getApplicationContext(), getResources().getString(R.string.analytic_HL_02_SYNC_EVENT), getResources().getString(R.string.analytic_HL_02_SELECT_SYNC));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sync is cleared and the analytics events are sent only when the shared dialog
                // exists and is showing.
                if (ConfiguratorDefaultActivity.getDialog(ConfiguratorDefaultActivity.this) != null && ConfiguratorDefaultActivity.this.dialog.isShowing()) {
                    ConfiguratorDefaultActivity.this.dialog.dismiss();

                    sync = false;
                    Analytics.INSTANCE.logEvent(getApplicationContext(), getResources().getString(R.string.analytic_HL_02_SYNC_EVENT), getResources().getString(R.string.analytic_HL_02_SELECT_NO_SYNC));
                    LauncherApplication.getSharedInstance().sendEvent(getResources().getString(R.string.analytic_HL_02_SYNC_EVENT), getResources().getString(R.string.analytic_HL_02_SELECT_NO_SYNC),"");
                }
            }
        });

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(ConfiguratorDefaultActivity.this);
        alertDialogBuilder.setView(removeDialogView);
        alertDialogBuilder.setCancelable(false);

        this.dialog = alertDialogBuilder.create();
        this.dialog.show();
    }

    /**
     * These static helpers forward to the given activity's instance members or fields, for callers
     * that hold an activity reference.
     */
    public static void openEditName(ConfiguratorDefaultActivity activity) {
        activity.showEditDeviceNameDialog();
    }

    public static boolean validateDeviceName(ConfiguratorDefaultActivity activity, DeidevEditText deviceName) {

        return activity.validateName(deviceName);
    }

    public static void showError(ConfiguratorDefaultActivity activity, String msg) {
        // A null message is ignored and leaves the error layout as it was.
        if (msg != null) {
            DeidevErrorLayout errorLayout = activity.findViewById(R.id.error);
            errorLayout.setError(msg);
            errorLayout.show();
        }
    }

    public static void setSync(ConfiguratorDefaultActivity activity, boolean sync) {
        activity.sync = sync;
    }

    public static String getDevId(ConfiguratorDefaultActivity activity) {
        return activity.devId;
    }

    public static android.app.AlertDialog getDialog(ConfiguratorDefaultActivity activity) {
        return activity.dialog;
    }

    public static TextView getDeviceNameView(ConfiguratorDefaultActivity activity) {

        return activity.deviceName;
    }

    public void setChildList(ArrayList<Children> list) {
        this.childs = list;
    }

    public void openPermissionScreen(int fragmentTo, int type) {
        Intent intent = new Intent(this, PermissionActivity.class);
        String key;
        // Type 1 adds "from_login" and type 2 adds "new_user", both set to true; any other type
        // opens PermissionActivity with no extra.
        switch (type) {
            case 1:
                key = "from_login";
                intent.putExtra(key, true);
                break;
            case 2:
                key = "new_user";
                intent.putExtra(key, true);
                break;
        }
        startActivity(intent);

    }

}
