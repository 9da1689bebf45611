package com.zenvitor.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evralio.launcher_reloaded.R;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.onboarding.ui.activity.OnboardingActivity;
import com.zenvitor.ui.MustUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private final SharedPreferences prefs = HomeLauncherUtils.getPrefs(RuntimeEnvironment.getApplication());

    @Test
    public void goingThroughOnboardingToTheEndOpensPrivacy() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPagerOnBoarding);
        View next = onboarding.findViewById(R.id.nextButton);
        View start = onboarding.findViewById(R.id.getStartedButton);
        assertEquals(View.GONE, start.getVisibility());

        for (int page = 1; page <= 5; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        start.performClick();

        assertTrue(prefs.getBoolean("onboarding_complete", false));
        assertEquals(PrivacyActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptingPrivacyGoesToLoginAndNotAcceptingStays() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(prefs.getBoolean("privacy_accepted", false));

        privacy.findViewById(R.id.buttonAccept).performClick();

        assertTrue(prefs.getBoolean("privacy_accepted", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateWallImageOpensTheStore() {
        MustUpdateActivity wall = Robolectric.buildActivity(MustUpdateActivity.class).setup().get();
        wall.findViewById(R.id.must_update_layout).performClick();

        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
    }
}
