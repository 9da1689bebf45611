/*
 * Drives the username step of a login flow. The user must tick a privacy checkbox, then pass
 * contacts/phone permission checks and, on API 33 and above, a notification permission request
 * before the host's proceed callback receives the username widget and the screen type. The host
 * activity must implement CheckMailInteraction, or onAttach throws. Views are looked up through
 * the activity each time a setup method runs and are kept in public fields. submit reads
 * privacyCheckBox and usernameField, which onResume assigns. setupViews shows the editable field,
 * resetViews swaps it for a read-only copy of the name with progress shown, and the two can
 * alternate.
 */
package com.zenvitor.login.ui.fragments;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.R;

import unnamed.Analytics;
import unnamed.AppLogger;
import unnamed.LauncherHelper;
import unnamed.PermissionHelper;

public class CheckMailFragment extends Fragment {
    /**
     * Argument key for the screen type. Readers default to 1 when it is absent, and onResume picks
     * the H_01 analytic for 1 and the P_01 analytic for any other value.
     */
    public static final String ARG_TYPE = "type";
    /**
     * Assigned in onAttach from the host activity; every callback in this class goes through it.
     */
    public CheckMailInteraction interaction;
    public DeidevEditText usernameField;
    public TextView usernameChecked;
    public TextView loginButton;
    public CheckBox privacyCheckBox;
    public TextView termsLink;

    /**
     * Stores the type in the fragment arguments, which the framework restores when the fragment is
     * recreated.
     */
    public static CheckMailFragment newInstance(int type) {
        CheckMailFragment fragment = new CheckMailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call advances at most one gate, so the user may need several taps. An unchecked box
     * only opens a dialog. Denied contacts or phone permission only requests it. On API 33+,
     * proceed runs only when the notification helper returns true. Below 33 it proceeds at once.
     * In every path, proceed also requires non-null arguments.
     */
    public void submit(){
        if (!privacyCheckBox.isChecked()) {

            AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
            alertDialog.setTitle(getString(R.string.privacy_policy));
            alertDialog.setMessage(getString(R.string.need_privacy) + ". " + getString(R.string.privacy_link2));
            // Confirming only ticks the checkbox and does not resubmit, so the user must tap login
            // again.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.action_confirm),
                    (dialog, which) -> {
                        AppLogger.log("LOGIN", "LoginActivity checkmailFragment ACCEPT Terms", requireContext());
                        privacyCheckBox.setChecked(true);
                    });

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.negative),
                    (dialog, which) -> dialog.dismiss());

