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
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowserUrlFilter;
import unnamed.DatabaseContract;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;
import unnamed.RuleSet;
import unnamed.SuggestionAdapter;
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
    public AutoCompleteTextView addressBar;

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
        addressBar.setAdapter(new SuggestionAdapter(this, isIncognito()));
        addressBar.setOnItemClickListener((parent, view, position, id) -> searchTheWeb(addressBar.getText().toString()));
        initCookies();
        loadHome();
        // The link that started the browser loads once its tab is on screen, as in an open browser.
        tabContainer.post(() -> handleNewIntent(getIntent()));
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
                if (isBlockPage(loaded)) return;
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
     * With the allow list (mode 1) only its addresses load. Otherwise addresses on the block lists
     * show the block page; allowed ones load; the rest load once the URL classifier has been
     * asked, which may still block them. Display mode -1 is this in-app browser: its tab shows
     * the block page.
     */
    public boolean allowed(WebView tab, String url) {
        int mode = HomeLauncherUtils.getPrefs(this).getInt(LauncherHelper.WEB_BLOCK_KEY, 0);
        if (url.equals(HOME_URL) || mode == 0) {
            return true;
        }
        if (mode == 1) {
            // Off the allow list, checkBlacklist opens the block screen.
            BrowserUrlFilter.checkBlacklist(this, url, "SKBrowser");
            if (!WebFunctions.getRules(this).isBlocked(url)) return true;
            showBlockPage(tab, url);
            return false;
        }
        RuleSet rules = WebFunctions.getRuleSet(this);
        if (rules.isBlocked(url)) {
            showBlockPage(tab, url);
            new WebFunctions().startBlockActivity(this, url, "filter", "", "SKBrowser");
            return false;
        }
        if (!rules.isAllowed(url)) {
            new WebUrlOpener().loadUrlWithFallback(this, url, -1, tab, true);
        }
        return true;
    }

    /** The tab shows the block page; the address field keeps the address that was blocked. */
    public void showBlockPage(WebView tab, String url) {
        tab.loadUrl(BrowserUrlFilter.BLOCK_PAGE_URI_3);
        if (tab == currentTab) addressBar.setText(url);
    }

    public static boolean isBlockPage(String url) {
        return url != null && url.startsWith("data:");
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
        if (isIncognito() || url == null || url.equals(HOME_URL) || isBlockPage(url)) {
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
            if (tab.getUrl() != null && !tab.getUrl().equals(HOME_URL) && !isBlockPage(tab.getUrl())) urls.append(tab.getUrl()).append('|');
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
