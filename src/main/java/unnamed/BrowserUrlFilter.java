/*
 * Decides what to do with a URL seen in a browser and, when it should not be shown, sends the
 * browser to a block page or to a safe-search version of the URL. filterUrl and checkBlacklist
 * classify the URL using cached allow and block lists, rule sets and the safesearchenable
 * preference. They then hand off to redirectToBrowser, which picks a browser package by numeric id
 * and calls redirectToBlockPage or redirectToSafeSearch. checkPageMetadata tests page meta values
 * the same way and records blocked URLs in the blocked cache, so later filterUrl calls stop at the
 * cache check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Browser;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.services.GeneralService;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BrowserUrlFilter {
    /**
     * History content URIs that getBrowserIdForUri compares against by exact string equality,
     * mapping them to browser id 1 or 2.
     */
    public static final String CHROME_HISTORY_URI = "content://com.android.chrome.browser/history";
    public static final String SBROWSER_HISTORY_URI = "content://com.sec.android.app.sbrowser.browser/history";

    /**
     * Block page as an inline data URI; checkBlacklist skips any URL equal to this exact string,
     * so the block page itself is never checked again.
     */
    public static final String BLOCK_PAGE_URI_1 = "data:text/html;charset=utf-8;base64,PCFET0NUWVBFIGh0bWw+DQo8aHRtbCBsYW5nPSJlcyI+DQo8aGVhZD4NCiAgICA8bWV0YSBjaGFyc2V0PSJVVEYtOCI+DQogICAgPGxpbmsgaHJlZj0iaHR0cHM6Ly9mb250cy5nb29nbGVhcGlzLmNvbS9pY29uP2ZhbWlseT1NYXRlcmlhbCtJY29ucyINCiAgICAgIHJlbD0ic3R5bGVzaGVldCI+DQogICAgPHRpdGxlPlDDoWdpbmEgQmxvcXVlYWRhPC90aXRsZT4NCg0KPC9oZWFkPg0KPGJvZHkgYWxpZ249ImNlbnRlciIgc3R5bGU9Im1hcmdpbjogMHB4OyBiYWNrZ3JvdW5kOiAjZjNmM2YzOyI+DQoNCjxkaXYgaWQ9ImNvbnRlbnQiIGFsaWduPSJjZW50ZXIiIHN0eWxlPSJtYXJnaW46MTAlIj4NCg0KICAgIDxkaXYgc3R5bGU9ImZvbnQtc2l6ZTozZW07d2lkdGg6NzUlO2NvbG9yOiM3MjcyNzI7Zm9udC13ZWlnaHQ6Ym9sZGVyOyI+DQogICAgICAgIFDDoWdpbmEgQmxvcXVlYWRhDQogICAgPC9kaXY+DQogICAgPGkgY2xhc3M9Im1hdGVyaWFsLWljb25zIiBzdHlsZT0iZm9udC1zaXplOjE2ZW07Y29sb3I6IzcyNzI3MjttYXJnaW46MTBweCI+c2VudGltZW50X3ZlcnlfZGlzc2F0aXNmaWVkPC9pPg0KPC9kaXY+DQoNCjwvYm9keT4NCjwvaHRtbD4=";
    public static final String BLOCK_PAGE_URI_2 = "data:text/html;charset=utf-8;base64,PCFET0NUWVBFIGh0bWw+DQo8aHRtbCBsYW5nPSJlcyI+DQo8aGVhZD4NCiAgICA8bWV0YSBjaGFyc2V0PSJVVEYtOCI+DQogICAgPGxpbmsgaHJlZj0iaHR0cHM6Ly9mb250cy5nb29nbGVhcGlzLmNvbS9pY29uP2ZhbWlseT1NYXRlcmlhbCtJY29ucyINCiAgICAgICAgICByZWw9InN0eWxlc2hlZXQiPg0KICAgIDx0aXRsZT5Qw6FnaW5hIEJsb3F1ZWFkYTwvdGl0bGU+DQoNCjwvaGVhZD4NCjxib2R5IGFsaWduPSJjZW50ZXIiIHN0eWxlPSJtYXJnaW46IDBweDsgYmFja2dyb3VuZDogIzAwOGI5NjsiPg0KDQo8ZGl2IGlkPSJjb250ZW50IiBhbGlnbj0iY2VudGVyIiBzdHlsZT0ibWFyZ2luOjEwJSI+DQoNCiAgICA8ZGl2IHN0eWxlPSJmb250LXNpemU6M2VtO3dpZHRoOjc1JTtjb2xvcjojZmZmZmZmO2ZvbnQtd2VpZ2h0OmJvbGRlcjsiPg0KICAgICAgICBQw6FnaW5hIEJsb3F1ZWFkYQ0KICAgIDwvZGl2Pg0KICAgIDxpIGNsYXNzPSJtYXRlcmlhbC1pY29ucyIgc3R5bGU9ImZvbnQtc2l6ZToxNmVtO2NvbG9yOiNmZmZmZmY7bWFyZ2luOjEwcHgiPnNlbnRpbWVudF92ZXJ5X2Rpc3NhdGlzZmllZDwvaT4NCjwvZGl2Pg0KDQo8L2JvZHk+DQo8L2h0bWw+";
    public static final String BLOCK_PAGE_URI_3 = "data:text/html;charset=utf-8;base64,PCFET0NUWVBFIGh0bWw+DQo8aHRtbCBsYW5nPSJlcyI+DQo8aGVhZD4NCiAgICA8bWV0YSBjaGFyc2V0PSJVVEYtOCI+DQogICAgPGxpbmsgaHJlZj0iaHR0cHM6Ly9mb250cy5nb29nbGVhcGlzLmNvbS9pY29uP2ZhbWlseT1NYXRlcmlhbCtJY29ucyINCiAgICAgIHJlbD0ic3R5bGVzaGVldCI+DQogICAgPHRpdGxlPlDDoWdpbmEgQmxvcXVlYWRhPC90aXRsZT4NCg0KPC9oZWFkPg0KPGJvZHkgYWxpZ249ImNlbnRlciIgc3R5bGU9Im1hcmdpbjogMHB4OyBiYWNrZ3JvdW5kOiAjZjdhMjMxOyI+DQoNCjxkaXYgaWQ9ImNvbnRlbnQiIGFsaWduPSJjZW50ZXIiIHN0eWxlPSJtYXJnaW46MTAlIj4NCg0KICAgIDxkaXYgc3R5bGU9ImZvbnQtc2l6ZTozZW07d2lkdGg6NzUlO2NvbG9yOiNmZmZmZmY7Zm9udC13ZWlnaHQ6Ym9sZGVyOyI+DQogICAgICAgIFDDoWdpbmEgQmxvcXVlYWRhDQogICAgPC9kaXY+DQogICAgPGkgY2xhc3M9Im1hdGVyaWFsLWljb25zIiBzdHlsZT0iZm9udC1zaXplOjE2ZW07Y29sb3I6I2ZmZmZmZjttYXJnaW46MTBweCI+c2VudGltZW50X3ZlcnlfZGlzc2F0aXNmaWVkPC9pPg0KPC9kaXY+DQoNCjwvYm9keT4NCjwvaHRtbD4=";

    public static final  String BOOKMARK_TABLE = "bookmark";
    public static final  String COLUMN_URL = "url";
    public static final  String COLUMN_DATE = "date";
    public static final  String ZERO_VALUE = "0";
    public static final  String BOOKMARK_SELECTION  = BOOKMARK_TABLE + " = ?";

    public static final String[] URL_PROJECTION = new String[] {COLUMN_URL};

    /**
     * The order of checks decides the outcome. The allowed cache comes first, then the blocked
     * cache, then the rule set's blocked test. Only URLs the rule set neither blocks nor allows go
     * on to the safe-search test or are loaded through WebUrlOpener; URLs the rule set allows get
     * no further action.
     */
    public static void filterUrl(Context context, String url, String trackType) {
        if (GeneralService.getGeoHelper().isInAllowedCache(url)) {
            AppLogger.log("WEB", "Url in allowed cache", context);
        } else {

            // trackType is matched by substring, so a name containing "chrome" gives 1; an
            // unmatched name gives -1, which redirectToBrowser later resolves from the URL itself.
            int browser = getBrowserIdForName(trackType);

            if (GeneralService.getGeoHelper().isInBlockedCache(url)) {
                AppLogger.log("WEB", "Redirect and block by: url in blocked cache", context);
                try {
                    Integer.toString(browser);
                    // Exceptions from the redirect are swallowed, so a failed redirect ends the
                    // check without surfacing an error.
                    redirectToBrowser(url, false, "cache", browser);
                } catch (Exception e) {}
            }
            else {
                RuleSet ruleSet = WebFunctions.getRuleSet(context);

                if (ruleSet.isBlocked(url)) {
                    try {
                        redirectToBrowser(url, false, "filter", browser);
                    } catch (Exception e) {}
                }
                else if (!ruleSet.isAllowed(url)) {
                    SharedPreferences prefs = HomeLauncherUtils.getPrefs(LauncherApplication.getAppContext());
                    boolean safesearch = prefs.getBoolean("safesearchenable", false);
                    if (safesearch && url.matches("^(https?:\\/\\/)?(([\\da-z\\.-]+)\\.)*(google)\\.([a-z\\.]{2,6})([\\/\\w \\.-]+).+\\/?$") &&
                            !url.contains("&safe=active")) {
                        // The reason is left empty because the safe-search branch of
                        // redirectToBrowser never reads it.
                        redirectToBrowser(url, true, "", browser);
                    }
                    else {
                        WebUrlOpener webUrlOpener = new WebUrlOpener();
                        webUrlOpener.loadUrlWithFallback(context, url, 1, null, false);
                    }
                }
            }
        }
    }

    /**
     * Matching is exact on the whole string, so a history URI with a trailing slash or a query
     * yields -1.
     */
    public static int getBrowserIdForUri(Uri uri) {
        if (uri.toString().equals(SBROWSER_HISTORY_URI)) {
            return 2;
        }
        else if (uri.toString().equals(CHROME_HISTORY_URI)) {
            return 1;
        }
        return -1;
    }

    /**
     * A name containing both substrings gets 1, because "chrome" is tested first.
     */
    public static int getBrowserIdForName(String name) {
        if (name.contains("chrome")) {
            return 1;
        }
        else if (name.contains("sbrowser")) {
            return 2;
        }
        return -1;
    }

    /**
     * Blocks the page if any meta value matches the keyword matcher. The "keywords" meta is split
     * on commas and each trimmed term is tested separately, while every other meta value is tested
     * whole. The first match redirects, adds the URL to the blocked cache and sets metaIsBlocked,
     * which ends both loops, so at most one redirect happens per call.
     */
    public static void checkPageMetadata(Context context, String url, Map<String, String> metasMap) {
        KeywordMatcher keywordMatcher = WebFunctions.getUrlFilter(LauncherApplication.getAppContext());

        boolean metaIsBlocked = false;
        Set metaSet = metasMap.entrySet();
        Iterator metaIterator = metaSet.iterator();

        while (!metaIsBlocked && metaIterator.hasNext()) {
            Map.Entry me = (Map.Entry)metaIterator.next();
            if (((String)me.getKey()).equals("keywords")) {
                String[] separated = ((String)me.getValue()).split(",");
                // i counts down from the term count, so separated.length - i walks the terms from
                // index 0 upward; "a, b" gives length 2 and tests index 0, then index 1.
                int i = separated.length;
                while (!metaIsBlocked && i > 0) {
                    if (keywordMatcher.matches(separated[separated.length - i].trim())) {
                        separated[0].trim();
                        // Browser id 0 matches no case in redirectToBrowser, so this goes to the
                        // default branch and startBlockActivity rather than to a browser-specific
                        // block page.
                        redirectToBrowser(url, false, "metadata", 0);
                        // Caching the URL lets later filterUrl calls block it at the blocked-cache
                        // check without reading metadata again.
                        GeneralService.getGeoHelper().addToBlockedCache(url);
                        metaIsBlocked = true;
                    }
                    i--;
                }
            }
            else {
                if (keywordMatcher.matches(((String)me.getValue()).trim())) {
                    redirectToBrowser(url, false, "metadata", 0);
                    GeneralService.getGeoHelper().addToBlockedCache(url);
                    metaIsBlocked = true;
                }
            }
        }
    }

    /**
     * Builds a VIEW intent aimed at the browser's own main activity, with data that is a local
     * redirect_block address carrying the URL, the reason and the browser id as query parameters.
     * The intent is started only while WebFunctions reports a browser in the foreground, and any
     * launch exception is discarded.
     */
    public static void redirectToBlockPage(Uri uri, String packageName, String className, String url, String reason, int browserId) {
        Context context = LauncherApplication.getAppContext();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("localhost:50099/redirect_block?URL=" + url + "&kind=" + reason + "&browser=" + browserId));
        intent.setPackage(packageName);
        intent.setClassName(packageName, className);
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName);

        WebFunctions webFunctions = new WebFunctions();
        if (webFunctions.isBrowserInForeground()) {
            try {
                context.startActivity(intent);
            } catch (Exception ex2) {
                ex2.toString();
                ex2.getMessage();
                ex2.getStackTrace().toString();
            }
        }
    }

    /**
     * -1 means the caller could not tell which browser, so the id is looked up from the URL as a
     * history URI. Ids 1 and 2 select a browser package, and forceSafeSearch then chooses between
     * safe search and the block page.
     */
    public static void redirectToBrowser(String url, boolean forceSafeSearch, String reason, int browser) {
        Uri uri = Uri.parse(url);
        if (browser == -1) {
            browser = getBrowserIdForUri(uri);
        }

        switch (browser) {
            case 1:
                if (forceSafeSearch) {
                    redirectToSafeSearch(uri, "com.android.chrome", "com.google.android.apps.chrome.Main", url);
                } else {
                    redirectToBlockPage(uri, "com.android.chrome", "com.google.android.apps.chrome.Main", url, reason, 1);
                }
                break;
            case 2:
                if (forceSafeSearch) {
                    redirectToSafeSearch(uri, "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity", url);
                } else {
                    redirectToBlockPage(uri, "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity", url, reason, 2);
                }
                break;
            // Any other id, including an unresolved -1 or the 0 passed by checkPageMetadata, lands
            // here and opens the block activity, ignoring forceSafeSearch and reason.
            default:
                (new WebFunctions()).startBlockActivity(LauncherApplication.getAppContext(), url, "microservice", "", "SKBrowser");
                break;
        }
    }

    public static void redirectToSafeSearch(Uri uri, String browserPackage, String browserName, String url) {
        LoggerService.d(LauncherApplication.getAppContext(), new LogType("WEB", "Redirecting to safe search..."));
        Context context = LauncherApplication.getAppContext();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url + "&safe=active"));
        intent.setClassName(browserPackage, browserName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, browserPackage);
        try {
            context.startActivity(intent);
        } catch (Exception ex2) {
        }
    }

    /**
     * Makes fewer checks than filterUrl: no caches and no allow list, only the rules from
     * WebFunctions.getRules followed by the same safe-search test. URLs that pass are left alone
     * rather than reopened, and every exception inside the check is swallowed.
     */
    public static void checkBlacklist(Context context, String url, String trackType) {
        UrlFilter urlFilter = WebFunctions.getRules(context);

        int browser = getBrowserIdForName(trackType);
        if (!url.equals(BLOCK_PAGE_URI_1)) {
            try {
                if (urlFilter.isBlocked(url)) {
                    redirectToBrowser(url, false, "blacklist", browser);
                } else {
                    SharedPreferences prefs = HomeLauncherUtils.getPrefs(LauncherApplication.getAppContext());
                    boolean safesearch = prefs.getBoolean("safesearchenable", false);
                    if (safesearch && url.matches("^(https?:\\/\\/)?(([\\da-z\\.-]+)\\.)*(google)\\.([a-z\\.]{2,6})([\\/\\w \\.-]+).+\\/?$") &&
                            !url.contains("&safe=active")) {
                        redirectToBrowser(url, true, "", browser);
                    }
                }
            } catch (Exception ex) {
            }
        }
    }
}
