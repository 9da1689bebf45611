/*
 * Shows a second location onboarding page that inflates fragment_location_background_permission.
 * It styles the title and explanation with Roboto fonts through the host activity, and logs a view
 * event named after the class on every resume.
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

public class Location2Fragment extends Fragment {

  public Location2Fragment() {
    // Required empty public constructor
  }

  public static Location2Fragment newInstance() {
    return new Location2Fragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The layout is inflated with attachToRoot false, because the fragment manager adds the
    // returned view to the container itself.
    View view = inflater.inflate(R.layout.fragment_location_background_permission, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Both views are found by id in the activity, so the layout must contain title and explanation
    // views, or the cast hands null to applyTypeface.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Tag and action are both "Location2Fragment", which keeps this page's events apart from
    // LocationFragment's.
    Analytics.instance.logEvent(requireContext(),this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }
}
