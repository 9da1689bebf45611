/*
 * Shows the plain not-found login error on the task's BlockSettingsActivity; it is posted when a
 * successful credentials response has a null body.
 */
package unnamed;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class BlockNotFoundRunnable implements Runnable {
    private final CredentialsCallback callback;

    public BlockNotFoundRunnable(CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) callback.task.activity,
                callback.task.context.getResources().getString(R.string.error_not_found));
    }
}
