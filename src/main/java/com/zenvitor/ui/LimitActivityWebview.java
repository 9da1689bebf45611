/*
 * Loads the url extra in a WebView with JavaScript and DOM storage enabled and caching off, and
 * watches page loads through LoginRedirectClient to decide when to leave for LoginActivity.
 * onResume reads url, url_end and the login bundle from the current intent, and it loads a page
 * only when that intent differs from the one last loaded. onNewIntent replaces the intent so the
 * next onResume picks it up. The static resumed and redirected flags are shared by all instances:
 * resumed gates the progress dialog, and redirected allows only one finish-and-redirect per
 * onCreate.
 */
package com.zenvitor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.vallerio.webview.UsagePrompt;
import com.evralio.launcher_reloaded.R;

import unnamed.AppConfig;
import unnamed.UiFlags;
import unnamed.HomeLauncherUtils;

public class LimitActivityWebview extends Activity {
    public WebView webView;
    /**
     * Set in onResume and cleared in onStop; showProgressDialog does nothing while it is false.
     */
    public static boolean resumed;
    /**
     * Static, so it is shared across instances; dismissProgressDialog checks isShowing before
     * dismissing it.
     */
    public static ProgressDialog loadingDialog;

    /**
     * Reset in onCreate; once it is true, later page finishes skip the redirect branches.
     */
    public static boolean redirected;

    public Activity activity;
    public FrameLayout noInternetLayout;
    public String url;
    public String urlEnd;
    public Bundle loginData;
    /**
     * The intent last passed to loadUrl, compared by reference so that resuming with the same
     * intent does not reload the page.
     */
    private Intent loadedIntent;

    public final void dismissProgressDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Builds a non-cancelable dialog with the loading message, but only while resumed and when no
     * dialog is currently showing.
     */
    public final void showProgressDialog() {
        if (resumed)
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new ProgressDialog(activity);
                loadingDialog.setMessage(getResources().getString(R.string.loading_data));
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
            }

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history only when the device is online and there is history to go
        // back to; otherwise the activity handles Back normally.
        if (HomeLauncherUtils.isNetworkAvailable(LimitActivityWebview.this) && webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_limits);
        // Clears the shared flag so this new instance can redirect again, even if an earlier
        // instance already did.
        redirected = false;
        activity = this;
        webView = findViewById(R.id.webview);
        noInternetLayout = findViewById(R.id.no_internet);
        webView.setVisibility(View.VISIBLE);
        // Starts in the online state; onPageStarted swaps the two views when the network is
        // unavailable.
        noInternetLayout.setVisibility(View.GONE);

        LoginRedirectClient loginRedirectClient = new LoginRedirectClient();
        webView.setWebViewClient(loginRedirectClient);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With caching off, every page is fetched from the network, so offline there is nothing to
        // fall back on except the no-internet layout.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        HomeLauncherUtils.getPrefs(this);

        noInternetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the offline layout retries by reloading the current page, and only when
                // the network is available again.
                if (HomeLauncherUtils.isNetworkAvailable(LimitActivityWebview.this))
                    webView.reload();
            }
        });
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Keep the latest intent so onResume reads it
        setIntent(intent);

        Bundle extras = null;
        if (intent != null)
            extras = intent.getExtras();
        if (extras != null) {

            url = extras.getString(LimitActivity.URL_KEY, "");
            urlEnd = extras.getString(LimitActivity.URL_END_KEY, "");
            loginData = extras.getBundle(LimitActivity.LOGIN_DATA_KEY);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        UsagePrompt.showIfNeeded(this);

        resumed = true;

        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null)
            extras = intent.getExtras();
        if (extras != null) {

            url = extras.getString(LimitActivity.URL_KEY, "");
            urlEnd = extras.getString(LimitActivity.URL_END_KEY, "");
            loginData = extras.getBundle(LimitActivity.LOGIN_DATA_KEY);
            // The check compares references. A resume after returning from another screen keeps
            // the same intent and skips the reload, while an intent set by onNewIntent triggers
            // loadUrl.
            if (intent != loadedIntent) {
                loadedIntent = intent;
                webView.loadUrl(url);
            }
        } else {
            // Without extras there is no url to show, so this activity and the ones below it with
            // the same affinity are finished.
            finishAffinity();
        }
    }

    @Override
    public void onStop() {
        resumed = false;
        super.onStop();

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (UiFlags.fullscreen && hasFocus) {
            this.webView.setSystemUiVisibility(5894);
        }
    }
    public class LoginRedirectClient extends WebViewClient {
        public LoginRedirectClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String currentUrl = view.getUrl();
            // Reaching the end url ends the flow, whether it matches the loaded url or the view's
            // current url. The first match finishes this screen and opens LoginActivity, passing
            // the login bundle as thanks when one was supplied.
            if (url.equals(getUrlEnd(LimitActivityWebview.this)) || currentUrl.equals(urlEnd)) {
                if (redirected)
                    return;
                redirected = true;
                activity.finish();
                Intent intent = new Intent(activity, LoginActivity.class);
                if (getLoginData(LimitActivityWebview.this) != null)
                    intent.putExtra("thanks", getLoginData(LimitActivityWebview.this));
                activity.startActivity(intent);
            } else if (url.contains("upgrade") || url.contains("payments") || currentUrl.contains("upgrade") || currentUrl.contains("payments")) {
                if (url.contains("login") || currentUrl.contains("login")) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            } else if (!redirected) {
                redirected = true;
                activity.finish();
                String vendorPortal = AppConfig.server() == null ? ".vendor-portal.example/#/" : AppConfig.server() + "/#/";
                if (!url.contains(vendorPortal) && !currentUrl.contains(vendorPortal)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("errormsg", getResources().getString(R.string.error_not_found));
                    activity.startActivity(intent);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start checks connectivity and switches between the WebView and the offline
            // layout.
            if (HomeLauncherUtils.isNetworkAvailable(activity)) {
                webView.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                showProgressDialog();
            } else {
                webView.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Static accessors for an instance's fields; the inner client uses them to read urlEnd and
     * loginData.
     */
    public static Bundle getLoginData(LimitActivityWebview limitActivityWebview) {
        return limitActivityWebview.loginData;
    }

    public static String getUrlEnd(LimitActivityWebview limitActivityWebview) {
        return limitActivityWebview.urlEnd;
    }

    public static void triggerProgressDialog(LimitActivityWebview limitActivityWebview) {
        limitActivityWebview.showProgressDialog();
    }

    public static boolean isRedirected() {
        return redirected;
    }

    public static void setRedirected(boolean z) {
        redirected = z;
    }
}
