package unnamed;

import android.util.Base64;

import com.evralio.login.network.LoginPetitions;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.utils.Children;
import com.google.gson.Gson;
import com.zenvitor.device.Device;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Links this device to the parent's account and fetches its whole set-up (device/syncall); the
 * answer goes to SyncAllCallback, which finishes the login.
 */
public class DeviceInfoSyncer {

    public interface RegisterService {
        @POST("device/register")
        Call<HashMap<String, Object>> register(@Body HashMap<String, Object> params);

        @POST("device/newdevice")
        Call<HashMap<String, Object>> newDevice(@Body HashMap<String, Object> params);
    }

    /** The full sync of a device the account already has. */
    public static void startDeviceSync(ConfiguratorDefaultActivity activity, String devId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("devid", devId);
        params.put("version", new DeviceInfo(activity, false).versionName);
        params.put("timezone", AppUtils.getTimeZoneId());
        params.put("language", AppUtils.getLanguageCode());
        new ServiceClientFactory(activity, ServiceClientFactory.MODE_CUSTOM, null).createService(LoginPetitions.class)
                .syncAll(params).enqueue(new SyncAllCallback(activity, devId, params));
    }

    /** This device for a child on an account the parent logged into (device/register). */
    public static void registerDevice(ConfiguratorDefaultActivity activity, Device device, String timezone, String language,
                                      Children child, byte[] photo) {
        HashMap<String, Object> params = registration(device, timezone, language, child, photo);
        new ServiceClientFactory(activity, ServiceClientFactory.MODE_CUSTOM, null).createService(RegisterService.class)
                .register(params).enqueue(new SyncAllCallback(activity, device.getDevId(), syncParams(activity, device)));
    }

    public static HashMap<String, Object> registration(Device device, String timezone, String language, Children child, byte[] photo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", new Gson().fromJson(new Gson().toJson(device), Map.class));
        params.put("timezone", timezone);
        params.put("language", language);
        if (child != null) {
            params.put("child", new Gson().fromJson(new Gson().toJson(child), Map.class));
        }
        if (photo != null) {
            params.put("photo", Base64.encodeToString(photo, Base64.NO_WRAP));
        }
        return params;
    }

    /** What SyncAllCallback resends on a retry: the full sync of this device. */
    public static HashMap<String, Object> syncParams(ConfiguratorDefaultActivity activity, Device device) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("devid", device.getDevId());
        params.put("version", device.getVersion());
        return params;
    }
}
