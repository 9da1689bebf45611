/*
 * Shows the plain not-found error on the task's SKMainActivity; it is posted when a successful
 * credentials response has a null body.
 */
package unnamed;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;

public class MainNotFoundRunnable2 implements Runnable {
    private final CredentialsCallback callback;

    public MainNotFoundRunnable2(CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SKMainActivity.showError((SKMainActivity) callback.task.activity,
                callback.task.context.getResources().getString(R.string.error_not_found));
    }
}
