/*
 * Shows the device-admin onboarding page. onCreateView inflates its layout. onActivityCreated logs
 * a view event named after the class, then sets Roboto fonts on the title and explanation texts,
 * which it finds through the host activity.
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

public class AdminDeviceFragment extends Fragment {

  public AdminDeviceFragment() {
    // Required empty public constructor
  }

  public static AdminDeviceFragment newInstance() {
    return new AdminDeviceFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_admin_dev, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Unlike the pages that log in onResume, this logs once per activity creation, so returning to
    // the page logs nothing more.
    Analytics.instance.logEvent(requireContext(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");

  }


}
