package com.evralio.receivers;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device administrator the permission steps ask for, which keeps the launcher from being
 * uninstalled without the parent.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
