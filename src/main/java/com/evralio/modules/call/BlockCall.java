/*
 * Shows the screen for a blocked incoming call. It takes the number and start time from the
 * intent, looks the number up in KidsDatabase to show a contact name, and offers a permission
 * button. That button records the call through CallBlockRecorder, then goes home. Closing, or
 * being stopped without finishing, sends the user home and closes the task. onResume and onStop
 * toggle the shared LauncherHelper.configLoaded flag. PhoneCallReceiver.showBlockScreen launches
 * this screen with FLAG_ACTIVITY_NEW_TASK.
 */
package com.evralio.modules.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import java.util.Calendar;

import unnamed.AgendaContact;
import unnamed.CallBlockRecorder;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;
import unnamed.LogMessageBuilder;


public class BlockCall extends Activity
{
    /**
     * The permission button is wired only when EXTRA_NUMBER is present and non-empty.
     */
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_START = "start";

    public TextView contactNameView;
    public TextView numberView;
    public TextView closeButton;
    public TextView permissionButton;
    public String number;
    /**
     * The start time passed to CallBlockRecorder.record. The receiver fills it from Date.getTime
     * (milliseconds), while the fallback below is in seconds.
     */
    public long start;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.block_call);

        Intent req = this.getIntent();
        number = req.getStringExtra(EXTRA_NUMBER);
        View contactTitle = findViewById(R.id.title_module);
        LauncherHelper.applyTypeface(this, contactTitle, "fonts/Roboto-Medium.ttf");

        // The fallback divides the current milliseconds by 1000, so 12345 ms becomes 12.
        start = req.getLongExtra(EXTRA_START, Calendar.getInstance().getTimeInMillis()/1000);

        contactNameView = findViewById(R.id.contact_name);
        LauncherHelper.applyTypeface(this, contactNameView, "fonts/Roboto-Regular.ttf");

        numberView = findViewById(R.id.number);
        LauncherHelper.applyTypeface(this, numberView, "fonts/Roboto-Bold.ttf");

        // With no number, the contact lookup, the number text and the permission button setup are
        // all skipped. The button then keeps its layout visibility.
        if (number != null && !number.isEmpty())
        {
            AgendaContact ai = KidsDatabase.getInstance(this).findContactByNumber(number);
            if(ai != null)
            {
                // An empty stored name leaves the name view showing the layout text instead of a
                // blank.
                if (!ai.name.isEmpty())
                {
                    contactNameView.setText(ai.name);
                }
            }
            numberView.setText(number);

            permissionButton = (TextView) findViewById(R.id.action_permission);
            permissionButton.setVisibility(View.VISIBLE);
            permissionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The second argument is the raw extra, not a normalized number. The third
                    // flag is FALSE here, whereas the receiver's automatic hang-up passes TRUE.
                    CallBlockRecorder.record(BlockCall.this, number, start, Boolean.FALSE, Boolean.TRUE);
                    HomeLauncherUtils.goToHomeScreen(getApplicationContext());
                    try {
                        BlockCall.this.finishAffinity();
                    } catch (Exception e) {
                        finish();
                    }
                }
            });
        } else
        {
            numberView.setVisibility(View.GONE);
        }

        closeButton = (TextView) findViewById(R.id.action_close);
        // Close only goes home and finishes; unlike the permission button, it records nothing.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeLauncherUtils.goToHomeScreen(getApplicationContext());
                try {
                    BlockCall.this.finishAffinity();
                } catch (Exception e) {
                    finish();
                }
            }
        });

        LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), number, "] Open block call screen. Kind = INCOMING")));
    }

    @Override
    public void onResume() {
        super.onResume();
        LauncherHelper.configLoaded = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        LauncherHelper.configLoaded = false;
        // As in the break screen, a stop that is not a finish sends the user home and closes the
        // task so this screen does not linger.
        if (!isFinishing()) {
            HomeLauncherUtils.goToHomeScreen(getApplicationContext());
            try {
                BlockCall.this.finishAffinity();
            } catch (Exception e) {
                finish();
            }
        }
    }

}
