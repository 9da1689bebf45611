/*
 * Shows the sns error on a BlockSettingsActivity; CredentialsCallback posts it to the main looper
 * on status 610, after that status has set the changeVersion preference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class BlockSnsErrorRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;

    public BlockSnsErrorRunnable(CredentialsCallback callback, Activity activity, Context context) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // The cast depends on the caller having checked the activity type before posting.
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity, context.getResources().getString(R.string.sns_error));
    }
}
