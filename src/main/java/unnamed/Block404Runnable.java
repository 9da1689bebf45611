/*
 * Shows the not-found login error with a fixed "(404)" suffix on a BlockSettingsActivity;
 * CredentialsCallback posts it to the main looper once 404 replies have used up the retries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;

public class Block404Runnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;

    /**
     * The activity must be a BlockSettingsActivity, because run casts it without a check.
     */
    public Block404Runnable(CredentialsCallback callback, Activity activity, Context context) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // The message is read from the context's resources and "(404)" is appended directly after
        // it.
        BlockSettingsActivity.showLoginError((BlockSettingsActivity) activity,
                context.getResources().getString(R.string.error_not_found) + "(404)");
    }
}
