/*
 * Shows the onboarding page for notification reading, inflated from
 * fragment_read_notifications_permission. onActivityCreated applies Roboto fonts to the title and
 * explanation, found in the host activity. onResume logs a view event whose tag and action are
 * both the class's simple name.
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

public class ReadNotificationsFragment extends Fragment {

  public ReadNotificationsFragment() {
    // Required empty public constructor
  }

  public static ReadNotificationsFragment newInstance() {
    return new ReadNotificationsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_read_notifications_permission, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Must run after the layout is attached, because the views are found through
    // requireActivity(). onActivityCreated runs after onCreateView.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Logged before super.onResume(), so a resume that returns from another screen records another
    // event.
    Analytics.instance.logEvent(requireContext(),this.getClass().getSimpleName(),
        this.getClass().getSimpleName());
    super.onResume();
  }
}
