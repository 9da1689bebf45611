/*
 * Shows a full-screen notice for a blocked web address, built from the URL, filter number, kind,
 * category and browser passed as intent extras. onCreate reads the extras, fills in the URL text
 * and a filter icon, wires two buttons and logs the visit. onResume and onStop set and clear
 * LauncherHelper.isBlockWebScreenShown, so the flag reflects whether the screen is up. Both
 * buttons and onStop close the activity's task with finishAffinity, falling back to finish if that
 * throws, so the notice is not left behind once it is dismissed or hidden.
 */
package com.evralio.modules.web.block;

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

import unnamed.AppConstants;
import unnamed.BackgroundEventSender;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

public class BlockWebActivity extends Activity {

    //Browser type that launch the BlockWebActivity
    public static final String BROWSER_DEFAULT = "default";
    public static final String BROWSER_SAMSUNG = "samsung";
    public static final String BROWSER_CHROME = "chrome";

    //Extra contents
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_BROWSER = "browser";

    //Logs
    public static final String SK_BROWSER_KEY = "skbrowser";
    public static final String FILTER_TYPE_KEY = "filter";
    public static final String MICROSERVICE_KEY = "microservice";
    public static final String CACHE_KEY = "cache";
    public static final String METADATA_KEY = "metadata";
    public static final String BLACKLIST_KEY = "blacklist";

    public static final String SK_BROWSER_TAG = "SKBrowser";
    /**
     * Extra-backed fields default to empty strings, so a missing extra leaves an empty URL on
     * screen and empty log fields instead of null.
     */
    public String url = "";
    public String kind = "";
    public String category = "";
    public String browser = "";
    /**
     * Holds -1 when the filter extra is missing; only values 1 to 7 select an icon.
     */
    public int filterType;
    public TextView urlView;
    public ImageView filterImage;
    public TextView closeButton, permissionButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //SECURITY
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                HomeLauncherUtils.goToHomeScreen(this);
            }
        }

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.block_web);

        //noinspection ConstantConditions
        String appName = AppConstants.appName;
        LauncherHelper.applyTypeface(this, findViewById(R.id.block_text_name2), "fonts/Roboto-Medium.ttf");

        //Get extra contents with UI info
        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_URL)) {
            url = intent.getStringExtra(EXTRA_URL);
        }
        if (intent.hasExtra(EXTRA_FILTER)) {
            filterType = intent.getIntExtra(EXTRA_FILTER, -1);
        } else {
            filterType = -1;
        }
        if (intent.hasExtra(EXTRA_KIND)) {
            kind = intent.getStringExtra(EXTRA_KIND);
        }
        if (intent.hasExtra(EXTRA_CATEGORY)) {
            category = intent.getStringExtra(EXTRA_CATEGORY);
        }
        if (intent.hasExtra(EXTRA_BROWSER)) {
            browser = intent.getStringExtra(EXTRA_BROWSER);
        }

        urlView = findViewById(R.id.blocked_web_url);
        LauncherHelper.applyTypeface(this, urlView, "fonts/Roboto-Medium.ttf");
        urlView.setText(url);

        filterImage = findViewById(R.id.blocked_web_filter);
        // Values 1 through 7 each pick their matching ico_webs drawable. Any other value, such as
        // the -1 default, hides the icon with GONE so it takes no layout space. Example: filter 3
        // shows ico_webs_03.
        switch (filterType) {
            case 1:
                filterImage.setImageResource(R.drawable.ico_webs_01);
                break;
            case 2:
                filterImage.setImageResource(R.drawable.ico_webs_02);
                break;
            case 3:
                filterImage.setImageResource(R.drawable.ico_webs_03);
                break;
            case 4:
                filterImage.setImageResource(R.drawable.ico_webs_04);
                break;
            case 5:
                filterImage.setImageResource(R.drawable.ico_webs_05);
                break;
            case 6:
                filterImage.setImageResource(R.drawable.ico_webs_06);
                break;
            case 7:
                filterImage.setImageResource(R.drawable.ico_webs_07);
                break;
            default:
                filterImage.setVisibility(View.GONE);
        }

        closeButton = findViewById(R.id.action_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //SECURITY
                try {
                    // finishAffinity also closes the activities below this one in the task that
                    // share its affinity; if it throws, only this screen is finished.
                    finishAffinity();
                } catch (Exception e) {
                    finish();
                }
            }
        });

        permissionButton = findViewById(R.id.action_permission);
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is handed to BackgroundEventSender before the screen closes.
                BackgroundEventSender.sendTextEvent(BlockWebActivity.this, url);
                //SECURITY
                try {
                    finishAffinity();
                } catch (Exception e) {
                    finish();
                }
            }
        });

        LoggerService.d(LauncherApplication.getAppContext(), new LogType("WEB", "Open block web screen | " +
                "URL: " + url + " | KIND: " + kind + " | CATEGORY: " + category + " | BROWSER: " + browser));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume and cleared in onStop, so the flag follows visibility rather than
        // the activity's lifetime.
        LauncherHelper.isBlockWebScreenShown = true;
        //noinspection ConstantConditions
        String appName = AppConstants.appName;
    }

    @Override
    public void onStop() {
        super.onStop();
        LauncherHelper.isBlockWebScreenShown = false;
        //SECURITY
        if (!isFinishing()) {
            try {
                finishAffinity();
            } catch (Exception e) {
                finish();
            }
        }
    }

}
