package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evralio.receivers.AdminReceiver;
import com.zenvitor.onboarding.AccesibilityDisclosureActivity;


/**
 * The permissions a controlled device needs, checked and asked for. Request codes: 2 contacts and
 * phone, 3 camera and storage, 4 location, 6 notifications.
 */
public class PermissionHelper {

    public static final int REQUEST_CONTACTS = 2;
    public static final int REQUEST_CAMERA = 3;
    public static final int REQUEST_LOCATION = 4;
    public static final int REQUEST_NOTIFICATIONS = 6;

    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG};

    // ---- what is missing -----------------------------------------------------------------------

    /** Usage access, the accessibility service or device administration. */
    public static boolean isMissingBasePermissions(Context context) {
        return LauncherHelper.lacksUsageAccess(context) || !isAccessibilityEnabled(context) || !isDeviceAdmin(context);
    }

    /** Contacts and phone, location, camera. */
    public static boolean isMissingExtraPermissions(Context context) {
        return isContactsDenied(context) || isPhoneDenied(context) || isDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isCameraDenied(context);
    }

    /** Battery optimisation, notification access, background location, exact alarms. */
    public static boolean isMissingPostNougatPermissions(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName())) return true;
        if (!isNotificationListenerEnabled(context)) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isDenied(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) return true;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarms != null && !alarms.canScheduleExactAlarms();
    }

    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    public static boolean isDeviceAdmin(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm != null && dpm.isAdminActive(new ComponentName(context, AdminReceiver.class));
    }

    public static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraDenied(Context context) {
        return isDenied(context, Manifest.permission.CAMERA);
    }

    public static boolean isExternalStorageDenied(Context context) {
        return isDenied(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean isContactsDenied(Context context) {
        return isDenied(context, Manifest.permission.READ_CONTACTS);
    }

    public static boolean isPhoneDenied(Context context) {
        return isDenied(context, Manifest.permission.READ_PHONE_STATE) || isDenied(context, Manifest.permission.CALL_PHONE)
                || isDenied(context, Manifest.permission.READ_CALL_LOG);
    }

    // ---- asking ------------------------------------------------------------------------------

    /**
     * With request, asks for camera and storage (code 3); without, tells whether the user should
     * be told why first.
     */
    public static boolean requestCameraPermission(Activity activity, boolean request) {
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (request) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, storage}, REQUEST_CAMERA);
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    /** As requestCameraPermission, for contacts and phone (code 2). */
    public static boolean requestContactsPermissions(Activity activity, boolean request) {
        if (request) {
            ActivityCompat.requestPermissions(activity, CONTACTS, REQUEST_CONTACTS);
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS);
    }

    /**
     * True when notifications may be posted (always below Android 13); otherwise, with request,
     * asks for them (code 6).
     */
    public static boolean requestNotificationPermissionCompat(Activity activity, boolean request) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !isDenied(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
        }
        return false;
    }

    /** Explains the accessibility service: its disclosure, which the user accepts. */
    public static void showAccessibilityDialog(final Activity activity) {
        activity.startActivity(new Intent(activity, AccesibilityDisclosureActivity.class));
    }

    /** The launcher stops being device administrator (logout, uninstall). */
    public static void removeDeviceAdmin(Context context, boolean resetConfig) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(context, AdminReceiver.class);
        if (dpm != null && dpm.isAdminActive(admin)) {
            dpm.removeActiveAdmin(admin);
        }
    }
}
