/*
 * Shows the usage-statistics onboarding page, inflated from fragment_usage_permisse. After the
 * activity is created it applies Roboto fonts to the title and explanation, found in the activity,
 * and each resume logs a view event named after the class.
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

public class UsageStatsFragment extends Fragment {

  public UsageStatsFragment() {
    // Required empty public constructor
  }

  public static UsageStatsFragment newInstance() {
    return new UsageStatsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_usage_permisse, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // These views are searched in the activity's tree, so this depends on onCreateView having
    // already run and attached the layout.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");
  }

  @Override
  public void onResume() {
    // Runs on each resume, with "UsageStatsFragment" as both tag and action.
    Analytics.instance.logEvent(requireContext(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }
}
