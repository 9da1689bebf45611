/*
 * Lets the user choose whether the device owner is a parent or a child, and forwards the choice to
 * the host activity through SelectOwnerInteraction. onAttach requires the host to implement that
 * interface. onActivityCreated applies fonts to the three labels and wires the two images to the
 * two callbacks. onResume records a start analytic event and hides the activity's panel view when
 * one exists.
 */
package com.zenvitor.login.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.R;

import unnamed.Analytics;
import unnamed.LauncherHelper;

public class SelectOwnerFragment extends Fragment {

    public AlertDialog dialog = null;
    /**
     * Set in onAttach; both image click handlers call into it.
     */
    public SelectOwnerInteraction interaction;
    public ImageView parentsImage;
    public ImageView childImage;
    public static SelectOwnerFragment newInstance() {
        return new SelectOwnerFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.choose_owner_text),"fonts/Roboto-Regular.ttf");
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.child_text),"fonts/Roboto-Regular.ttf");
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.father_text),"fonts/Roboto-Regular.ttf");
        // The images are found through the activity, so the layout must be attached by now or the
        // listener setup throws on a null view.
        parentsImage = requireActivity().findViewById(R.id.parents);
        parentsImage.setOnClickListener(view -> onParentsClicked(view));

        childImage = requireActivity().findViewById(R.id.child);
        childImage.setOnClickListener(view -> onChildClicked(view));

    }

    private void onParentsClicked(View view) {
        interaction.onParentSelected();
    }

    private void onChildClicked(View view) {
        interaction.onChildSelected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface gets a ClassCastException right away instead of failing on
        // the first tap.
        if (context instanceof SelectOwnerInteraction) {
            interaction = (SelectOwnerInteraction) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_owner, container, false);
    }

    @Override
    public void onResume() {
        Analytics.Companion.trackEvent(requireContext(),getResources().getString(R.string.analytic_start),getResources().getString(R.string.analytic_start));
        super.onResume();
        // The panel is optional. The null check lets this fragment run in activities whose layout
        // has no view with that id.
        if(requireActivity().findViewById(R.id.panel)!=null){
            requireActivity().findViewById(R.id.panel).setVisibility(View.GONE);
        }
    }

    public interface SelectOwnerInteraction{
        void onParentSelected();
        void onChildSelected();
    }
}
