package com.zenvitor.device;

import android.content.Context;
import android.os.Build;

import java.security.SecureRandom;

import unnamed.DeviceInfo;
import unnamed.DeviceInfo2;

/**
 * The child device as the server registers it (sent as JSON).
 */
public class Device {

    private String devId;
    private String name;
    private String version;
    private String uninstallCode;
    private String child;
    private String model;
    private String os;

    public Device(Context context) {
        DeviceInfo info = new DeviceInfo(context, false);
        devId = DeviceInfo2.getDeviceId(context);
        name = info.getModel();
        model = info.getModel();
        version = info.versionName;
        os = Build.VERSION.RELEASE;
        // The code the parent reads to allow uninstalling the launcher.
        uninstallCode = String.valueOf(100000 + new SecureRandom().nextInt(900000));
    }

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getVersion() { return version; }
    public String getUninstallCode() { return uninstallCode; }
    public void setUninstallCode(String uninstallCode) { this.uninstallCode = uninstallCode; }
    public void setName(String name) { this.name = name; }
    public void setChild(String child) { this.child = child; }
}
