/*
 * A card widget that inflates its own layout of title, icon, summary text and background, and
 * reads its look from XML attributes in the two-argument constructor. The active and inactive
 * colors read there are what activate() later applies. deactivate() instead applies fixed gray
 * colors and a summary taken from a string resource. Click listeners go to the inner item view,
 * not to the card itself.
 */
package com.evralio.deidev_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

public class DeidevCardResume extends LinearLayout {

    public TextView titleText;
    public TextView resumeText;
    public ImageView iconView;
    public RelativeLayout backgroundLayout;
    public RelativeLayout itemLayout;

    /**
     * Set only by the attribute constructor; with the Context-only constructor both stay 0.
     */
    public int activeColor;
    public int inactiveColor;

    public DeidevCardResume(Context context) {
        super(context);
        initViews();
    }

    public DeidevCardResume(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views must exist before any attribute is applied to them.
        initViews();

        TypedArray styledArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DeidevCardResume, 0, 0);
        try {
            // These indices are positions in the DeidevCardResume styleable array, not attribute
            // IDs.
            String title = styledArray.getString(5);
            titleText.setText(title == null ? " " : title);

            int icon = styledArray.getResourceId(4, R.drawable.ic_action_star);
            if (getResources().getDrawable(icon) != null)
                iconView.setImageResource(icon);

            // Both colors are read before the active flag below, because activate() applies them.
            activeColor = styledArray.getColor(1, getResources().getColor(R.color.sknaranja_claro));
            inactiveColor = styledArray.getColor(2, getResources().getColor(R.color.sknaranja_oscuro));

            boolean resumeEnabled = styledArray.getBoolean(3, false);
            // Hiding the item view also hides the view that setOnClickListener targets.
            if (!resumeEnabled)
                itemLayout.setVisibility(GONE);

            boolean active = styledArray.getBoolean(0, false);
            if (active)
                activate();
            else
                deactivate();

        } catch (Exception e) {
            // A failure skips every later attribute, but the array is still recycled.
            e.printStackTrace();
        } finally {
            styledArray.recycle();
        }
    }

    public void activate() {
        applyColors(activeColor, inactiveColor);
    }

    public void deactivate() {
        setResume(getResources().getString(R.string.deactive_module));
        // Uses fixed resource colors and ignores activeColor and inactiveColor.
        applyColors(getResources().getColor(R.color.gray_medium), getResources().getColor(R.color.light));
    }

    public final void initViews() {
        inflate(getContext(), R.layout.deidev_card_resume, this);
        titleText = (TextView) findViewById(R.id.item_title);
        iconView = (ImageView) findViewById(R.id.icon_resume);
        resumeText = (TextView) findViewById(R.id.item_resume);
        backgroundLayout = (RelativeLayout) findViewById(R.id.resume_background);
        itemLayout = (RelativeLayout) findViewById(R.id.item);
    }

    public final void applyColors(int textColor, int bgColor) {
        // The first argument colors the background layout and the second colors the icon
        // background.
        backgroundLayout.setBackgroundColor(textColor);
        iconView.setBackgroundColor(bgColor);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        itemLayout.setOnClickListener(l);
    }

    public void setResume(String text) {
        resumeText.setText(text);
    }

}
