package com.evralio.modules.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.evralio.launcher_reloaded.Backend;
import com.evralio.launcher_reloaded.R;
import com.evralio.modules.web.block.BlockWebActivity;
import com.evralio.modules.web.sk_browser.BookmarkActivity;
import com.evralio.modules.web.sk_browser.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import unnamed.BrowserUrlFilter;
import unnamed.HistoryEntry;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;
import unnamed.SuggestionProvider;
import unnamed.WebFunctions;

/** The child's safe browser under the parent's web rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SafeBrowserTest.AttachedWebView.class)
public class SafeBrowserTest {

    /** As on a device, a WebView on screen posts to the main thread's handler. */
    @Implements(WebView.class)
    public static class AttachedWebView extends ShadowWebView {
        @RealObject
        private WebView view;

        @Implementation
        protected Handler getHandler() {
            return view.isAttachedToWindow() ? new Handler(Looper.getMainLooper()) : null;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        HomeLauncherUtils.getPrefs(app).edit().putInt(LauncherHelper.WEB_BLOCK_KEY, 2).apply();
    }

    private static MainActivity open(String url) {
        Intent view = url == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity browser = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    private static void type(MainActivity browser, String text) {
        browser.addressBar.setText(text);
        browser.addressBar.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** The tab shows the block page and the block screen opens for the address's host. */
    private Intent assertBlocked(MainActivity browser, String host) throws InterruptedException {
        Backend.waitFor(() -> BrowserUrlFilter.BLOCK_PAGE_URI_3.equals(browser.currentTab.getUrl()));
        Intent[] block = new Intent[1];
        Backend.waitFor(() -> (block[0] = shadowOf(app).getNextStartedActivity()) != null
                && BlockWebActivity.class.getName().equals(block[0].getComponent().getClassName()));
        assertEquals(host, block[0].getStringExtra("url"));
        return block[0];
    }

    private static void waitForRules(String host, boolean allowList) throws InterruptedException {
        Backend.waitFor(() -> KidsDatabase.getInstance(RuntimeEnvironment.getApplication()).getWebList(allowList).getPatterns().contains(host));
    }

    @Test
    public void theAllowListLetsThroughOnlyItsAddresses() throws Exception {
        HomeLauncherUtils.getPrefs(app).edit().putInt(LauncherHelper.WEB_BLOCK_KEY, 1).apply();
        WebFunctions.applyBrowserRules(app, Map.of("school.example", "1", "wiki.example", "1"), -1L);
        waitForRules("wiki.example", true);

        MainActivity browser = open("https://school.example/");
        assertEquals("https://school.example/", browser.currentTab.getUrl());
        type(browser, "wiki.example");
        assertEquals("https://wiki.example", browser.currentTab.getUrl());
        type(browser, "school.example.poker.example");
        assertBlocked(browser, "school.example.poker.example");
        type(browser, "poker.example");
        assertBlocked(browser, "poker.example");
    }

    @Test
    public void anAddressOnTheBlockListGetsTheBlockPageAndStaysOutOfHistoryAndTabs() throws Exception {
        WebFunctions.applyBlacklistSettings(app, Map.of("blacklist", Map.of("poker.example", "1")), -1L, false);
        waitForRules("poker.example", false);

        MainActivity browser = open(null);
        type(browser, "poker.example");
        assertBlocked(browser, "poker.example");

        WebView tab = browser.currentTab;
        shadowOf(tab).getWebViewClient().onPageFinished(tab, tab.getUrl());
        assertEquals("https://poker.example", browser.addressBar.getText().toString());
        assertTrue(KidsDatabase.getInstance(app).searchHistory("data:").isEmpty());
        browser.saveOpenTabs();
        assertFalse(browser.getSharedPreferences("settings", 0).getString("memory", "").contains("data:"));
    }

    @Test
    public void aBlockedLinkThatStartsTheBrowserShowsTheBlockPage() throws Exception {
        WebFunctions.applyBlacklistSettings(app, Map.of("webregex", Map.of("casino", "1")), -1L, false);
        Backend.waitFor(() -> KidsDatabase.getInstance(app).getRegexFilters().matches("casino"));

        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://casino.example/")));
        start.create();
        // The classifier would answer before the browser is on screen.
        Thread.sleep(500);
        start.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertBlocked(start.get(), "casino.example");
    }

    @Test
    public void aHostInABlockedCategoryGetsTheBlockPage() throws Exception {
        backend.server.webCategories.put("bet.example", List.of("gambling"));
        WebFunctions.applyBlacklistSettings(app, Map.of("categories", Map.of("gambling", "1")), -1L, false);
        Backend.waitFor(() -> KidsDatabase.getInstance(app).getRegexFilters().matches("gambling"));

        MainActivity browser = open(null);
        type(browser, "bet.example");
        assertEquals("gambling", assertBlocked(browser, "bet.example").getStringExtra("category"));
    }

    @Test
    public void bookmarksFromABackupAndVisitedPagesAreSuggested() throws Exception {
        File backup = new File(Environment.getExternalStorageDirectory(), "bookmarks.json");
        backup.getParentFile().mkdirs();
        Files.writeString(backup.toPath(), "[{\"title\":\"Maps\",\"url\":\"https://maps.example/\"},"
                + "{\"title\":\"Wiki\",\"url\":\"https://wiki.example/\"}]");

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        bookmarks.findViewById(R.id.importBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter files = chooser.getListView().getAdapter();
        int index = 0;
        while (!"bookmarks.json".equals(files.getItem(index))) index++;
        shadowOf(chooser).clickOnItem(index);
        assertEquals(2, new SuggestionProvider(app).getBookmarks(true).size());

        MainActivity browser = open("https://school.example/");
        WebView tab = browser.currentTab;
        shadowOf(tab).getWebViewClient().onPageFinished(tab, "https://school.example/");
        ListAdapter suggestions = browser.addressBar.getAdapter();
        browser.addressBar.setText("sch");
        Backend.waitFor(() -> suggestions.getCount() > 0);
        assertEquals("https://school.example/", ((HistoryEntry) suggestions.getItem(0)).getUrl());
        browser.addressBar.setText("wik");
        Backend.waitFor(() -> suggestions.getCount() > 0 && ((HistoryEntry) suggestions.getItem(0)).getUrl().contains("wiki"));
    }
}
