/*
 * Handles the reply to a sync-all login request. A successful body is unpacked into app lists,
 * settings, web-filter rules, contacts and time breaks, login state is saved, and the permission
 * screen is opened. Error status codes go to per-code handlers, several of which resend the same
 * request once with this same callback. Any path that gives up sends the user back to the login
 * screen with an error text and finishes the current activity. Because a retry enqueues this
 * object again, retriesLeft is shared across attempts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.UrlTaskWorker;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.network.LoginPetitions;
import com.evralio.permissions.ui.activities.PermissionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncAllCallback implements Callback<HashMap<String, Object>> {

    public Context context;
    public String deviceId;
    public HashMap<String, Object> syncParams;
    /**
     * Allows one retry in total: the first failure of a retrying code resends the request, and a
     * second failure shows the error.
     */
    public int retriesLeft = 1;

    @Override // retrofit2.Callback
    public void onFailure(Call<HashMap<String, Object>> call, Throwable th) {
        // A transport failure shows the connectivity message at once, without retrying.
        LauncherHelper.dismissLoadingDialog();
        showLoginError(this.context.getResources().getString(R.string.no_conectivity));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
        if (response != null) {
            if (response.isSuccessful()) {
                onSyncSuccess(response.body());
            } else {
                handleErrorResponse(response);
            }
        } else {
            onNullResponse();
        }
    }

    public void onNullResponse() {
        LauncherHelper.dismissLoadingDialog();
        LoggerService.d(context, new LogType("LOGIN", "Null Response at Syncall"));
        showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (NULL)");
    }

    public void handleErrorResponse(Response<HashMap<String, Object>> response) {
        // The loading dialog is dismissed before dispatch, so a retry started below runs without
        // it. Only 401, 404, 610 and unmatched codes try retrySyncAll; 500, 601, 609 and 611 go
        // straight to the login error.
        LauncherHelper.dismissLoadingDialog();
        if (response != null) {
            switch (response.code()) {
                case 401:
                    onUnauthorized();
                    return;
                case 404:
                    onNotFound();
                    return;
                case 500:
                    onServerError();
                    return;
                case 601:
                    onError601();
                    return;
                case 609:
                    onError609();
                    return;
                case 610:
                    onOutdatedVersion();
                    return;
                case 611:
                    onError611();
                    return;
                default:
                    onUnknownError(response.code());
            }
        }
    }

    public void onUnknownError(int error) {
        isHandled();
        if (!retrySyncAll()) {
            // Example: a 502 reply with no retries left shows the sync error text followed by "
            // (502)".
            showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (" + error + ")");
        }
    }

    public void onError611() {
        showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (611)");
    }

    public void onOutdatedVersion() {
        // Sets the changeVersion preference and runs the version-change handling before attempting
        // the one retry.
        markVersionChanged();
        if (!retrySyncAll()) {
            showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (610)");
        }
    }

    public void onError609() {
        showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (609)");
    }


    public void onError601() {
        showLoginError(this.context.getResources().getString(R.string.err_syncall) + "(601)");
    }

    public void onServerError() {
        showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (500)");
    }

    public boolean onNotFound() {
        // The URL task request is issued first, then the sync request is retried once if attempts
        // remain.
        requestUrlTask();
        isHandled();
        if (!retrySyncAll()) {
            showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (404)");
        }
        return true;
    }

    public boolean onUnauthorized() {
        isHandled();
        if (!retrySyncAll()) {
            showLoginError(this.context.getResources().getString(R.string.err_syncall) + " (401)");
        }
        return true;
    }

    public void onSyncSuccess(HashMap<String, Object> response) {
        // Each section is applied only when its key is present in the body. The web blacklist call
        // runs every time, with an empty map when neither webregex nor webbl came back.
        LauncherHelper.showLoadingDialogSafe(this.context);
        LauncherHelper.setFlagActive(false);

        if (response.containsKey("apps")) {
            AppMapStore.storeApps(context, (List) response.get("apps"));
        }
        if (response.containsKey("mods")) {
            ArrayList modifications = (ArrayList) response.get("mods");
            LauncherHelper.applyActionList(modifications, this.context);
            LauncherHelper.updateSettingsFromList(modifications, this.context);
        }
        HashMap webFilter = new HashMap<>();
        if (response.containsKey("webregex")) {
            HashMap hashMap = new HashMap();
            // List entries become map keys with value "1", so ["a","b"] becomes {a=1, b=1}, and
            // duplicates collapse into one key.
            for (String str : (List<String>) (List) response.get("webregex")) {
                hashMap.put(str, "1");
            }
            webFilter.put("webregex", hashMap);
        }
        if (response.containsKey("webbl")) {
            HashMap hashMap2 = new HashMap();
            for (String str2 : (List<String>) (List) response.get("webbl")) {
                hashMap2.put(str2, "1");
            }
            webFilter.put("blacklist", hashMap2);
        }
        WebFunctions.applyBlacklistSettings(this.context, webFilter, -1L, false);
        if (response.containsKey("webexcep")) {
            // Split the exceptions by their value: "0" and "1" each get their own map
            Map map = (Map) response.get("webexcep");
            HashMap hashMap3 = new HashMap();
            HashMap hashMap4 = new HashMap();
            HashMap hashMap5 = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Example: {x=0, y=1, z=2} yields {"0": {x=1}, "1": {y=1}}. Values other than "0"
                // and "1" are dropped.
                if (((String) entry.getValue()).equals("0")) {
                    hashMap3.put((String) entry.getKey(), "1");
                } else if (((String) entry.getValue()).equals("1")) {
                    hashMap4.put((String) entry.getKey(), "1");
                }
            }
            hashMap5.put("0", hashMap3);
            hashMap5.put("1", hashMap4);
            WebFunctions.applyCategorySettings(this.context, hashMap5, 0L, false);
        }
        if (response.containsKey("webwl")) {
            List list = (List) response.get("webwl");
            HashMap<String, String> hashMap6 = new HashMap<>();
            for (String str3 : (List<String>) list) {
                hashMap6.put(str3, "1");
            }
            WebFunctions.applyBrowserRules(this.context, hashMap6, -1L);
        }
        if (response.containsKey("phones")) {
            // Contacts arrive as a map under phones and are wrapped in a ContactList with a null
            // first argument.
            ContactFunctions.applyContacts(this.context, new ContactList(null, (Map) response.get("phones")));
        }
        if (response.containsKey("timebreak")) {
            TimeBreakFunctions.applyTimeBreaks(this.context, (List) response.get("timebreak"));
        }
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(this.context);
        SharedPreferences.Editor edit = prefs.edit();
        // Besides the aes and deviceid values from the body, the access and refresh tokens are
        // cleared and the login flags are set. The same flags are mirrored into TraySettings
        // below.
        edit.putString("aesKey", response.get("aes").toString());
        edit.putString("accessToken", "");
        edit.putString("refreshToken", "");
        edit.putBoolean("loged", true);
        edit.putBoolean("sk_active", true);
        edit.putString("dev_id", this.deviceId);
        edit.putString("delete_id", response.get("deviceid").toString());
        edit.apply();
        TraySettings tray = new TraySettings(this.context);
        tray.put("loged", true);
        tray.put("sk_active", true);
        // The client is rebuilt from the dev_id just written. apply() updates the in-memory
        // preferences at once, so prefs already returns the new value here.
        LauncherHelper.adapter = LauncherHelper.initClient(prefs.getString("mac", ""), prefs.getString("dev_id", ""), prefs);
        Intent intent = new Intent(this.context, PermissionActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("from_login", true);
        this.context.startActivity(intent);
        LauncherHelper.checkLoginAndStart(this.context);
        AppLogger.log("LOGIN", "SyncAll Success", context);
    }

    public SyncAllCallback(Context context, String deviceId, HashMap<String, Object> syncParams) {
        this.context = context;
        this.deviceId = deviceId;
        this.syncParams = syncParams;
    }

    public int getRetriesLeft() {
        return this.retriesLeft;
    }

    public boolean requestUrlTask() {
        UrlTaskWorker.workRequestUrlTask(this.context);
        return true;
    }

    public boolean markVersionChanged() {
        HomeLauncherUtils.getPrefs(this.context).edit().putBoolean("changeVersion", true).apply();
        AppUtils.handleVersionChange();
        return true;
    }

    public boolean isHandled() {
        return true;
    }

    public boolean retrySyncAll() {
        // Returns false once no attempts remain, which tells each caller to show its error
        // instead.
        if (this.retriesLeft <= 0) {
            return false;
        }
        this.retriesLeft--;
        LoggerService.d(this.context, new LogType("LOGIN", "Retry SyncAll petition"));
        // Builds a fresh service client and enqueues the same syncParams with this object as the
        // callback, so the reply comes back through onResponse again.
        new ServiceClientFactory(this.context, 1, null).createService(LoginPetitions.class).syncAll(this.syncParams).enqueue(this);
        return true;
    }

    public void showLoginError(String err) {
        // context must be an Activity, because it is cast and finished after the login screen
        // starts. The error text travels in the errormsg extra.
        Intent intent = new Intent(this.context, LoginActivity.class);
        intent.putExtra("errormsg", err);
        intent.setFlags(603979776);
        this.context.startActivity(intent);
        ((Activity) this.context).finish();
    }
}
