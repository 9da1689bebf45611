/*
 * Shows a full-screen notice when an app or an app category is blocked or out of time. The
 * launching intent supplies a package name or category id, a time value and a kind, and
 * processIntent fills the screen from them, both at creation and for each later intent. One button
 * asks for access through AppMapStore, and the OK button, like the back key, goes home and closes
 * the task. onResume and onStop set and clear the shared LauncherHelper.configLoaded flag.
 */
package com.evralio.modules.app.block.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import java.util.List;

import unnamed.AppMapStore;
import unnamed.AppRulesStore;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

public class BlockApp extends Activity {

    public static final String EXTRA_PACKAGE = "pacakge";
    public static final String EXTRA_TIME = "extra_time";
    public static final String EXTRA_KIND = "extra_kind";

    /**
     * Values for EXTRA_KIND: KIND_BLOCK_APP shows the app's own icon and name, and any other value
     * shows the time-limit layout.
     */
    public static final int KIND_BLOCK_APP = 0;
    public static final int KIND_MORE_TIME = 1;
    public static final int KIND_CATEGORY = 2;
    public static final int KIND_CATEGORY_FIRST = 3;

    /**
     * Starts empty, so a missing EXTRA_PACKAGE hides the app name and the access button.
     */
    private String packageName = "";
    private int time;
    private int kind;
    private PackageManager packageManager;
    private TextView appNameText;
    private TextView permissionAction;
    private TextView messageText;
    private TextView okButton;
    private ApplicationInfo applicationInfo;
    private ImageView appIcon;
    private ImageView lockAppIcon;
    private ImageView lockTimeIcon;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeLauncherUtils.goToHomeScreen(getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isInMultiWindowMode exists only from API 24; in split screen the user is sent home, but
        // the screen is still built below.
        if (Build.VERSION.SDK_INT >= 24) {
            if (isInMultiWindowMode()) {
                HomeLauncherUtils.goToHomeScreen(this);
            }
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.block_app);
        processIntent(this.getIntent());
    }

    private void processIntent(Intent intent) {
        packageManager = this.getPackageManager();
        // Each extra is read only when present, so a later intent without it keeps the value from
        // the previous intent.
        if (intent.hasExtra(EXTRA_PACKAGE)) {
            packageName = intent.getStringExtra(EXTRA_PACKAGE);
        }
        if (intent.hasExtra(EXTRA_TIME)) {
            time = intent.getIntExtra(EXTRA_TIME, 0);
        }
        if (intent.hasExtra(EXTRA_KIND)) {
            kind = intent.getIntExtra(EXTRA_KIND, KIND_BLOCK_APP);
        }

        LoggerService.d(LauncherApplication.getAppContext(), new LogType("APP", "[" + packageName + "] Open block app screen. Kind = " + kind));

        TextView titleText = findViewById(R.id.block_text_name2);
        LauncherHelper.applyTypeface(this,titleText,"fonts/Roboto-Medium.ttf");
        // getStringExtra can return null, hence the null check alongside the empty check.
        if (packageName == null || packageName.isEmpty()) {
            findViewById(R.id.block_text_app_name).setVisibility(View.GONE);
            findViewById(R.id.action_permission_app).setVisibility(View.GONE);
        }else {
            appNameText = findViewById(R.id.block_text_app_name);
            permissionAction = findViewById(R.id.action_permission_app);
            messageText = findViewById(R.id.block_text_name2);
            lockTimeIcon = findViewById(R.id.lock_time);
            lockAppIcon = findViewById(R.id.lock_app);

            if (kind == KIND_BLOCK_APP){
                LauncherHelper.applyTypeface(this,appNameText,"fonts/Roboto-Regular.ttf");
                appIcon = findViewById(R.id.block_app_icon);
                try {
                    // The browser package gets a bundled icon and label instead of a
                    // PackageManager lookup.
                    if(packageName.equals("com.evralio.browser")){
                        appIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sk_browser_logo2));
                        appNameText.setText(getResources().getString(R.string.skbrowser));

                    } else {
                        appIcon.setImageDrawable(packageManager.getApplicationIcon(packageName));
                        applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        appNameText.setText(packageManager.getApplicationLabel(applicationInfo));
                    }
                } catch (Exception ignored) {
                    String tempPackage = packageName;
                    AppRulesStore appRulesStore = new AppRulesStore(this);
                    List<String> blockedApps = appRulesStore.getBlockedPackageList();
                    for (String s : blockedApps) {
                        if (s.equals(packageName)) {
                            tempPackage = s;
                        }
                    }

                    try {
                        appIcon.setImageDrawable(packageManager.getApplicationIcon(tempPackage));
                        applicationInfo = packageManager.getApplicationInfo(tempPackage, 0);
                        appNameText.setText(packageManager.getApplicationLabel(applicationInfo));
                    } catch (PackageManager.NameNotFoundException ignored2) {
                        appNameText.setText(packageName);
                    }

                    if(!tempPackage.equals("")) {
                        packageName = tempPackage;
                    }
                }
                lockAppIcon.setVisibility(View.VISIBLE);
                lockTimeIcon.setVisibility(View.GONE);
                permissionAction.setText(getResources().getString(R.string.permission));
                messageText.setText(getResources().getString(R.string.block_app_text2));
            } else {
                lockAppIcon.setVisibility(View.GONE);
                lockTimeIcon.setVisibility(View.VISIBLE);
                permissionAction.setText(getResources().getString(R.string.more_time));
                messageText.setText(getResources().getString(R.string.time_app_text2));
                // For a category, the package extra holds either a numeric id, where "3" selects
                // the fourth entry of categoryStringArray, or a package name whose category
                // AppRulesStore resolves.
                if (kind == KIND_CATEGORY) {
                    int categoryId = 0;
                    try {
                        categoryId = Integer.valueOf(packageName);
                    }catch (NumberFormatException e) {
                        categoryId = new AppRulesStore(BlockApp.this).getCategory(packageName);
                    }
                    // The id indexes the string array directly, so it must lie within the array's
                    // bounds.
                    appNameText.setText(this.getResources().getStringArray(R.array.categoryStringArray)[categoryId]);
                }
                // This kind always shows the first category name.
                if(kind == KIND_CATEGORY_FIRST){
                    appNameText.setText(this.getResources().getStringArray(R.array.categoryStringArray)[0]);
                }
            }

            // The listener reads the packageName field when clicked, so it uses whatever value the
            // latest intent left there.
            permissionAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMapStore.requestAccess(BlockApp.this, packageName, kind);

                    HomeLauncherUtils.goToHomeScreen(getApplicationContext());
                    // finishAffinity closes every activity in this task; finish is the fallback
                    // that closes only this one.
                    try {
                        finishAffinity();
                    } catch (Exception ignored) {
                        finish();
                    }

                }
            });
        }
        // The OK button is wired even when the package is empty, so the screen can always be left.
        okButton = findViewById(R.id.app_block_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLauncherUtils.goToHomeScreen(getApplicationContext());
                try {
                    finishAffinity();
                } catch (Exception ignored) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes home and finishes here, and the super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HomeLauncherUtils.goToHomeScreen(getApplicationContext());
            try {
                finishAffinity();
            } catch (Exception ignored) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance rebuilds its texts, icons and listeners from the new intent.
        processIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // configLoaded stays true only while this screen is between onResume and onStop.
        LauncherHelper.configLoaded = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LauncherHelper.configLoaded = false;
        isFinishing();
    }
}
