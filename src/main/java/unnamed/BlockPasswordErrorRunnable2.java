/*
 * Shows the password error on a BlockSettingsActivity once 401 replies have used up the retries,
 * taking the activity and context as passed rather than from the callback's task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class BlockPasswordErrorRunnable2 implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;

    public BlockPasswordErrorRunnable2(CredentialsCallback callback, Activity activity, Context context) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity, context.getResources().getString(R.string.passwordError));
    }
}
