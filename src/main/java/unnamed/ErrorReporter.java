package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.gcm.network.GCMPetitions;

public class ErrorReporter {


    public void sendErrorReport(final Context context, final boolean isSevere, String error) {
        SharedPreferences preferences = HomeLauncherUtils.getPrefs(context);
        if (!isSevere) {
            if (!preferences.getBoolean("must_send_error", true)) {
                return;
            }
        }
        ErrorSyncer errorSyncer = new ErrorSyncer(context);
        errorSyncer.sync(null, null);
        ServiceClientFactory servicesClientFactory = new ServiceClientFactory(context);
        final GCMPetitions services = servicesClientFactory.createService(GCMPetitions.class);
        String aesKey = preferences.getString("aesKey", "");
        String deleteId = preferences.getString("delete_id", "-");
        String message = "AESKEY: " + aesKey + " | ID : " + (deleteId.compareTo("-") == 0 ? DeviceInfo2.getDeviceId(context) : deleteId) + " | " + error;
        services.gcmError(message).enqueue(new ErrorCallback(context, isSevere, error));

    }
}
