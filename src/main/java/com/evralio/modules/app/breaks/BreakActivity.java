/*
 * Shows a full-screen break notice built from intent extras. The title extra selects a BreakInfo
 * whose title and icon fill the layout, and an optional end-time string is shown as "until" plus
 * the formatted time. The screen does not stay in the background: in multi-window mode it sends
 * the user home at creation, and if it stops without finishing it goes home and closes its task.
 * Close, back and stop all route through HomeLauncherUtils.goToHomeScreen. The shared
 * LauncherHelper.configLoaded flag is set true in onResume and false in onStop.
 */
package com.evralio.modules.app.breaks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import unnamed.BreakInfo;
import unnamed.DurationFormatter;
import unnamed.LauncherHelper;
import unnamed.HomeLauncherUtils;
import unnamed.LogMessageBuilder;

public class BreakActivity extends Activity {
    /**
     * Callers must use these keys when building the intent. The title goes to BreakInfo.fromTitle
     * and the end time goes to DurationFormatter.format.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ENDTIME = "endtime";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PKG = "pkg";

    public ImageView imageView;
    public TextView titleView;
    public TextView timeView;
    public TextView closeButton;
    /**
     * Holds the raw EXTRA_ENDTIME string and is assigned only when a BreakInfo matched the title.
     */
    public String endTime;
    /**
     * Defaults to 7 when the extras bundle lacks EXTRA_TYPE, and stays 0 when the intent carries
     * no extras at all.
     */
    public int type;
    /**
     * Defaults to "" when the key is absent, and stays null when there are no extras. It only
     * feeds the log line at the end of onCreate.
     */
    public String pkg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isInMultiWindowMode exists only from API 24, hence the version guard. Going home here
        // does not stop the rest of onCreate from building the layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (isInMultiWindowMode())
                HomeLauncherUtils.goToHomeScreen(this);
        }
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.block_break);

        Intent req = this.getIntent();
        // When the intent or its extras are missing, type and pkg keep their field defaults (0 and
        // null).
        if (req != null) {
            Bundle extras = req.getExtras();
            if (extras != null) {
                type = extras.getInt(EXTRA_TYPE, 7);
                pkg = extras.getString(EXTRA_PKG, "");
            }
        }

        titleView = findViewById(R.id.break_title);
        LauncherHelper.applyTypeface(this, titleView, "fonts/Roboto-Medium.ttf");
        imageView = findViewById(R.id.break_image);
        timeView = findViewById(R.id.break_time);
        View block_text_name2 = findViewById(R.id.block_text_name2);
        LauncherHelper.applyTypeface(this, block_text_name2, "fonts/Roboto-Bold.ttf");


        DurationFormatter formater = new DurationFormatter();

        // If no BreakInfo matches the title, the title and image keep whatever the layout
        // declares, and the time row is hidden.
        BreakInfo activeBreakInfo = BreakInfo.fromTitle(this, req.getStringExtra(EXTRA_TITLE));
        if (activeBreakInfo != null) {
            titleView.setText(activeBreakInfo.getTitle());
            imageView.setImageDrawable(activeBreakInfo.getIcon());
            endTime = req.getStringExtra(EXTRA_ENDTIME);
            // A missing or empty end time hides the row instead of showing "until" with nothing
            // after it.
            if (endTime != null && !endTime.isEmpty()) {
                timeView.setText(getResources().getString(R.string.until) + " " + formater.format(endTime));
            } else {
                timeView.setVisibility(View.GONE);
            }
        } else {
            timeView.setVisibility(View.GONE);
        }

        closeButton = findViewById(R.id.action_close);
        // Goes home first, then finishAffinity closes every activity of this task beneath this
        // one. If that throws, only this activity is finished.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLauncherUtils.goToHomeScreen(getApplicationContext());
                try {
                    finishAffinity();
                } catch (Exception e) {
                    finish();
                }
            }
        });

        LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", LogMessageBuilder.concat(new StringBuilder("["), pkg, "] Open break screen.")));
    }

    @Override
    public void onBackPressed() {
        // Moves to the home screen before the default back handling finishes this activity.
        HomeLauncherUtils.goToHomeScreen(this);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        LauncherHelper.configLoaded = true;
    }

    /**
     * isFinishing separates a stop caused by close or back, which is already finishing, from being
     * covered or sent to the background. Only in the latter case does the screen go home and tear
     * down its task, so the break screen is not left behind.
     */
    @Override
    public void onStop() {
        super.onStop();
        LauncherHelper.configLoaded = false;
        if (!isFinishing()) {
            HomeLauncherUtils.goToHomeScreen(getApplicationContext());
            try {
                finishAffinity();
            } catch (Exception e) {
                finish();
            }
        }
    }
}
