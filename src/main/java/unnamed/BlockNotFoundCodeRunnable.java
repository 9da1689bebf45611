/*
 * Shows the not-found login error with an unexpected HTTP status on a BlockSettingsActivity;
 * CredentialsCallback posts it from the default branch of its error switch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class BlockNotFoundCodeRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;
    private final int errorCode;

    public BlockNotFoundCodeRunnable(CredentialsCallback callback, Activity activity, Context context, int errorCode) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // The code is appended in parentheses, e.g. errorCode 500 gives the message followed by
        // "(500)".
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity,
                context.getResources().getString(R.string.error_not_found) + "(" + errorCode + ")");
    }
}
