/*
 * Runs the browser in incognito mode on top of BrowserActivity. isIncognito reports true, visited
 * URLs are not recorded, and each home load opens a fresh tab instead of restoring saved ones.
 * Cookie acceptance follows the "incognitocookies" setting, which is off unless set. closeBrowser
 * calls performExitCleanup before finishing.
 */
package com.evralio.modules.web.sk_browser;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evralio.launcher_reloaded.R;

public class IncognitoActivity extends BrowserActivity {
    public SharedPreferences prefs;
    public CookieManager cookieManager;

    @Override
    public boolean isIncognito() {
        return true;
    }

    @Override
    public void closeBrowser() {
        performExitCleanup();
        finish();
    }

    /**
     * Left empty, whereas MainActivity adds each URL and title to history.
     */
    @Override
    public void handleUrl(String url, String title) {

    }

    @Override
    public synchronized void loadHome() {
        super.loadHome();
        newTab(null, true);
    }

    @Override
    public void initCookies() {
        // Loads prefs here when it is still null, so cookie setup works whether it runs before or
        // after onCreate assigns prefs.
        if (prefs == null) {
            prefs = getSharedPreferences("settings", 0);
        }

        cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(prefs.getBoolean("incognitocookies", false));
    }

    // Entry points

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("settings", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.incognito, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
