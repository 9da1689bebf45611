package unnamed;

import android.os.Build;

public class SdkChecks {

    public static final boolean exactIdleAlarmsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean exactAlarmsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
}
