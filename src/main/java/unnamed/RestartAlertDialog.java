package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.evralio.launcher_reloaded.R;
import com.zenvitor.ui.DispatcherActivity;

/**
 * Tells the user the app has to start again (after an update the server did not take), and does
 * so on OK. Shown only over an activity.
 */
public class RestartAlertDialog {

    public final int code;
    public final String message;

    public RestartAlertDialog(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void show(final Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            AppLogger.log("GENERAL", "Restart needed (" + code + ")", context);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message != null ? message : context.getString(R.string.restart_needed) + " (" + code + ")")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    context.startActivity(new Intent(context, DispatcherActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    ((Activity) context).finish();
                })
                .setCancelable(false)
                .show();
    }
}
