/*
 * The normal, non-incognito browser screen on top of BrowserActivity. It registers itself with
 * LauncherHelper on creation, records visited URLs in history, restores open tabs on home load and
 * saves them on each pause. Cookies are accepted per the "cookies" setting, which is on unless
 * set. The static isForeground flag is true from onResume until onStop.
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

import unnamed.LauncherHelper;

public class MainActivity extends BrowserActivity {
    public SharedPreferences prefs;
    public CookieManager cookieManager;
    /**
     * Static, so it is shared by every instance and readable without one. It is set before
     * super.onResume, so it is already true while resume runs.
     */
    public static boolean isForeground;

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public void closeBrowser() {
        performExitCleanup();
        finish();
    }

    @Override
    public void handleUrl(String url, String title) {
        addItemToHistory(url, title);
    }

    @Override
    public synchronized void loadHome() {
        super.loadHome();
        restoreOrNewTab();
    }

    @Override
    public void initCookies() {
        if (prefs == null) {
            prefs = getSharedPreferences("settings", 0);
        }

        cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(prefs.getBoolean("cookies", true));
    }

    // Entry points

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherHelper.setMainActivity(this);
        prefs = getSharedPreferences("settings", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        handleNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the tabs are stored before the activity can be stopped or
        // destroyed.
        saveOpenTabs();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        isForeground = false;
        super.onStop();
    }
}
