/*
 * Shared constants: package names and view resource IDs of system settings and related screens,
 * preference keys, and two sets of small int codes. STATE_ codes stand for none, blocked and
 * allowed; RESULT_ codes stand for none, blocked, home, settings and apps. It also holds regular
 * expressions for text carrying a GMT offset and for URLs.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SettingsConstants {
    public static final String SETTINGS_PACKAGE = "com.android.settings";
    public static final String PACKAGE_INSTALLER = "com.android.packageinstaller";
    public static final String APP_LABEL = "guardianapp";
    public static final String SUBSETTINGS_NAME = "subsettings";
    public static final String[] SETTINGS_PACKAGES = {SETTINGS_PACKAGE, PACKAGE_INSTALLER, "com.lge.settings.easy",
            "com.android.settingsaccessibility"};
    public static final String[] SECURITY_PACKAGES = {"com.miui.securitycenter", "com.android.systemui"};
    public static final String BLOCK_ANDROID_SETTINGS = "blockAndroidSettings";
    public static final String HOME_ANDROID_SETTINGS = "homeAndroidSettings";
    public static final String EXTENSIVE_LOGS = "extensiveLogs";
    /**
     * STATE_ values 0 to 2 share their numbers with RESULT_ codes, so a bare int does not tell
     * which set it comes from.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_BLOCKED = 1;
    public static final int STATE_ALLOWED = 2;
    /**
     * RESULT_APPS is 4 and is declared apart from RESULT_NONE to RESULT_SETTINGS, which are 0 to 3
     * below.
     */
    public static final int RESULT_APPS = 4;
    public static final String[] SYSTEM_MANAGER_PACKAGES = {"com.huawei.systemmanager", "com.android.systemui",
            "com.huawei.android.launcher", "con.huawei.android.launcher"};
    public static final String DELETE_ITEM_ID = "com.huawei.android.launcher:id/delete_item";
    public static final int RESULT_NONE = 0;
    public static final int RESULT_BLOCKED = 1;
    public static final int RESULT_HOME = 2;
    public static final int RESULT_SETTINGS = 3;
    public static final String PERMISSIONS = "permissions";
    public static final String DEVICE_ADMIN_ACTIVITY = "com.android.settings.deviceadminadd";
    public static final String SUBSETTINGS_ACTIVITY = "subsettings";
    /**
     * Leading and trailing .* let a whole string match when it contains GMT, an optional sign and
     * a two-digit hours:minutes offset; for example, "time GMT+05:30 now" matches but "GMT+5:30"
     * does not.
     */
    public static final String GMT_PATTERN = ".*GMT[-+]?[0-9][0-9]:[0-9][0-9].*";
    public static final String URL_PATTERN = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    public static final String RETURN_ACTIVITY = "return_activity";
    /**
     * Arrays.asList returns a fixed-size list: add and remove throw UnsupportedOperationException.
     */
    public static final List<String> BROWSER_PACKAGES = Arrays.asList("com.android.chrome");
    /**
     * Full resource ID strings in package:id/name form.
     */
    public static final String ENTITY_HEADER_TITLE_ID = "com.android.settings:id/entity_header_title";
    public static final String TEXT_VIEW_CLASS = "android.widget.TextView";
    public static final String LINEAR_LAYOUT_CLASS = "android.widget.linearlayout";

    public static final String APP_NAME_ID = "com.android.settings:id/app_name";

    public static final String BREADCRUMB_TITLE_ID = "com.android.settings:id/breadcrumb_title";

    public static final String TITLE_ID = "android:id/title";
    public static final String MB_PREFIX = "mb";
}
