package com.zenvitor.onboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evralio.launcher_reloaded.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OnBoardingFragStepFive.newInstance] factory method to
 * create an instance of this fragment.
 */
class OnBoardingFragStepFive : Fragment() {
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
        return inflater.inflate(R.layout.fragment_on_boarding_frag_step_five, container, false)
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnBoardingFragStepFive.
         */

        @JvmStatic
        fun newInstance(param1: String, param2: String): OnBoardingFragStepFive {
            val fragment = OnBoardingFragStepFive()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            // Arguments survive fragment recreation, so onCreate can read the same values again
            // later.
            fragment.arguments = args

            return fragment
        }
    }
}
