/*
 * Shows the camera permission onboarding page. It inflates the layout, sets Roboto fonts on the
 * title and explanation through the host activity once it is created, and logs a view event named
 * after the class on every resume.
 */
package com.evralio.permissions.ui.fragments;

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

public class CameraFragment extends Fragment {

  public CameraFragment() {
    // Required empty public constructor
  }

  public static CameraFragment newInstance() {
    return new CameraFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //init fragment layout
    View view = inflater.inflate(R.layout.fragment_camera_permission, container, false);

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The views are found in the activity, not the fragment's own view, so this must run after
    // onCreateView has attached the layout.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Tag and action are both the simple class name, "CameraFragment".
    Analytics.instance.logEvent(requireContext(),this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }
}
