/*
 * Shows the battery-optimisation onboarding page. onCreateView inflates it. onActivityCreated sets
 * Roboto Bold on the title and Roboto Regular on the explanation, looked up in the host activity.
 * onResume logs a view event with the class's simple name as both tag and action.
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

public class BatteryFragment extends Fragment {

  public BatteryFragment() {
    // Required empty public constructor
  }

  public static BatteryFragment newInstance() {
    return new BatteryFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_battery_opt, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Runs on each resume, so coming back to this page from another screen records a further
    // event.
    Analytics.instance.logEvent(requireContext(), this.getClass().getSimpleName(),
        this.getClass().getSimpleName());
    super.onResume();
  }
}
