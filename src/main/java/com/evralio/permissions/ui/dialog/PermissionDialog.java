/*
 * Shows an explanation dialog for one permission, picked by the name that newInstance stores under
 * NAME_ARG. onCreateDialog reads that name and inflates the matching layout. The layout's OK view
 * dismisses the dialog and then asks PermissionHelper for the camera or contacts permission. In
 * either layout the cancel view only dismisses. The fragment must be made through newInstance,
 * because onCreateDialog reads the arguments without checking them for null.
 */
package com.evralio.permissions.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import unnamed.PermissionHelper;

public class PermissionDialog extends DialogFragment {
  public static final String NAME_ARG = "name";

  /**
   * Keeps the name in the fragment arguments rather than in a field, so that onCreateDialog still
   * finds it after the system recreates the fragment.
   */
  public static PermissionDialog newInstance(String name) {
    PermissionDialog dialog = new PermissionDialog();
    Bundle args = new Bundle();
    args.putString(NAME_ARG, name);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    String permissionName = arguments.getString(NAME_ARG);
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogView = null;
    // Only "camera" and "contacts" match, so any other name leaves dialogView null. A switch on a
    // null String throws NullPointerException.
    switch (permissionName) {
      case "camera": {
        dialogView = inflater.inflate(R.layout.material_dialog_camera_permission, null);
        TextView okButtonView = dialogView.findViewById(R.id.dialog_ok);
        okButtonView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
            PermissionHelper.requestCameraPermission(getActivity(),true);
          }
        });
        break;
      }
      case "contacts": {
        dialogView = inflater.inflate(R.layout.material_dialog_contact_permission, null);
        TextView okButtonView = dialogView.findViewById(R.id.dialog_ok);
        okButtonView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
            PermissionHelper.requestContactsPermissions(getActivity(),true);
          }
        });
        break;
      }
    }

    // unknown permission names produce no dialog
    if (dialogView == null) {
      return null;
    }

    // Both layouts must contain a dialog_cancel view, because it is looked up after the switch for
    // whichever layout was chosen.
    TextView dismissButtonView = dialogView.findViewById(R.id.dialog_cancel);
    dismissButtonView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(dialogView);
    // Also lets the back key close the dialog, with the same effect as the cancel view.
    builder.setCancelable(true);
    return builder.create();
  }
}
