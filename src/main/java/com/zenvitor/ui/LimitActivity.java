/*
 * Shows a limit message with one action button; launch extras can override both texts. The url
 * extra decides what the button does: a mailto url is opened through ACTION_VIEW, and any other
 * url opens in LimitActivityWebview with url, url_end and the login bundle forwarded under the
 * same keys. Either way the screen finishes after the tap.
 */
package com.zenvitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;

import unnamed.HitBuilders;
import unnamed.Tracker;

public class LimitActivity extends Activity {
    /**
     * Extra keys shared with LimitActivityWebview, which reads the url, url_end and logindata
     * entries under these same names.
     */
    public static final String TEXT_KEY = "text";
    public static final String BUTTON_KEY = "button";
    public static final String URL_KEY = "url";
    public static final String URL_END_KEY = "url_end";
    public static final String LOGIN_DATA_KEY = "logindata";


    public Activity activity;
    public String text;
    public String buttonText;
    public String url;
    public String urlEnd;
    public Bundle loginData;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);
        activity = this;

        Button button = findViewById(R.id.upgradeButton);
        TextView textTextView = findViewById(R.id.limitText);

        LauncherApplication application = LauncherApplication.getInstance();
        Tracker tracker = application.getTracker();
        // Screen name sent to the tracker each time the activity is created, but only when the
        // application provides a tracker.
        final String TAG="LimitActivity";

        if (tracker != null) {
            tracker.setScreenName(TAG);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing or empty extra keeps the layout's default text instead of blanking it.
            text = extras.getString(TEXT_KEY, "");
            if (text != null && !text.isEmpty())
                textTextView.setText(text);

            buttonText = extras.getString(BUTTON_KEY, "");
            if (buttonText != null && !buttonText.isEmpty())
                button.setText(buttonText);

            url = extras.getString(URL_KEY, "");
            urlEnd = extras.getString(URL_END_KEY, "");

            loginData = extras.getBundle(LOGIN_DATA_KEY);
        }

        View.OnClickListener clickButtonListener;

        // A url containing mailto anywhere selects the email path; every other url goes to the
        // in-app webview.
        if (url.contains("mailto")) {
            clickButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    emailIntent.setData(Uri.parse(url));
                    activity.startActivity(emailIntent);
                    activity.finish();
                }
            };
        } else {
            clickButtonListener = new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(LimitActivity.this, LimitActivityWebview.class);
                    intent.putExtra(URL_KEY, url);
                    intent.putExtra(URL_END_KEY, urlEnd);
                    // The login bundle is forwarded only when present; the webview later hands it
                    // to LoginActivity under the thanks key.
                    if (loginData != null)
                        intent.putExtra(LOGIN_DATA_KEY, loginData);
                    activity.startActivity(intent);
                    activity.finish();
                }
            };
        }

        button.setOnClickListener(clickButtonListener);
    }
}
