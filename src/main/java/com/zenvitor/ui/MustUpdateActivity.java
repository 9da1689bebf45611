/*
 * Blocks the app on a forced-update screen. Both texts get the bundled Roboto Medium font from
 * assets, and both update images open the same store listing through an ACTION_VIEW intent. The
 * activity never finishes itself, so the user stays here until the app is updated or left. The
 * static resumed flag records whether the screen is between onResume and onStop.
 */
package com.zenvitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import unnamed.LauncherHelper;

public class MustUpdateActivity extends Activity {
    public static boolean resumed;
    public TextView firstText;
    public TextView secondText;
    public ImageView updateImage;
    public ImageView secondaryUpdateImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_update);
        firstText = (TextView) findViewById(R.id.text1);
        secondText = (TextView) findViewById(R.id.text2);
        // The font is loaded from the app's assets at the given path and applied to both text
        // views.
        LauncherHelper.applyTypeface(this,firstText, "fonts/Roboto-Medium.ttf");
        LauncherHelper.applyTypeface(this,secondText, "fonts/Roboto-Medium.ttf");

        this.updateImage = (ImageView) findViewById(R.id.must_update_layout);
        this.secondaryUpdateImage = (ImageView) findViewById(R.id.must_update_layout_sk);
        this.updateImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick whichever installed app handles the listing
                // url; the second image builds an identical intent.
                Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.parentalapp&referrer=utm_source%3Dapp%2520parentalapp%26utm_campaign%3Dactualizacion%2520apk"));
                MustUpdateActivity.this.startActivity(goToMarket);
            }
        });
        this.secondaryUpdateImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.parentalapp&referrer=utm_source%3Dapp%2520parentalapp%26utm_campaign%3Dactualizacion%2520apk"));
                MustUpdateActivity.this.startActivity(goToMarket);
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Set here and cleared in onStop, so it is true only while this screen is started and has
        // been resumed.
        resumed = true;
    }

    public void onStop() {
        super.onStop();
        // Cleared once the screen is no longer visible.
        resumed = false;
    }
}
