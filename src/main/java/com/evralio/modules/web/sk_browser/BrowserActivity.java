package com.evralio.modules.web.sk_browser;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseContract;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;
import unnamed.RuleSet;
import unnamed.WebFunctions;
import unnamed.WebUrlOpener;

/**
 * The child's safe browser: tabs of web views, each address checked against the parent's web
 * rules before it loads (blocked, allowed, or asked of the URL classifier).
 */
public abstract class BrowserActivity extends AppCompatActivity {

    public static final String HOME_URL = "about:blank";

    public final List<WebView> tabs = new ArrayList<>();
    public WebView currentTab;
    public FrameLayout tabContainer;
    public EditText addressBar;

    public abstract boolean isIncognito();

    public abstract void closeBrowser();

    /** A page finished loading. */
    public abstract void handleUrl(String url, String title);

    public abstract void initCookies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        tabContainer = findViewById(R.id.content_frame);
        addressBar = findViewById(R.id.search);
        addressBar.setOnEditorActionListener((view, action, event) -> {
            if (action == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchTheWeb(addressBar.getText().toString());
                return true;
            }
            return false;
        });
        initCookies();
        loadHome();
        handleNewIntent(getIntent());
    }

    public synchronized void loadHome() {
        for (WebView tab : tabs) {
            tabContainer.removeView(tab);
            tab.destroy();
        }
        tabs.clear();
        currentTab = null;
    }

    /** A new tab on url (home when null), shown at once when show is set. */
    public WebView newTab(String url, boolean show) {
        WebView tab = new WebView(this);
        tab.getSettings().setJavaScriptEnabled(true);
        tab.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                return !allowed(view, target);
            }

            @Override
            public void onPageFinished(WebView view, String loaded) {
                if (view == currentTab) addressBar.setText(loaded);
                handleUrl(loaded, view.getTitle());
            }
        });
        tabs.add(tab);
        if (show || currentTab == null) showTab(tab);
        openUrl(tab, url == null ? HOME_URL : url);
        return tab;
    }

    public void showTab(WebView tab) {
        tabContainer.removeAllViews();
        tabContainer.addView(tab);
        currentTab = tab;
    }

    /** Loads url in tab when the parent's rules let it. */
    public void openUrl(WebView tab, String url) {
        if (allowed(tab, url)) tab.loadUrl(url);
    }

    /**
     * Blocked addresses show the block page; allowed ones load; the rest load once the URL
     * classifier has been asked, which may still block them. Display mode -1 is this in-app
     * browser: its tab shows the block page.
     */
    public boolean allowed(WebView tab, String url) {
        if (url.equals(HOME_URL) || HomeLauncherUtils.getPrefs(this).getInt(LauncherHelper.WEB_BLOCK_KEY, 0) == 0) {
            return true;
        }
        RuleSet rules = WebFunctions.getRuleSet(this);
        if (rules.isBlocked(url)) {
            new WebFunctions().checkUrlInfo(this, null, url, -1, tab, true);
            return false;
        }
        if (!rules.isAllowed(url)) {
            new WebUrlOpener().loadUrlWithFallback(this, url, -1, tab, true);
        }
        return true;
    }

    public void searchTheWeb(String query) {
        String url = query.contains(".") && !query.contains(" ")
                ? (query.startsWith("http") ? query : "https://" + query)
                : "https://www.google.com/search?safe=active&q=" + Uri.encode(query);
        if (currentTab == null) newTab(url, true);
        else openUrl(currentTab, url);
    }

    /** A link sent to the browser opens in a new tab. */
    public void handleNewIntent(Intent intent) {
        if (intent != null && intent.getDataString() != null) {
            newTab(intent.getDataString(), true);
        }
    }

    public void addItemToHistory(String url, String title) {
        if (isIncognito() || url == null || url.equals(HOME_URL)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.urlColumn, url);
        values.put(DatabaseContract.titleColumn, title);
        KidsDatabase.getInstance(this).getWritableDatabase().insert(DatabaseContract.historyTable, null, values);
    }

    /** The open tabs' addresses, kept for restoreOrNewTab. */
    public void saveOpenTabs() {
        StringBuilder urls = new StringBuilder();
        for (WebView tab : tabs) {
            if (tab.getUrl() != null && !tab.getUrl().equals(HOME_URL)) urls.append(tab.getUrl()).append('|');
        }
        getSharedPreferences("settings", 0).edit().putString("memory", urls.toString()).apply();
    }

    public void restoreOrNewTab() {
        SharedPreferences settings = getSharedPreferences("settings", 0);
        String memory = settings.getString("memory", "");
        if (memory.isEmpty()) {
            newTab(null, true);
            return;
        }
        for (String url : memory.split("\\|")) {
            if (!url.isEmpty()) newTab(url, true);
        }
    }

    /** The incognito side forgets its data on exit; tabs are closed in both. */
    public void performExitCleanup() {
        if (isIncognito()) {
            for (WebView tab : tabs) {
                tab.clearHistory();
                tab.clearCache(true);
            }
        }
        loadHome();
    }

    @Override
    public void onBackPressed() {
        if (currentTab != null && currentTab.canGoBack()) {
            currentTab.goBack();
        } else {
            closeBrowser();
        }
    }
}
