/*
 * Shows a username and password form with a use-code link and a submit button, and passes both
 * actions to the host activity through CredentialsInteractor. onAttach requires the host to
 * implement that interface. onActivityCreated then looks the views up in the activity's view tree
 * and wires the text watchers, click listeners and the password editor action. Submitting hides
 * the soft keyboard and hands the fragment and both fields to the host. The host can switch
 * between the form and a progress layout with showLoading and showContent, and the fields are
 * emptied on each resume.
 */
package com.evralio.main.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.R;

import unnamed.LauncherHelper;

public class CredentialsFragment extends Fragment {
    /**
     * Callbacks the host activity must implement; onAttach casts the attaching context to this
     * type.
     */
    public interface CredentialsInteractor {
        void onUseCodeRequested();
        void onCredentialsSubmitted(CredentialsFragment credentialsFragment, DeidevEditText usernameField, DeidevEditText passwordField);
    }

    /**
     * These view references stay null until onActivityCreated runs while the fragment is added;
     * the two fields are assigned inside setupTextWatchers.
     */
    public TextView useCodeView;
    public DeidevEditText usernameField;
    public DeidevEditText passwordField;
    public TextView settingsButton;

    /**
     * Assigned in onAttach from the host context; the click handlers call it without a null check,
     * so they depend on the fragment being attached.
     */
    public CredentialsInteractor credentialsInteractor;

    private void onUseCodeClicked(View view) {
        credentialsInteractor.onUseCodeRequested();
    }

    /**
     * The keyboard is hidden only while the fragment is attached, but the host callback runs
     * either way.
     */
    private void onSubmitClicked(View view) {
        if (isAdded()) {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Uses the username field's window token; both fields sit in the same window, so
                // this closes the keyboard whichever field has focus.
                inputMethodManager.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
            }
        }
        credentialsInteractor.onCredentialsSubmitted(this, usernameField, passwordField);
    }

    /**
     * Enter or IME Done on the password field simulates a tap on the submit button, so it takes
     * the same keyboard-hiding and submission path; returning false leaves the event to default
     * handling as well.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            settingsButton.callOnClick();
        }
        return false;
    }

    public static CredentialsFragment newInstance() {
        return new CredentialsFragment();
    }

    /**
     * Looks both fields up by id instead of using the stored references; the text watchers then
     * fire on the cleared text and hide the hints because the fields are now empty.
     */
    public final void clearCredentials() {
        if (isAdded()) {
            ((DeidevEditText) requireActivity().findViewById(R.id.username)).setText("");
            ((DeidevEditText) requireActivity().findViewById(R.id.password)).setText("");
        }
    }

    /**
     * Reverses showLoading: the progress layout is hidden first, then the form is shown.
     */
    public void showContent() {
        hideProgress();
        showPrincipalView();
    }

    public final void hidePrincipalView() {
        if (isAdded()) {
            requireActivity().findViewById(R.id.principalView).setVisibility(View.GONE);
        }
    }

    public final void hideProgress() {
        if (isAdded()) {
            requireActivity().findViewById(R.id.progressLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the block below, because it assigns passwordField, which the
        // editor-action wiring at the end of this method dereferences.
        setupTextWatchers();

        if (isAdded()) {
            useCodeView = requireActivity().findViewById(R.id.block_use_code);
            LauncherHelper.applyTypeface(requireActivity(), useCodeView, "fonts/Roboto-Medium.ttf");
            // The line count is only known after layout. If the use-code text wraps past one line,
            // the button row is stacked vertically at full width and this view gets a fixed height
            // and padding. The listener then removes itself, so the change happens at most once;
            // while the text fits on one line, the listener stays registered and checks again on
            // each layout pass.
            useCodeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                public void onGlobalLayout() {
                    if (CredentialsFragment.this.useCodeView.getLineCount() > 1 && isAdded()) {
                        LinearLayout llButtons = requireActivity().findViewById(R.id.buttons_problemas_sk);
                        llButtons.setOrientation(LinearLayout.VERTICAL);
                        llButtons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        CredentialsFragment.this.useCodeView.setHeight(48);
                        CredentialsFragment.this.useCodeView.setPadding(8, 6, 8, 6);
                        CredentialsFragment.this.useCodeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            useCodeView.setOnClickListener(this::onUseCodeClicked);

            settingsButton = requireActivity().findViewById(R.id.btnSettingsCredentials);
            LauncherHelper.applyTypeface(requireActivity(), settingsButton, "fonts/Roboto-Medium.ttf");
            settingsButton.setOnClickListener(this::onSubmitClicked);

            passwordField.getEditText().setOnEditorActionListener(this::onEditorAction);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement CredentialsInteractor fails at attach time with a
        // ClassCastException.
        if (context instanceof CredentialsInteractor) {
            credentialsInteractor = (CredentialsInteractor) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_credentials, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearCredentials();
    }

    /**
     * Hides the form and shows the progress layout; showContent undoes both steps.
     */
    public void showLoading() {
        hidePrincipalView();
        showProgress();
    }

    public final void setupTextWatchers() {
        TextWatcher usernameTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // On every edit, this clears any shown error and resets the error text to a single
            // space. It then shows the hint only while the field holds text.
            public void afterTextChanged(Editable s) {
                usernameField.hideError();
                usernameField.setError(" "); // Remove error.

                if (usernameField.getText().isEmpty()) {
                    usernameField.hideHint();
                } else {
                    usernameField.showHint();
                }
            }
        };
        if (isAdded()) {
            // The watcher is attached only once the field has been found, and the field is forced
            // visible.
            usernameField = requireActivity().findViewById(R.id.username);
            usernameField.addTextWatcher(usernameTextWatcher);
            usernameField.setVisibility(View.VISIBLE);
        }
        TextWatcher passwordTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                passwordField.hideError();
                passwordField.setError(" "); // Remove error.
                if (passwordField.getText().isEmpty()) {
                    passwordField.hideHint();
                } else {
                    passwordField.showHint();
                }
            }
        };
        if (isAdded()) {
            passwordField = requireActivity().findViewById(R.id.password);
            passwordField.addTextWatcher(passwordTextWatcher);
            passwordField.setVisibility(View.VISIBLE);
        }
    }

    public final void showPrincipalView() {
        if (isAdded()) {
            requireActivity().findViewById(R.id.principalView).setVisibility(View.VISIBLE);
        }
    }

    public final void showProgress() {
        if (isAdded()) {
            requireActivity().findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
        }
    }
}
