/*
 * Shows the password error on the task's BlockSettingsActivity when the server answers
 * successfully but with false, and reads the activity and context through the callback's task.
 */
package unnamed;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class BlockPasswordErrorRunnable implements Runnable {
    private final CredentialsCallback callback;

    public BlockPasswordErrorRunnable(CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) callback.task.activity,
                callback.task.context.getResources().getString(R.string.passwordError));
    }
}
