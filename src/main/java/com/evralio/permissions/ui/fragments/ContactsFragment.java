/*
 * Shows the contacts permission onboarding page. onCreateView inflates its layout.
 * onActivityCreated gives the title and explanation, found in the host activity, Roboto Bold and
 * Regular fonts. onResume logs a view event named after the class.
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

public class ContactsFragment extends Fragment {

  public ContactsFragment() {
    // Required empty public constructor
  }

  public static ContactsFragment newInstance() {
    return new ContactsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_contacts_permission, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This lookup works because the inflated layout is already part of the activity's view tree
    // when onActivityCreated runs.
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(androidx.media.R.id.title), "fonts/Roboto-Bold.ttf");
    LauncherHelper.applyTypeface(requireActivity(), (TextView) requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");
  }

  @Override
  public void onResume() {
    // Logged before super.onResume(), on each resume, with "ContactsFragment" as both tag and
    // action.
    Analytics.instance.logEvent(requireContext(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    super.onResume();
  }

}