            alertDialog.show();

        } else {
            int androidVersion = Build.VERSION.SDK_INT;

            // Either denial is enough to request the permissions. This branch never calls proceed,
            // so a later submit must pass through the checks again.
            if (PermissionHelper.isContactsDenied(requireActivity()) || PermissionHelper.isPhoneDenied(requireActivity())) {
                Analytics.Companion.trackEvent(requireContext(), "checkmail_permissions", "checkmail_permissions");
                LoggerService.d(requireContext(), new LogType("LOGIN", "LoginActivity checkmailFragment request permissions"));
                PermissionHelper.requestContactsPermissions(requireActivity(), true);
            } else {

                // 33 is the API level where POST_NOTIFICATIONS became a runtime permission, so
                // older versions skip the request.
                if (androidVersion >= 33) {
                    LoggerService.d(requireContext(), new LogType("LOGIN", "LoginActivity checkmailFragment request permissions TIRAMISU"));
                    NotificationManager manager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    boolean areNotificationsEnabled = manager.areNotificationsEnabled();
                    LoggerService.d(requireContext(), !areNotificationsEnabled ? new LogType("LOGIN", "LoginActivity checkmailFragment request permissions ENABLED notifs") : new LogType("LOGIN", "LoginActivity checkmailFragment request permissions DISABLED notifs"));

                    // The rationale flag is only logged; it does not change which branch runs.
                    boolean rationale = this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");

                    LoggerService.d(requireContext(), rationale ? new LogType("LOGIN", "LoginActivity checkmailFragment request shouldShowRequestPermissionRationale true") : new LogType("LOGIN", "LoginActivity checkmailFragment request shouldShowRequestPermissionRationale FALS"));

                    boolean permissionRequested = PermissionHelper.requestNotificationPermissionCompat(requireActivity(), true);

                    LoggerService.d(requireContext(), new LogType("LOGIN", "LoginActivity checkmailFragment request notifs " + permissionRequested));

                    // When the helper reports false, nothing proceeds and the user stays on this
                    // screen.
                    if (permissionRequested) {

                        if (getArguments() != null)
                            interaction.proceed(usernameField, getArguments().getInt(ARG_TYPE, 1));
                    }
                } else {
                    if (getArguments() != null) {
                        interaction.proceed(usernameField, getArguments().getInt(ARG_TYPE, 1));
                    }
                }
            }
        }



    }
    /**
     * Puts the screen in its editable state. Progress is hidden, and the username field and login
     * button are shown and wired.
     */
    public void setupViews(){
        hideProgress();
        setupUsernameField();
        setupLoginButton();
    }
    /**
     * Must run while attached. Unlike the other view helpers it has no isAdded guard, and
     * requireActivity throws when the fragment is detached.
     */
    public final void hideLoginButton(){
        loginButton = requireActivity().findViewById(R.id.btnLoginCheckmail);
        if (loginButton != null) {
            loginButton.setVisibility(View.GONE);
        }
    }
    /**
     * The isAdded guard makes this a no-op when the fragment is not attached, so it can be called
     * from late callbacks.
     */
    public final void hideProgress(){
        if(isAdded()){

            View progress = requireActivity().findViewById(R.id.progressLayout);
            if(progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Switches to the submitted state. The typed name is shown as read-only text, progress appears
     * and the button disappears. setupViews reverses this.
     */
    public void resetViews() {
        setupUsernameChecked();
        showProgress();
        hideLoginButton();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckMailInteraction) {
            interaction = (CheckMailInteraction) context;
        } else {
            throw new ClassCastException();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_check_mail,
                container,
                false);

    }
    @Override
    public void onResume() {
        super.onResume();
        // A null argument bundle takes the else branch, so it is tracked as P_01 even though the
        // other readers treat a missing type as 1.
        if(getArguments() != null && getArguments().getInt( ARG_TYPE,1) == 1){
            Analytics.Companion.trackEvent(requireContext(),getResources().getString(R.string.analytic_H_01),getResources().getString(R.string.analytic_H_01));
        }else{
            Analytics.Companion.trackEvent(requireContext(),getResources().getString(R.string.analytic_P_01),getResources().getString(R.string.analytic_P_01));
        }
        setupUsernameField();
        // The only assignment of privacyCheckBox, so submit depends on onResume having run first.
        privacyCheckBox = requireActivity().findViewById(R.id.privacy_check_box);
        setupLoginButton();
        if(isAdded()){
            // Clicks on the terms view go straight to the host; this fragment does not open the
            // terms itself.
            termsLink = requireActivity().findViewById(R.id.terms);
            termsLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interaction.onTermsClicked();
                }
            });
        }

        // The keyboard Enter key or the IME Done action reuses the login button's click listener,
        // so both take the same submit path. Returning false lets the editor still handle the
        // action itself.
        usernameField.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // The null check is needed because IME actions can arrive without a KeyEvent.
            if((event!=null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))|| (actionId == EditorInfo.IME_ACTION_DONE)){
                loginButton.callOnClick();
            }
            return false;
        });

    }

    /**
     * Shows the editable username field and hides the read-only label. A text watcher is attached
     * on each call.
     */
    public final void setupUsernameField() {

        if(isAdded()){
            usernameChecked = requireActivity().findViewById(R.id.username_checked);

            if (usernameChecked != null) {
                usernameChecked.setVisibility(View.GONE);
            }
            usernameField = requireActivity().findViewById(R.id.username);
            if (usernameField != null) {

                TextWatcher usernameTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        usernameField.clear();
                        usernameField.setError(" ");
                        // For example, deleting the last character leaves empty text, so the hint
                        // is hidden, and typing one character shows it again.
                        if(usernameField.getText().isEmpty()){
                            usernameField.hideHint();
                        }else{
                            usernameField.showHint();
                        }
                    }
                };

                usernameField.addTextWatcher(usernameTextWatcher);
                usernameField.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Hides the editable field and copies its current text into the italic label. If the field is
     * missing, the label shows an empty string.
     */
    public final void setupUsernameChecked(){
        if(isAdded()){
            usernameField = requireActivity().findViewById(R.id.username);
            if (usernameField != null) {
                usernameField.setVisibility(View.GONE);
            }
            usernameChecked = requireActivity().findViewById(R.id.username_checked);
            if (usernameChecked != null) {
                LauncherHelper.applyTypeface(requireActivity(),usernameChecked,"fonts/Roboto-Italic.ttf");

                usernameChecked.setText(usernameField != null? usernameField.getText():"");

                usernameChecked.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows and styles the button and routes clicks to submit. It runs from both setupViews and
     * onResume, so the listener is set again each time.
     */
    public final void setupLoginButton(){
        if(isAdded()){

            loginButton = requireActivity().findViewById(R.id.btnLoginCheckmail);
            if (loginButton != null) {
                loginButton.setVisibility(View.VISIBLE);
                LauncherHelper.applyTypeface(requireActivity(),loginButton,"fonts/Roboto-Medium.ttf");

                loginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submit();
                    }
                });
            }
        }
    }
    /**
     * Counterpart of hideProgress, with the same isAdded guard.
     */
    public final void showProgress(){
        if(isAdded()){

            View progress = requireActivity().findViewById(R.id.progressLayout);
            if(progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host activity. proceed receives the field widget itself rather than its
     * text, together with the type from the arguments, defaulting to 1.
     */
    public interface CheckMailInteraction{
        void proceed(DeidevEditText usernameEditText, int type);
        void onTermsClicked();
    }
}
