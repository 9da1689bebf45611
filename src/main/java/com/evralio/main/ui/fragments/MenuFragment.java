/*
 * Three-button menu screen that forwards resume, settings and terms taps to the host activity
 * through MenuInteractor. onAttach requires the host to implement that interface.
 * onActivityCreated then finds each button in the activity's views, applies the medium Roboto
 * typeface and binds its click to the matching callback.
 */
package com.evralio.main.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.R;

import unnamed.LauncherHelper;

public class MenuFragment extends Fragment {
    public interface MenuInteractor {
        void onTermsRequested();
        void onSettingsRequested();
        void onResumeRequested();
    }

    /**
     * Assigned in onAttach; each click handler calls it directly with no null check.
     */
    public MenuInteractor menuInteractor;

    private void onResumeClicked(View view) {
        menuInteractor.onResumeRequested();
    }

    private void onSettingsClicked(View view) {
        menuInteractor.onSettingsRequested();
    }

    private void onTermsClicked(View view) {
        menuInteractor.onTermsRequested();
    }

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // There is no isAdded guard here; requireActivity throws IllegalStateException if the
        // fragment is not attached to an activity.
        TextView buttonResume = requireActivity().findViewById(R.id.btnResume);
        LauncherHelper.applyTypeface(requireActivity(), buttonResume, "fonts/Roboto-Medium.ttf");
        buttonResume.setOnClickListener(this::onResumeClicked);

        TextView settingsBtn = requireActivity().findViewById(R.id.btnSettings);
        LauncherHelper.applyTypeface(requireActivity(), settingsBtn, "fonts/Roboto-Medium.ttf");
        settingsBtn.setOnClickListener(this::onSettingsClicked);

        TextView termsBtn = requireActivity().findViewById(R.id.btnTerms);
        LauncherHelper.applyTypeface(requireActivity(), termsBtn, "fonts/Roboto-Medium.ttf");
        termsBtn.setOnClickListener(this::onTermsClicked);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Any host that does not implement MenuInteractor fails at attach time.
        if (context instanceof MenuInteractor) {
            menuInteractor = (MenuInteractor) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }
}
