/*
 * Drives a password recovery screen. When the username argument is already a valid email, it asks
 * the host to send the recovery mail at once. Otherwise it shows an input view where the user
 * types an address. The host must implement RecoveryPassInteractor, which onAttach enforces, and
 * receives the address and back presses. showMainLoading hides the main view behind a "sending"
 * progress bar. showResult hides that progress and shows either the sent confirmation or the input
 * view, prefilled with the argument email when it is valid.
 */
package com.zenvitor.login.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.deidev_widgets.DeidevProgressBar;
import com.evralio.launcher_reloaded.R;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.LauncherHelper;

public class RecoveryPassFragment extends Fragment {
    public static final String ARG_USERNAME = "username";
    public TextView recoveryButton;
    public TextView backButton;
    public RecoveryPassInteractor interactor;
    public DeidevEditText usernameField;
    /**
     * Username passed in through the arguments. It decides whether recovery starts automatically
     * and is reused by showResult to prefill the field.
     */
    public String email;

    public interface RecoveryPassInteractor{
        void recoverPassword(String mail);
        void onBackPressed();
    }

    public static RecoveryPassFragment newInstance(String username) {
        RecoveryPassFragment fragment = new RecoveryPassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USERNAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are only set by newInstance, so creating the fragment another way leaves
        // getArguments null and this line throws.
        email = getArguments().getString(ARG_USERNAME);

        // In the valid-email branch, usernameField is not assigned here. It stays null until
        // setupEmailWatcher runs, for example from showResult(false).
        if(LauncherHelper.isValidEmail(email)){
            interactor.recoverPassword(email);
        }else{
            requireActivity().findViewById(R.id.insertMailView).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.emailSentView).setVisibility(View.GONE);
            // Passing an empty string keeps the field blank instead of prefilling an invalid
            // username.
            setupEmailWatcher("");
        }
        // Both buttons are wired in either branch, after the recovery call or the input setup.
        recoveryButton = requireActivity().findViewById(R.id.btnRecovery);
        LauncherHelper.applyTypeface(requireActivity(),recoveryButton,"fonts/Roboto-Regular.ttf");
        recoveryButton.setOnClickListener(view -> onRecoverClicked(view));

        backButton = requireActivity().findViewById(R.id.btnBack);
        LauncherHelper.applyTypeface(requireActivity(),backButton,"fonts/Roboto-Regular.ttf");
        backButton.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RecoveryPassInteractor) {
            interactor = (RecoveryPassInteractor) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recovery_pass,
                container,
                false);
    }

    @Override
    public void onResume() {
        Analytics.Companion.trackEvent(requireContext(),getClass().getSimpleName(),getClass().getSimpleName());
        super.onResume();
    }

    private void onRecoverClicked(View view){

        if(AppUtils.validateUserName(requireActivity(), usernameField)){
            LauncherHelper.hideKeyboard(requireActivity(), usernameField);
            interactor.recoverPassword(usernameField.getText().trim().toLowerCase().toString());
        }
    }
    private void onBackClicked(View view){
        LauncherHelper.hideKeyboard(requireActivity(), usernameField);
        interactor.onBackPressed();
    }
    /**
     * true shows the sent view. false returns to the input view, prefilled with the argument email
     * only when it is a valid address. In both cases the main view is shown again after
     * showMainLoading hid it.
     */
    public void showResult(boolean hasCompleted){
        hideProgress();
        if(hasCompleted){
            requireActivity().findViewById(R.id.insertMailView).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.emailSentView).setVisibility(View.VISIBLE);
        }else{
            requireActivity().findViewById(R.id.insertMailView).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.emailSentView).setVisibility(View.GONE);
            setupEmailWatcher(email != null && LauncherHelper.isValidEmail(email)?email:"");
        }
        requireActivity().findViewById(R.id.mainView).setVisibility(View.VISIBLE);

    }

    public final void hideProgress() {
        requireActivity().findViewById(R.id.progressLayout).setVisibility(View.GONE);
    }

    /**
     * Hides the main view and shows the progress bar with the sending text. showResult undoes
     * both.
     */
    public void showMainLoading(){
        requireActivity().findViewById(R.id.mainView).setVisibility(View.GONE);
        showSendingProgress();
    }

    /**
     * Only the emptiness of emailText matters. When it is non-empty, the field is filled from the
     * email field, not from this parameter.
     */
    public void setupEmailWatcher(String emailText){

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
                if(usernameField.getText().isEmpty()){
                    usernameField.hideHint();
                }else{
                    usernameField.showHint();
                }
            }
        };
        // The field is looked up once and then reused, so later calls keep adding watchers to the
        // same widget.
        if(usernameField == null) {
            usernameField = requireActivity().findViewById(R.id.username);
        }
        if(!emailText.isEmpty()){
            // The text is set before the watcher is added, so prefilling does not trigger the
            // watcher's clear and error reset.
            usernameField.setText(email);
        }
        usernameField.addTextWatcher(usernameTextWatcher);

        usernameField.setVisibility(View.VISIBLE);
    }

    public final void showSendingProgress(){
        // The same progressLayout id that hideProgress treats as a plain View is cast here to
        // DeidevProgressBar so its label can be set.
        DeidevProgressBar progress = requireActivity().findViewById(R.id.progressLayout);
        progress.setText(getResources().getString(R.string.sending_email));
        progress.setVisibility(View.VISIBLE);
    }
}
