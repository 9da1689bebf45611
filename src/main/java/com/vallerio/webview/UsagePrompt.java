package com.vallerio.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.evralio.launcher_reloaded.R;

/**
 * Asks the parent to rate the app once it has been used for some days and launches; "later"
 * asks again on the next qualifying launch, "no" never again.
 */
public class UsagePrompt {

    public static class Config {
        public final int days;
        public final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public static Config config = new Config(7, 10);

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("usage_prompt", Context.MODE_PRIVATE);
    }

    /** Counts a launch; the first one marks the install day. */
    public static void register(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        SharedPreferences.Editor editor = prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1);
        if (!prefs.contains("first")) editor.putLong("first", System.currentTimeMillis());
        editor.apply();
    }

    public static void showIfNeeded(final Activity activity) {
        SharedPreferences prefs = prefs(activity);
        long days = (System.currentTimeMillis() - prefs.getLong("first", System.currentTimeMillis())) / 86_400_000L;
        if (prefs.getBoolean("done", false) || days < config.days || prefs.getInt("launches", 0) < config.launches || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_app)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    prefs.edit().putBoolean("done", true).apply();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // No app store on this device can open the link.
                    }
                })
                .setNeutralButton(R.string.rate_later, (dialog, which) -> prefs.edit().putInt("launches", 0).apply())
                .setNegativeButton(R.string.rate_never, (dialog, which) -> prefs.edit().putBoolean("done", true).apply())
                .show();
    }
}
