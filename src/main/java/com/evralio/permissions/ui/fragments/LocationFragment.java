/*
 * Shows the first location onboarding page, inflated from fragment_location_permission. Once the
 * activity is created, it sets Roboto Bold on the title and Roboto Regular on the explanation, and
 * it logs a view event named after the class each time it resumes.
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

public class LocationFragment extends Fragment {

  public LocationFragment() {
    // Required empty public constructor
  }

  public static LocationFragment newInstance() {
    return new LocationFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //init fragment layout
    View view = inflater.inflate(R.layout.fragment_location_permission, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The lookups go through the activity rather than the fragment's view, so they depend on this
    // page's views being the ones carrying these ids at this point.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Logged once per resume, with "LocationFragment" as both tag and action.
    Analytics.instance.logEvent(requireContext(),this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }
}
