/*
 * Shows the sns error on an SKMainActivity; CredentialsCallback posts it to the main looper on
 * status 610 when the activity is not a BlockSettingsActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;

public class MainSnsErrorRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;

    public MainSnsErrorRunnable(CredentialsCallback callback, Activity activity, Context context) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        SKMainActivity.showError((SKMainActivity) activity, context.getResources().getString(R.string.sns_error));
    }
}
