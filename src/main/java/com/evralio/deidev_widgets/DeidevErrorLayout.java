/*
 * A dismissable error banner with a message and a button, inflated hidden. It slides in or out
 * through the overridden setVisibility, which plays the show animation on becoming visible and the
 * hide animation on becoming invisible or gone. By default the button just hides the banner.
 * setButtonAction can replace that with a listener that also launches an intent, first
 * broadcasting the current time when the intent opens an app's settings page.
 */
package com.evralio.deidev_widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;
import com.evralio.services.AccessibilityReceiver;

import java.util.Calendar;

public class DeidevErrorLayout extends LinearLayout {

    public TextView messageText, closeButton;
    public Animation showAnimation, hideAnimation;

    public DeidevErrorLayout(Context context) {
        super(context);
        initViews();
    }

    public DeidevErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray styledArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DeidevErrorLayout, 0, 0);

        // Default button action; setButtonAction replaces this listener.
        closeButton.setOnClickListener(view -> hide());

        try {
            String message = styledArray.getString(0);
            // A missing attribute falls back to a generic error string resource.
            messageText.setText(message == null ? getResources().getString(R.string.error_not_found) : message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            styledArray.recycle();
        }
    }

    private void onCloseClick(View view) {
        hide();
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE)
            setVisibility(View.GONE);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.deidev_error_layout, this);
        messageText = (TextView) findViewById(R.id.error_text);
        closeButton = (TextView) findViewById(R.id.error_close);
        // During construction the view has no parent, so its root view is this layout itself. The
        // animations are still null at this point, so this first hide plays no animation.
        getRootView().setVisibility(View.GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_error);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_error);
    }

    public void show() {
        if (messageText.getText() != "")
            setVisibility(View.VISIBLE);
        // Brought to the front even when visibility does not change, so it draws above its
        // siblings.
        bringToFront();
    }

    public String getError() {
        return messageText.getText().toString();
    }

    public void setButtonAction(final Activity activity, final Intent actionIntent) {
        // With a null activity the current button listener stays in place.
        if (activity != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (actionIntent != null) {
                        // For an app-details settings intent, the current time in milliseconds is
                        // broadcast to AccessibilityReceiver before the settings screen opens.
                        if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(actionIntent.getAction())) {
                            long now = Calendar.getInstance().getTimeInMillis();
                            Intent reintent2 = new Intent(activity, AccessibilityReceiver.class);
                            reintent2.setAction("com.evralio.ACCESSIBILITY_SET_TIME_ACTION");
                            reintent2.putExtra("accessibility_time", now);
                            activity.sendBroadcast(reintent2);
                        }
                        activity.startActivity(actionIntent);
                    }
                }
            });
        }
    }

    public void setButtonText(CharSequence buttonText) {
        // Null or empty text falls back to the OK string resource.
        if (buttonText == null || buttonText.toString().isEmpty()) closeButton.setText(getResources().getString(R.string.ok));
        else closeButton.setText(buttonText);
    }

    public void setError(CharSequence error) {
        // Null leaves the message and visibility unchanged; an empty string hides the banner and
        // clears the message.
        if (error != null) {
            if (error.toString().isEmpty()) hide();
            messageText.setText(error);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Animations run only on a real change, so repeated hide() or show() calls don't replay
        // them; the visibility itself is set either way.
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                if (showAnimation != null)
                    startAnimation(showAnimation);
            } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
                if (hideAnimation != null)
                    startAnimation(hideAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}
