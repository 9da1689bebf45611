package unnamed;

import androidx.annotation.NonNull;

public interface GmsPlusConstants {
    @NonNull
    public static final String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
    public static final int FILTER_MODE = 2;
    @NonNull
    public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
