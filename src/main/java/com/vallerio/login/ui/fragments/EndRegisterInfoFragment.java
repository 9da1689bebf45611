/*
 * Shows the last step of a registration and offers to activate the new account. newInstance stores
 * the email under the "username" argument. onAttach requires the host to implement
 * ActivationListener. Each onResume tracks the screen and then shows or hides the host activity's
 * activate button according to the static showActivateButton. A click passes the stored username
 * to the host. onStop sets the flag back to true, so hiding the button lasts only until the
 * fragment stops.
 */
package com.vallerio.login.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.R;

import unnamed.Analytics;
import unnamed.LauncherHelper;

public class EndRegisterInfoFragment extends Fragment {
    public static final String USERNAME_ARG = "username";
    /**
     * Static, so it is shared by every instance; it must be set to false before onResume for the
     * button to stay hidden.
     */
    public static boolean showActivateButton = true;
    public ActivationListener listener;
    public TextView activateButton;

    public EndRegisterInfoFragment() {
    }

    /**
     * The email travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static EndRegisterInfoFragment newInstance(String email) {
        EndRegisterInfoFragment fragment = new EndRegisterInfoFragment();
        Bundle args = new Bundle();
        args.putString(USERNAME_ARG, email);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupActivateButton() {

        if (showActivateButton) {
            // The button is found in the host activity's layout, not in this fragment's view, so
            // the activity must contain btn_actived_account.
            activateButton = requireActivity().findViewById(R.id.btn_actived_account);
            activateButton.setVisibility(View.VISIBLE);
            activateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty string is sent if the argument is missing.
                    listener.activateAccount(getArguments().getString(USERNAME_ARG, ""));
                }
            });
        } else {
            activateButton = requireActivity().findViewById(R.id.btn_actived_account);
            activateButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The step texts are looked up through the activity, whose view hierarchy holds the
        // inflated fragment by this point.
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.tv_steps), "fonts/Roboto-Regular.ttf");
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.tv_step_1), "fonts/Roboto-Regular.ttf");
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.tv_step_2), "fonts/Roboto-Regular.ttf");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so listener is always set before any click can reach it.
        if (context instanceof ActivationListener) {
            listener = (ActivationListener) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_father_register_end, container, false);
    }

    public void onResume() {
        // The same string resource serves as both tracking arguments.
        Analytics.instance.trackScreen(requireContext(), getResources().getString(R.string.analytic_PRF1_02), getResources().getString(R.string.analytic_PRF1_02));
        super.onResume();
        // Runs on every resume, so a flag change made while the fragment was stopped takes effect.
        setupActivateButton();
    }

    public void onStop() {
        showActivateButton = true;
        super.onStop();
    }

    public interface ActivationListener {
        void activateAccount(String user);
    }
}
