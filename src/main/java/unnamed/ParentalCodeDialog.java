/*
 * Shows a non-cancelable dialog that asks for a code and compares it with the one stored in shared
 * preferences under "deletecode". show2 builds and shows the dialog and wires both buttons, and
 * getDialog returns it afterwards, or null until show2 has run. What a match does depends on the
 * hosting activity. A block settings screen broadcasts the current time to AccessibilityReceiver
 * and finishes, the main screen opens SettingsActivity, and any other activity only closes the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.BlockSettingsActivity;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.services.AccessibilityReceiver;

import java.util.Calendar;

public class ParentalCodeDialog
{
    public Activity activity;
    public AlertDialog dialog;

    public ParentalCodeDialog(Activity activity2)
    {
        activity = activity2;
    }

    public void show2()
    {
        final SharedPreferences sharedPreferences = HomeLauncherUtils.getPrefs(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.material_dialog_use_code, null);
        final TextView cancel_Button = (TextView)dialogView.findViewById(R.id.dialog_button_cancell);
        final TextView access_Button = (TextView)dialogView.findViewById(R.id.dialog_button_check_use_code);
        final EditText code = (EditText)dialogView.findViewById(R.id.code);
        final TextView codeError = (TextView)dialogView.findViewById(R.id.codeError);
        final TextView yourDevId = (TextView)dialogView.findViewById(R.id.your_devId);
        // The stored "delete_id" is shown if it exists. The "-" default marks it as absent, and in
        // that case the ID is read from DeviceInfo2 instead.
        String devId = sharedPreferences.getString("delete_id", "-");
        if (devId.compareTo("-") == 0) {
            devId = DeviceInfo2.getDeviceId(activity);
        }
        yourDevId.append(" " + devId);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // Back presses and outside taps cannot dismiss the dialog, so within this class only the
        // cancel button and a correct code close it.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();

        cancel_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                LauncherHelper.hideKeyboard(activity, code);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        access_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The input is trimmed first, so a code made only of spaces counts as empty and
                // gets the empty-field message rather than the wrong-code one.
                String codeText = code.getText().toString().trim();
                if (codeText.equals("")) {
                    codeError.setText(activity.getResources().getString(R.string.singleEmptyError));
                    codeError.setVisibility(View.VISIBLE);
                } else {
                    if (codeText.equals(sharedPreferences.getString("deletecode", ""))) {
                        codeError.setVisibility(View.GONE);
                        if (activity instanceof BlockSettingsActivity) {
                            LoggerService.d(activity, new LogType("SYNC", "BlockSettingsActivity. Acceso valido por codigo."));
                            // The broadcast carries the moment of access as epoch milliseconds
                            // under "accessibility_time", and the receiver is addressed explicitly
                            // by class.
                            long time = Calendar.getInstance().getTimeInMillis();
                            Intent intent = new Intent(activity, AccessibilityReceiver.class);
                            intent.setAction("com.evralio.ACCESSIBILITY_SET_TIME_ACTION");
                            intent.putExtra("accessibility_time", time);
                            activity.sendBroadcast(intent);
                            activity.finish();
                        } else if (activity instanceof SKMainActivity){
                            LoggerService.d(activity, new LogType("SYNC", "Guardly Settings. Acceso valido por codigo."));
                            Intent intent = new Intent(activity, SettingsActivity.class);
                            activity.startActivity(intent);
                        }

                        LauncherHelper.hideKeyboard(activity, code);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Returning here skips the wrong-code message below. That message is shown
                        // for any non-empty mismatch, and the dialog stays open.
                        return;
                    }
                    codeError.setText(activity.getResources().getString(R.string.codeError));
                    codeError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the dialog to reference it from the parent
     * @return    AlertDialog dialog
     */
    public AlertDialog getDialog(){
        return dialog;
    }


}
