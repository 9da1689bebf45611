/*
 * Shows the not-found error followed by the unexpected HTTP status in parentheses on an
 * SKMainActivity, e.g. code 500 appends "(500)"; CredentialsCallback posts it for statuses without
 * a case of their own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SKMainActivity;

public class MainNotFoundCodeRunnable implements Runnable {
    private final CredentialsCallback callback;
    private final Activity activity;
    private final Context context;
    private final int errorCode;

    public MainNotFoundCodeRunnable(CredentialsCallback callback, Activity activity, Context context, int errorCode) {
        this.callback = callback;
        this.activity = activity;
        this.context = context;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        SKMainActivity.showError((SKMainActivity) activity, context.getResources().getString(R.string.error_not_found) + "(" + errorCode + ")");
    }
}
