package com.evralio.deidev_widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evralio.launcher_reloaded.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeidevWidgetsTest {

    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private <T extends View> T show(T view) {
        content.addView(view);
        return view;
    }

    @Test
    public void editTextShowsHintAndErrorLine() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.editHint, "Parent's e-mail")
                .addAttribute(R.attr.editError, "Wrong e-mail")
                .addAttribute(R.attr.editMaxLength, "5")
                .build();
        DeidevEditText edit = show(new DeidevEditText(activity, attrs));

        assertEquals("Parent's e-mail", edit.hintView.getText().toString());
        assertEquals("Wrong e-mail", edit.getError());
        assertNull(edit.getVisibleError());

        edit.getEditText().setText("1234567");
        assertEquals("12345", edit.getText());

        edit.setError("Password too short");
        assertEquals("Password too short", edit.getVisibleError());
        edit.setText("new");
        assertNull(edit.getVisibleError());
    }

    @Test
    public void errorLayoutShowsItsMessageAndTellsTheReceiverBeforeOpeningSettings() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.errorMessage, "No connection")
                .build();
        DeidevErrorLayout error = show(new DeidevErrorLayout(activity, attrs));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("No connection", error.getError());

        error.show();
        assertEquals(View.VISIBLE, error.getVisibility());

        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:x"));
        error.setButtonAction(activity, details);
        error.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, error.getVisibility());
        assertEquals(details, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSharedPreferences("SKPROPERTY", Context.MODE_PRIVATE)
                .getLong("accessibility_time", 0) > 0);
    }

    @Test
    public void errorLayoutWithoutMessageFallsBackAndEmptyErrorHides() {
        DeidevErrorLayout error = show(new DeidevErrorLayout(activity, Robolectric.buildAttributeSet().build()));
        assertEquals(activity.getString(R.string.error_not_found), error.getError());

        error.show();
        error.setError("");
        assertEquals(View.GONE, error.getVisibility());
        error.setButtonText(null);
        assertEquals(activity.getString(R.string.ok), error.closeButton.getText().toString());
    }

    @Test
    public void stepperMarksTheCurrentStepAndMovesOnWhenItIsCompleted() {
        DeidevStepper stepper = show(new DeidevStepper(activity, null));
        stepper.setSteps(new ArrayList<>(Arrays.asList("usage", "admin", "location")));
        stepper.setActualStep(0);
        assertEquals("usage", stepper.getActualStepTitle());
        assertTrue(stepper.steps.get(0).getView().isEnabled());
        assertFalse(stepper.steps.get(1).getView().isEnabled());

        stepper.setStepStateByTitle("usage", DeidevStepper.STATE_COMPLETED);
        assertEquals("admin", stepper.getActualStepTitle());
        assertEquals("\u2713", stepper.steps.get(0).getView().getText().toString());
        assertEquals(DeidevStepper.STATE_ACTIVE, stepper.steps.get(1).getState());
        assertEquals("2", stepper.steps.get(1).getView().getText().toString());

        stepper.setStepStateByTitle("location", DeidevStepper.STATE_COMPLETED);
        assertEquals("admin", stepper.getActualStepTitle());
        assertEquals(-1, stepper.indexOfStep("missing"));
    }

    @Test
    public void cardResumeShowsTitleAndSwitchesColors() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardTitle, "Apps")
                .addAttribute(R.attr.cardActive, "true")
                .addAttribute(R.attr.cardResumeEnabled, "true")
                .addAttribute(R.attr.cardActiveColor, "#FF0000")
                .build();
        DeidevCardResume card = show(new DeidevCardResume(activity, attrs));
        assertEquals("Apps", card.titleText.getText().toString());
        assertEquals(View.VISIBLE, card.itemLayout.getVisibility());
        assertEquals(0xFFFF0000, ((ColorDrawable) card.backgroundLayout.getBackground()).getColor());

        card.setResume("3 apps blocked");
        assertEquals("3 apps blocked", card.resumeText.getText().toString());
        card.deactivate();
        assertEquals(activity.getString(R.string.deactive_module), card.resumeText.getText().toString());
        assertEquals(activity.getColor(R.color.gray_medium),
                ((ColorDrawable) card.backgroundLayout.getBackground()).getColor());
    }

    @Test
    public void cardResumeIsInactiveAndHidesItsResumeByDefault() {
        DeidevCardResume card = show(new DeidevCardResume(activity, Robolectric.buildAttributeSet().build()));
        assertEquals(" ", card.titleText.getText().toString());
        assertEquals(View.GONE, card.itemLayout.getVisibility());
        assertTrue(card.titleText.isShown());
    }

    @Test
    public void clickableFrameTakesTouchesOnlyOnceItHasAListener() {
        ClickableFrameLayout frame = show(new ClickableFrameLayout(activity));
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertFalse(frame.onInterceptTouchEvent(down));
        frame.setOnClickListener(v -> { });
        assertTrue(frame.onInterceptTouchEvent(down));
    }
}
