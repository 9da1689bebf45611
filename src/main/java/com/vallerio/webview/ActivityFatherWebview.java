/*
 * Hosts the parent portal in a WebView. onCreate wires a WebViewClient and a WebChromeClient whose
 * file chooser offers the gallery plus a camera capture. onActivityResult rotates a captured
 * image, writes it back and hands the URIs to the pending callback. onResume loads a "TOKEN" URL
 * only when isPortalUrl accepts it, and opens LoginActivity when the "father_loged" preference is
 * false. The client swaps in a no-internet overlay when offline, manages a loading dialog with a
 * two-minute timeout, registers the device once when a logout URL starts loading, and passes
 * non-portal links to other apps.
 */
package com.vallerio.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.evralio.launcher_reloaded.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConfig;
import unnamed.HomeLauncherUtils;
import unnamed.LogMessageBuilder2;
import unnamed.PermissionHelper;
import unnamed.SessionHelper;
import unnamed.UiFlags;

public class ActivityFatherWebview extends Activity {

    public boolean reloadPending = false;
    /**
     * Static, so it outlives instances; onCreate resets it and onPageStarted sets it, which limits
     * device registration for logout URLs to once per creation of this activity.
     */
    public static boolean logoutRequested = false;
    public String pendingUrl;
    public static String LOGOUT_URL_SUFFIX = "/users/logout/";
    public WebView webView;
    public Activity activity;
    public FrameLayout noInternetLayout;
    /**
     * The dialog and its timer are static and so are shared by every instance.
     */
    public static ProgressDialog loadingDialog;
    public static Timer timeoutTimer;
    public String cameraImagePath;
    public ValueCallback<Uri> uploadMessage;
    /**
     * Holds the WebView's pending chooser callback until onActivityResult answers it and clears
     * it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final static int FILE_CHOOSER_REQUEST_CODE = 1;
    /**
     * True between onResume and onStop; showLoadingDialog does nothing while it is false.
     */
    public static boolean resumed;


