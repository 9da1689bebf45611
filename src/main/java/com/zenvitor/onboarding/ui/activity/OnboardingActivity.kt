/*
 * Shows a six-page onboarding pager and ends onboarding through either Skip or Get Started.
 * Selecting a page updates the shared currentPage counter and shows Next and Skip on every page
 * except the last, where only Get Started appears. Each selected page is also reported to
 * analytics and the logger. Next advances the pager from currentPage. Skip and Start both log
 * their event and then call completeOnboarding, which stops session recording, saves the
 * completion flag and opens PrivacyActivity.
 */
package com.zenvitor.onboarding.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.commit451.inkpageindicator.InkPageIndicator
import com.zenvitor.logs.LogType
import com.zenvitor.logs.LoggerService
import com.zenvitor.onboarding.PrivacyActivity
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepFive
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepFour
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepOne
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepSixFinal
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepThree
import com.zenvitor.onboarding.ui.fragment.OnBoardingFragStepTwo
import com.evralio.launcher_reloaded.R
import unnamed.Analytics
import unnamed.SessionState
import unnamed.HomeLauncherUtils
import unnamed.MessageFormatter
import unnamed.OnboardingPageTransformer
import unnamed.OnboardingPagerAdapter
import unnamed.OnboardingSteps

class OnboardingActivity : AppCompatActivity() {

    /**
     * Index of the selected page; onPageSelected sets it on every page change and onNextClick
     * pre-increments it, so swipes and button presses share one counter.
     */
    var currentPage = 0
    /**
     * The activity itself; the click handlers read it back as context.context for
     * Analytics.tagEvent.
     */
    val context: Context = this@OnboardingActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        // Recording is turned on here with true and turned off with false in completeOnboarding.
        Analytics.startSessionRecording(context, true)
        SessionState.getInstance().log("ONBOARDING Activity Oncreate")
        // Resets these session flags and records the ONBOARDING step before any page is shown.
        SessionState.getInstance().putFlag("user_id", false)
        SessionState.getInstance().putFlag("is_active", false)
        SessionState.getInstance().putFlag("child_login", false)
        SessionState.getInstance().putFlag("father_login", false)
        SessionState.getInstance().putString("step", "ONBOARDING")
        val viewPager: ViewPager = findViewById(R.id.viewPagerOnBoarding)
        val nextButton = findViewById<TextView>(R.id.nextButton)
        val skipButton = findViewById<TextView>(R.id.skipButton)
        val getStartedButton = findViewById<TextView>(R.id.getStartedButton)
        // Starts hidden; only onPageSelected makes it visible, and only at position 5.
        getStartedButton.visibility = View.GONE

        // The order of addFragment calls fixes page indices 0 to 5, so the hardcoded 5 in
        // onPageSelected assumes the final-step fragment is added sixth.
        val adapter = OnboardingPagerAdapter(supportFragmentManager)
        adapter.addFragment(OnBoardingFragStepOne())
        adapter.addFragment(OnBoardingFragStepTwo())
        adapter.addFragment(OnBoardingFragStepThree())
        adapter.addFragment(OnBoardingFragStepFour())
        adapter.addFragment(OnBoardingFragStepFive())
        adapter.addFragment(OnBoardingFragStepSixFinal())
        viewPager.adapter = adapter


        SessionState.getInstance().log("ONBOARDING with Animations")
        // The true argument makes the pager draw pages in reverse order while the transformer
        // animates them.
        viewPager.setPageTransformer(true, OnboardingPageTransformer())
        val indicator = findViewById<InkPageIndicator>(R.id.indicator)
        indicator.setViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                SessionState.getInstance().log("ONBOARDING OnPageChangeListener onPageSelected: $position")
                // Keeps currentPage in step with swipes as well as button presses.
                currentPage = position
                // Only the last page shows the start button
                nextButton.visibility = if (position == 5) View.GONE else View.VISIBLE
                skipButton.visibility = if (position == 5) View.GONE else View.VISIBLE
                getStartedButton.visibility = if (position == 5) View.VISIBLE else View.GONE

                // The screen name is the step name for this index, for example position 2 gives
                // "Onboarding " plus stepName(2).
                Analytics.trackCurrentScreen(
                    context,
                    "Onboarding " + OnboardingSteps.stepName(position),
                    "OnboardingActivity"
                )
                LoggerService.d(
                    context,
                    LogType(
                        "ONBOARDING",
                        "Onboarding " + OnboardingSteps.stepName(position) + " STEP: " + position + " "
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Shadows the field of the same name, but both refer to this activity.
        val context = this@OnboardingActivity

        nextButton.setOnClickListener { v -> onNextClick(context, viewPager, v) }
        skipButton.setOnClickListener { v -> onSkipClick(context, v) }
        getStartedButton.setOnClickListener { v -> onStartClick(context, v) }
    }

    fun onSkipClick(
        context: OnboardingActivity,
        view: View?
    ) {
        SessionState.getInstance().log("ONBOARDING SKIP botton Click on page : " + context.currentPage)

        LoggerService.d(
            context, LogType(
                "ONBOARDING",
                MessageFormatter.concat(
                    "Onboarding SKIP Buttion clicked on page ",
                    context.currentPage
                )
            )
        )
        Analytics.sendEvent(
            context,
            "ONBOARDING",
            "ONBOARDING_SKIP_" + context.currentPage
        )
        Analytics.tagEvent(
            context.context,
            "saltar " + OnboardingSteps.stepName(context.currentPage)
        )
        // Skipping from any page finishes onboarding in the same way as the final Start button.
        context.completeOnboarding()
    }

    fun onNextClick(
        context: OnboardingActivity,
        viewPager: ViewPager,
        view: View?
    ) {
        SessionState.getInstance().log("ONBOARDING Next botton Click on page : " + context.currentPage)
        // The pre-increment updates currentPage before the pager moves. For example, on page 2 the
        // pager goes to 3, and onPageSelected then sets 3 again. Next is hidden on page 5, so the
        // button never asks for index 6.
        viewPager.setCurrentItem(++context.currentPage, true)
    }

    fun onStartClick(
        context: OnboardingActivity,
        view: View?
    ) {
        SessionState.getInstance().log("ONBOARDING START LOGIN botton Click")
        LoggerService.d(
            context,
            LogType(
                "ONBOARDING",
                "Onboarding START Buttion clicked "
            )
        )
        Analytics.sendEvent(
            context,
            "ONBOARDING",
            "ONBOARDING_COMPLETE"
        )
        Analytics.tagEvent(
            context.context,
            "Onboarding Comenzar"
        )
        context.completeOnboarding()

    }

    //  Completed  Onboarding  -------------------------------------------

    fun completeOnboarding() {

        Analytics.startSessionRecording(this@OnboardingActivity, false)
        // If no preferences are returned, the method stops here, so no flag is saved and
        // PrivacyActivity is not opened, although recording has already been stopped.
        val prefs = HomeLauncherUtils.getPrefs(this@OnboardingActivity) ?: return
        val editor = prefs.edit()
        editor.putBoolean("onboarding_complete", true)
        // commit writes synchronously, so the flag is stored before the next activity starts.
        editor.commit()

        startActivity(Intent(this@OnboardingActivity, PrivacyActivity::class.java))

    }
}
