/*
 * Shows the not-found error with a fixed "(404)" suffix on an SKMainActivity; CredentialsCallback
 * posts it once a 404 has used up the retries and the activity is not a BlockSettingsActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;

public class MainNotFoundRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;

    public MainNotFoundRunnable(CredentialsCallback callback, Activity activity, Context context) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        SKMainActivity.showError((SKMainActivity) activity, context.getResources().getString(R.string.error_not_found) + "(404)");
    }
}
