/*
 * Shows the generic error-and-code message after a credentials call fails outright, and picks the
 * screen by the task's activity type; CredentialsCallback posts it from onFailure.
 */
package unnamed;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;
import com.evralio.main.ui.activities.SKMainActivity;

public class BlockErrorAndCodeRunnable implements Runnable {
    private final CredentialsCallback callback;

    public BlockErrorAndCodeRunnable(CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any activity that is not a BlockSettingsActivity takes the else branch and is cast to
        // SKMainActivity, so that branch only works for these two activity types.
        if (callback.task.activity instanceof BlockSettingsActivity) {
            BlockSettingsActivity.showLoginError((BlockSettingsActivity) callback.task.activity,
                    callback.task.context.getResources().getString(R.string.error_and_code));
        } else {
            SKMainActivity.showError((SKMainActivity) callback.task.activity,
                    callback.task.context.getResources().getString(R.string.error_and_code));
        }
    }
}
