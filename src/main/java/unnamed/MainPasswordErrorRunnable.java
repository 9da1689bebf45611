/*
 * Shows the password error on the task's SKMainActivity when the server answers successfully with
 * false, reading the activity and context through the callback.
 */
package unnamed;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;

public class MainPasswordErrorRunnable implements Runnable {
    private final CredentialsCallback callback;

    public MainPasswordErrorRunnable(CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SKMainActivity.showError((SKMainActivity) callback.task.activity,
                callback.task.context.getResources().getString(R.string.passwordError));
    }
}
