/*
 * Shows the alarm-scheduling onboarding page, inflated from fragment_alarm_schedulle_permission.
 * It sets Roboto Bold on the title and Roboto Regular on the explanation through the host
 * activity, and logs a view event named after the class on every resume.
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

public class SchedulleAlarmFragment extends Fragment {

  public SchedulleAlarmFragment() {
    // Required empty public constructor
  }

  public static SchedulleAlarmFragment newInstance() {
    return new SchedulleAlarmFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, because the fragment manager attaches the returned view to the
    // container.
    return inflater.inflate(R.layout.fragment_alarm_schedulle_permission, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Lookups go through the activity, so they only find these views once this page's layout is
    // attached there.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");
  }

  @Override
  public void onResume() {
    // Tag and action are both "SchedulleAlarmFragment", as spelled in the class name.
    Analytics.instance.logEvent(requireContext(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }
}
