package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvitor.ui.DispatcherActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Unlinks the parent from this device (father/unlink) and forgets the parent's session.
 */
public class SessionHelper {

    public static void logoutDevice(final Activity activity, String wsDevId) {
        if (LauncherHelper.adapter == null) {
            LauncherHelper.getConfiguredClient(HomeLauncherUtils.getPrefs(activity));
        }
        LauncherHelper.createPetitions().logout(wsDevId, new Callback<Void>() {
            @Override
            public void success(Void unused, Response response) {
                HomeLauncherUtils.getPrefs(activity).edit()
                        .remove("father_loged").remove("father_active").remove("pass").remove("ws_dev_id")
                        .apply();
                SuReceiver.setCredentials(activity, "", "");
                activity.startActivity(new Intent(activity, DispatcherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }

            @Override
            public void failure(RetrofitError error) {
                SessionLauncher.handleErrorCode(activity, error.getResponse() == null ? 0 : error.getResponse().getStatus());
            }
        });
    }

    /** The portal's own logout: the device is unlinked the same way. */
    public static void registerDevice(Activity activity, String wsDevId) {
        logoutDevice(activity, wsDevId);
    }
}
