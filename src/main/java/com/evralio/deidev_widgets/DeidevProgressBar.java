/*
 * An indeterminate progress spinner with a message, inflated from its own layout. The two-argument
 * constructor reads the message and a color from XML attributes and applies a bundled Roboto font.
 * It then tints both the text and the spinner with that color.
 */
package com.evralio.deidev_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import unnamed.LauncherHelper;

public class DeidevProgressBar extends LinearLayout {

    public TextView messageText;
    public ProgressBar progressBar;
    public int color;

    public DeidevProgressBar(Context context) {
        super(context);
        initViews();
    }

    public DeidevProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray styledArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DeidevProgressBar, 0, 0);
        try {
            String message = styledArray.getString(1);
            // A missing message leaves the text empty rather than null.
            messageText.setText(message == null ? "" : message);

            LauncherHelper.applyTypeface(context, messageText, "fonts/Roboto-Regular.ttf");

            // Falls back to the app's accent color when the attribute is absent.
            setColor(styledArray.getColor(0, getResources().getColor(R.color.global_accent)));

        } catch (Exception e) {
            // A failure in an earlier step, such as applying the font, skips setting the color;
            // the array is still recycled.
            e.printStackTrace();
        } finally {
            styledArray.recycle();
        }
    }

    private void setColor(int progressColor) {
        messageText.setTextColor(progressColor);
        // SRC_IN replaces the spinner's colors with the tint but keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.deidev_progressbar, this);
        messageText = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    public void setText(CharSequence message) {
        // Null clears the message instead of passing null to the TextView.
        if (message != null) messageText.setText(message);
        else messageText.setText("");
    }
}
