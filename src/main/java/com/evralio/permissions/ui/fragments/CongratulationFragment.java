/*
 * Shows the last onboarding page in one of three layouts, chosen from the from_login and new_user
 * arguments, with new_user taking priority. onAttach checks that the host activity implements
 * CongratulationFragmentInteractor. When active is false, a returning user sees the inactiveText
 * view, while a new user is handed to the interactor's onInactive. Once the activity is created,
 * the fragment also enables the main activity component if it is off and asks the emergency button
 * widget to update. Each resume logs two analytics events.
 */
package com.evralio.permissions.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.modules.emergency.EvraLioEmergencyButton;

import unnamed.Analytics;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

public class CongratulationFragment extends Fragment {
  /**
   * Read with a default of true, so only an explicit false counts as inactive.
   */
  public static final String ARG_ACTIVE = "active";
  /**
   * Set in onAttach from the host context. It is not null after attach, because any other host
   * makes onAttach throw.
   */
  public CongratulationFragmentInteractor interactor;

  public static CongratulationFragment newInstance(boolean isActive, boolean fromLogin,
                                                   boolean isNewUser) {
    Bundle args = new Bundle();
    // Stored with putSerializable but read back with getBoolean. This works because the Bundle
    // holds the boxed Boolean under this key.
    args.putSerializable(ARG_ACTIVE, isActive);
    args.putBoolean("from_login", fromLogin);
    args.putBoolean("new_user", isNewUser);
    CongratulationFragment fragment = new CongratulationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Example: active=false and new_user=false shows inactiveText; active=false and new_user=true
    // calls interactor.onInactive(); a true or missing active does neither.
    if (isAdded() && !requireArguments().getBoolean(ARG_ACTIVE, true)) {
      if (isAdded() && !requireArguments().getBoolean("new_user")) {
        requireActivity().findViewById(R.id.inactiveText).setVisibility(View.VISIBLE);
      } else {
        interactor.onInactive();
      }
    }

    LauncherHelper.applyTypeface(requireActivity(),
        requireActivity().findViewById(R.id.explanation), "fonts/Roboto-Regular.ttf");
    // Turns the component on only when it is off, so a repeat visit changes no component state.
    if (!HomeLauncherUtils.isMainActivityEnabled(LauncherApplication.getAppContext())) {
      HomeLauncherUtils.enableMainActivity(LauncherApplication.getAppContext());
    }
    // Uses the application context, so the update request does not depend on this fragment's
    // activity.
    EvraLioEmergencyButton.requestWidgetUpdate(LauncherApplication.getAppContext());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CongratulationFragmentInteractor) {
      interactor = (CongratulationFragmentInteractor) context;
    } else {
      // Stops the attach at once when the host lacks the interface, so interactor is never left
      // null. The exception has no message.
      throw new ClassCastException();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Example: new_user=true picks the new-user layout even when from_login is also true; only
    // from_login=true picks the login layout; neither keeps the default layout.
    int layoutId = R.layout.fragment_congratulations;
    if (isAdded() && requireArguments().getBoolean("new_user")) {
      layoutId = R.layout.fragment_congratulations_new_user;
    } else {
      if (isAdded() && requireArguments().getBoolean("from_login")) {
        layoutId = R.layout.fragment_congratulations_from_login;
      }
    }
    return inflater.inflate(layoutId, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The HR_04 event is logged on every resume. A second event follows, whose name comes from the
    // same new_user-before-from_login order that picks the layout.
    Analytics.instance.logEvent(requireContext(), getResources().getString(R.string.analytic_HR_04),
        getResources().getString(R.string.analytic_HR_04));
    // Default tag and action for the case where neither flag is set.
    String tag = this.getClass().getSimpleName();
    String action = this.getClass().getSimpleName();
    if (isAdded() && requireArguments().getBoolean("new_user")) {
      tag = getResources().getString(R.string.analytic_HR_03);
      action = getResources().getString(R.string.analytic_HR_03);
    } else if (isAdded() && requireArguments().getBoolean("from_login")) {
      tag = getResources().getString(R.string.analytic_HL_06);
      action = getResources().getString(R.string.analytic_HL_06);
    }
    Analytics.instance.logEvent(requireContext(), tag, action);
  }

  public interface CongratulationFragmentInteractor {
    void onInactive();
  }
}
