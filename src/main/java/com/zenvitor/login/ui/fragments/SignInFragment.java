package com.zenvitor.login.ui.fragments;

import android.content.Context;
import android.os.Bundle;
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

/**
 * Password screen for a known account. Type 0 is a parent, 1 a child device; the host activity
 * must implement SignInInteraction.
 */
public class SignInFragment extends Fragment {
    public static final String ARG_TYPE = "type";
    public static final String ARG_MAIL = "mail";
    public static final String ARG_SYNC = "sync";
    public static final String ARG_DEVID = "devid";

    public SignInInteraction interactor;
    public DeidevEditText passwordField;
    public DeidevProgressBar progressBar;
    public String pendingPassword;

    public interface SignInInteraction {
        void checkPassword(int type, String user, DeidevEditText password, String devId, boolean isSync);

        void openRecoveryPage(String user);
    }

    /**
     * sync is true when the server already knows this account on this device (status 208).
     */
    public static SignInFragment newInstance(int type, String mail, boolean sync, String devId) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_MAIL, mail);
        args.putBoolean(ARG_SYNC, sync);
        args.putString(ARG_DEVID, devId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignInInteraction) {
            interactor = (SignInInteraction) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        final String mail = args.getString(ARG_MAIL, "");
        ((TextView) view.findViewById(R.id.username_checked_pass)).setText(mail);
        passwordField = view.findViewById(R.id.password);
        progressBar = view.findViewById(R.id.progressLayout);
        AppUtils.attachTextWatcher(passwordField);
        if (pendingPassword != null) {
            passwordField.setText(pendingPassword);
        }
        view.findViewById(R.id.btnLogin).setOnClickListener(v -> {
            LauncherHelper.hideKeyboard(requireActivity(), passwordField);
            interactor.checkPassword(args.getInt(ARG_TYPE), mail, passwordField, args.getString(ARG_DEVID, ""), args.getBoolean(ARG_SYNC));
        });
        view.findViewById(R.id.recoverypass).setOnClickListener(v -> interactor.openRecoveryPage(mail));
        hideProgress();
    }

    @Override
    public void onResume() {
        Analytics.Companion.trackEvent(requireContext(), getClass().getSimpleName(), getClass().getSimpleName());
        super.onResume();
    }

    public void setPassword(String password) {
        pendingPassword = password;
        if (passwordField != null) {
            passwordField.setText(password);
        }
    }

    public void showProgress() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