    /**
     * createTempFile appends a unique part to the prefix and creates the file in the public
     * Pictures directory; it throws IOException if the file cannot be made.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy_mm_ss").format(new Date());
        String imageFileName = LogMessageBuilder2.build("file_", timeStamp, "_");
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_father);
        logoutRequested = false;
        activity = this;
        webView = findViewById(R.id.webview_father);
        noInternetLayout = findViewById(R.id.no_internet);
        webView.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);

        // Asks when either the camera or the storage permission is denied.
        if (PermissionHelper.isCameraDenied(getApplicationContext())
                || PermissionHelper.isExternalStorageDenied(getApplicationContext())) {
            PermissionHelper.requestCameraPermission(this, true);
        }

        WebViewClient webViewClient;
        webViewClient = new FatherWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier pending callback is answered with null, which cancels that request,
                // before the new one replaces it.
                if (ActivityFatherWebview.this.filePathCallback != null) {
                    ActivityFatherWebview.this.filePathCallback.onReceiveValue(null);
                }
                ActivityFatherWebview.this.filePathCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                if (captureIntent.resolveActivity(getPackageManager()) != null) {
                    File imageFile = null;
                    try {
                        imageFile = createImageFile();
                        captureIntent.putExtra("PhotoPath", cameraImagePath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue if the File was successfully created
                    if (imageFile != null) {
                        // The "file:" prefix makes this a file URI string, which onActivityResult
                        // parses back with Uri.parse.
                        cameraImagePath = "file:" + imageFile.getAbsolutePath();
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(imageFile));
                    } else {
                        // When no file could be made, the camera option is dropped from the
                        // chooser.
                        captureIntent = null;
                    }
                }

                Intent[] intentArray;
                if (captureIntent != null) {
                    intentArray = new Intent[]{captureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser shows the content picker with the camera capture as an extra initial
                // choice; returning true tells the WebView that the chooser is handled here.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages are always fetched from the network, never from the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //Quitamos el contador de noticia que haya depues
        SharedPreferences preferences = HomeLauncherUtils.getPrefs(this);
        preferences.edit().putInt("father_num_notif", 0).apply();

        // Tapping the offline overlay reloads only when a network is available; otherwise the tap
        // does nothing.
        noInternetLayout.setOnClickListener(view -> {
            onRetryClick(view);
        });

        UsagePrompt.register(this);
        UsagePrompt.showIfNeeded(this);
        // showIfNeeded runs once with the existing config and once more with Config(3, 5).
        UsagePrompt.config = new UsagePrompt.Config(3, 5);
        UsagePrompt.showIfNeeded(this);
    }

    private void onRetryClick(View view) {
        if (HomeLauncherUtils.isNetworkAvailable(this)) {
            webView.reload();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing when the activity is not resumed or a dialog is already showing.
     */
    public final void showLoadingDialog() {

        // Only while this activity is in the foreground
        if (resumed) {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new ProgressDialog(activity);
                loadingDialog.setMessage(getResources().getString(R.string.loading_data));
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);

                // The earlier timer is cancelled, so only one timeout is pending at a time.
                if (timeoutTimer != null)
                    timeoutTimer.cancel();
                timeoutTimer = new Timer();
                // 1000 * 120 = 120000 ms, so the dialog is dismissed at most two minutes after
                // this call.
                final int delay = 1000 * 120;
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // The timer is cancelled after its single run, which ends its background
                        // thread.
                        timeoutTimer.cancel();
                    }
                }, delay);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Uri[] results = null;
        // A result other than RESULT_OK leaves results null, and the callback below then gets
        // null, meaning no file was chosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {

                if (filePathCallback == null) {
                    return;
                }
                if (intent != null) {
                    // The camera path is taken first; a data string in the intent later replaces
                    // it.
                    results = cameraImagePath != null ? new Uri[]{Uri.parse(cameraImagePath)} : null;
                    String dataString = intent.getDataString();
                    // Rotate the captured image and write it back as PNG
                    Matrix matrix = new Matrix();
                    // The image is turned 90 degrees and written back as PNG, which ignores the
                    // quality value of 100; any failure is printed and the URIs are still
                    // delivered.
                    matrix.postRotate(90);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), results[0]);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        OutputStream output = this.getContentResolver().openOutputStream(results[0]);
                        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else if (cameraImagePath != null) {
                    results = new Uri[]{Uri.parse(cameraImagePath)};
                }
            }
        }
        // The callback is cleared after every result, including other request codes, so the next
        // chooser starts with none pending.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
        }
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView history only when online; offline, it always leaves the
        // activity.
        if (HomeLauncherUtils.isNetworkAvailable(this)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = intent.getExtras();
        String url = extras.getString("TOKEN");
    }

    @Override
    public void onResume() {
        super.onResume();
        UsagePrompt.showIfNeeded(this);

        // Set after showIfNeeded, so any loading dialog started during that call is skipped.
        resumed = true;
        SharedPreferences preferences = HomeLauncherUtils.getPrefs(this);
        //Quitamos el contador de noticia que haya depues
        preferences.edit().putInt("father_num_notif", 0).apply();
        //Quitamos el contador de noticia de emergencia
        preferences.edit().putInt("father_num_notif_emergency", 0).apply();

        Intent intent = getIntent();
        // The extra is removed after use, so a later resume does not load the same URL again; a
        // URL that isPortalUrl rejects is dropped without loading.
        if (intent.hasExtra("TOKEN")) {
            pendingUrl = intent.getStringExtra("TOKEN");

            if (isPortalUrl(pendingUrl)) {
                webView.loadUrl(pendingUrl);
            }

            intent.removeExtra("TOKEN");
        } else if (HomeLauncherUtils.getPrefs(this).getBoolean("father_loged", false)) {
            if (reloadPending) {
                reloadPending = false;
            }
        } else {
            // Not logged in and no token: LoginActivity is started, and this activity is not
            // finished.
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onStop() {
        resumed = false;
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time the window gains focus, but only in
        // fullscreen mode.
        if (UiFlags.fullscreen && hasFocus) {
            // Immersive sticky fullscreen
            int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            webView.setSystemUiVisibility(visibility);
        }

    }

    public static String getLogoutPath() {
        return LOGOUT_URL_SUFFIX;
    }

    private static boolean isPortalUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(AppConfig.host("parentportal.example")) || host.endsWith(".parentportal.example");
    }

    public static boolean isLogoutRequested() {
        return logoutRequested;
    }

    public static void setLogoutRequested(boolean _logoutRequested) {
        logoutRequested = _logoutRequested;
    }

    public class FatherWebViewClient extends WebViewClient {

        /**
         * Null and non-http URLs count as external too.
         */
        public final boolean isExternalUrl(String url) {
            return !isPortalUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // When offline, the WebView is hidden behind the overlay but the load is not stopped.
            if (!HomeLauncherUtils.isNetworkAvailable(activity)) {
                webView.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);

                showLoadingDialog();

                //INIT LOGOUT
                if (url.endsWith(LOGOUT_URL_SUFFIX)) {
                    if (!logoutRequested) {
                        logoutRequested = true;
                        SharedPreferences prefs = HomeLauncherUtils.getPrefs(activity);
                        String sku = prefs.getString("ws_dev_id", "");
                        // A missing device id is sent as an empty string.
                        SessionHelper.registerDevice(activity, sku);
                    }
                }
                //END LOGOUT
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            // External URLs go to whatever app handles ACTION_VIEW, and true keeps the WebView
            // from loading them, even when no app was found. Portal URLs return false, so the
            // WebView loads them itself.
            if (isExternalUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                handled = true;
            }
            return handled;
        }
    }
}
