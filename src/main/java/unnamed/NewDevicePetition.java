package unnamed;

import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.utils.Children;
import com.zenvitor.device.Device;

import java.util.HashMap;

/**
 * A new account made from the child's device: the parent's mail, this device and the new child
 * (device/newdevice, without a token). The answer is the full sync's.
 */
public class NewDevicePetition {

    public void execute(ConfiguratorDefaultActivity activity, String mail, Device device, Children child,
                        String timezone, String language, byte[] photo) {
        HashMap<String, Object> params = DeviceInfoSyncer.registration(device, timezone, language, child, photo);
        params.put("mail", mail);
        new ServiceClientFactory(activity, ServiceClientFactory.MODE_CUSTOM, null).createServiceNoAuth(DeviceInfoSyncer.RegisterService.class)
                .newDevice(params).enqueue(new SyncAllCallback(activity, device.getDevId(), DeviceInfoSyncer.syncParams(activity, device)));
    }
}
