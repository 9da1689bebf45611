/*
 * Shows the onboarding page that explains the accessibility permission. onCreateView inflates the
 * page. onActivityCreated then finds its title and five explanation texts through the host
 * activity and gives them Roboto fonts. onResume logs a view event and makes explanation_3 open
 * PermissionHelper's accessibility dialog. It also shows the activity's btnCancel view.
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
import unnamed.PermissionHelper;

public class AccessibilityFragment extends Fragment {

  /**
   * Click handler for explanation_3, registered in onResume. The View parameter is unused, but the
   * method reference needs this signature.
   */
  private void onExplanationClick(View view) {
    PermissionHelper.showAccessibilityDialog(requireActivity());
  }

  public AccessibilityFragment() {
    // Required empty public constructor
  }

  public static AccessibilityFragment newInstance() {
    return new AccessibilityFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_accessibility, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The title id comes from the androidx.media R class. Each lookup searches the activity's view
    // tree, so it only finds these views once this fragment's layout is attached there.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation_0), "fonts/Roboto-Regular.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation_01), "fonts/Roboto-Regular.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation_2), "fonts/Roboto-Regular.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation_3), "fonts/Roboto-Regular.ttf");

  }

  @Override
  public void onResume() {
    // Uses the class's simple name as both tag and action, and runs on every resume, not once.
    Analytics.instance.logEvent(requireContext(),this.getClass().getSimpleName(), this.getClass().getSimpleName());

    // Runs on every resume, and each call replaces the listener set on the previous resume.
    requireActivity().findViewById(R.id.explanation_3).setOnClickListener(this::onExplanationClick);
    ((TextView) requireActivity().findViewById(R.id.btnCancel)).setVisibility(View.VISIBLE);
    super.onResume();
  }
}
