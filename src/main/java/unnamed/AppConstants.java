package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public class AppConstants {

    public static final String APP_TAG = "Launcher";
    public static final String TAG = APP_TAG;
    public static final String NETWORK = "NETWORK";
    public static final String appName = "Launcher";

    public static final String PREFS_KEY = "SKPROPERTY";
    /** Set where the server asks for the push token again: the next token is then sent to it. */
    public static final String SNS_ENABLED_KEY = LauncherHelper.CHANGE_VERSION_KEY;
    /**
     * The push registration token: FcmListenerService writes it and the login reads it, so both
     * names are one key.
     */
    public static final String TOKEN_KEY = "registration_id";
    public static final String REGID = TOKEN_KEY;
    /** An int; "version" itself holds the version name as a string. */
    public static final String VERSION_KEY = "appVersion";

    /**
     * The vendors' screens where an app is allowed to start by itself and keep running.
     */
    public static final List<Intent> protectedAppIntents = Arrays.asList(
            new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            new Intent().setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")),
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),
            new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            new Intent().setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")),
            new Intent().setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")),
            new Intent().setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")));
}
