package com.zenvitor.onboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evralio.launcher_reloaded.R
import unnamed.Analytics
import unnamed.OnboardingSteps

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OnBoardingFragStepOne.newInstance] factory method to
 * create an instance of this fragment.
 */
class OnBoardingFragStepOne : Fragment() {
    /**
     * These are filled only when the fragment is built through newInstance. The onboarding
     * activity uses the plain constructor, so both stay null.
     */
    private var param1Value: String? = null
    private var param2Value: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments were set, both fields keep their null defaults.
        arguments?.let {
            param1Value = it.getString(ARG_PARAM1)
            param2Value = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_on_boarding_frag_step_one, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnBoardingFragStepOne.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnBoardingFragStepOne {
            val fragment = OnBoardingFragStepOne()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            // Arguments survive fragment recreation, so onCreate can read the same values again
            // later.
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The activity's page listener does not report the first page when it is initially shown, so
     * this page reports itself as step 0. It also reports again each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        Analytics.trackCurrentScreen(
            requireContext(),
            "Onboarding " + OnboardingSteps.stepName(0),
            "OnboardingActivity"
        )
    }
}
