/*
 * Full-screen alarm: it shows the alarm's comment, loops its tone on the alarm stream and vibrates
 * in a repeating pattern. It stops when the user drags the slider past 85 or when a 60-second
 * timeout fires. It runs only when three preference flags allow it, and otherwise finishes at
 * once. The AlarmData arrives as a serializable extra under "alarmsk". A past-alarm record is
 * queued through AlarmNetworkWorker on slider dismissal or on destruction, and the ok flag keeps
 * onDestroy from queuing a second one.
 */
package com.evralio.modules.alarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.modules.alarm.network.AlarmNetworkWorker;

import java.util.Calendar;

import unnamed.AppLogger;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

public class AlarmActivity extends Activity {
    /**
     * Public static flag, set while an alarm screen is open and cleared in onDestroy, so other
     * classes can check it.
     */
    public static boolean isOpen;
    Vibrator vibrator;
    TextView slide;
    int offset;
    MediaPlayer mediaPlayer;
    /**
     * True once the past-alarm record has been queued, or when none should be; onDestroy queues
     * one only while this is false.
     */
    boolean ok = false;
    /**
     * Set true in onResume. While it is true the back button is ignored, and the timeout finishes
     * the activity only if it is still true.
     */
    boolean alarmActive;
    AlarmData alarm;

    @SuppressLint({"MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.log("ALARM", "onCreate AlarmActivity.", LauncherApplication.getAppContext());
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        // Opens only when "loged" and "sk_active" are true and "must_update_apk" is false; all
        // three default to false when missing.
        if (prefs.getBoolean("loged", false) && prefs.getBoolean("sk_active", false) && !prefs.getBoolean("must_update_apk", false)) {
            isOpen = true;
            // API 27 and later use the activity methods to show over the lock screen and wake the
            // screen. Older versions set the equivalent window flags and also add keep-screen-on.
            if (Build.VERSION.SDK_INT >= 27) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    keyguardManager.requestDismissKeyguard(this, null);
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
            // The key matches AlarmData.EXTRA_ALARM.
            alarm = (AlarmData) getIntent().getExtras().getSerializable("alarmsk");
            AppLogger.log("ALARM", "onCreate AlarmActivity initViews.", LauncherApplication.getAppContext());
            initViews();
            startAlarm();
        } else {
            // Marks the record as not to be sent, because alarm stays unset on this path and
            // onDestroy reads its fields when ok is false.
            ok = true;
            AppLogger.log("ALARM", "onCreate AlarmActivity Error", LauncherApplication.getAppContext());
            // finishAffinity also closes the activities below this one in the task; on any
            // exception it falls back to finishing only this activity.
            try {
                finishAffinity();
            } catch (Exception ex) {
                finish();
            }
        }
        // Logs the alarm id, or "null" when the start was refused.
        LoggerService.d(LauncherApplication.getAppContext(), new LogType("ALARM", "[" + (alarm != null ? alarm.id : "null") + "] Open alarm screen."));
    }

    private void initViews() {
        setContentView(R.layout.activity_alarm);

        View parent = findViewById(R.id.title_module);

        LauncherHelper.applyTypeface(this, parent, "fonts/Roboto-Medium.ttf");
        TextView alarmComment = findViewById(R.id.textAlarm);
        alarmComment.setText(alarm.alarmComment);
        LauncherHelper.applyTypeface(this, alarmComment, "fonts/Roboto-Regular.ttf");

        slide = findViewById(R.id.slider_text);
        LauncherHelper.applyTypeface(this, slide, "fonts/Roboto-Regular.ttf");

        SeekBar simpleSeekBar = findViewById(R.id.myseek);
        // Stored so that a thumb released early can be put back at its original offset.
        offset = simpleSeekBar.getThumbOffset();

        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Above 85 the thumb switches to the done drawable as feedback; the hint text
                // hides as soon as progress changes.
                if (progress > 85) {
                    seekBar.setThumb(getResources().getDrawable(R.drawable.arrow_seekbar_done));
                } else {
                    seekBar.setThumb(getResources().getDrawable(R.drawable.arrow_seekbar));
                }
                slide.setVisibility(View.INVISIBLE);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release beyond 85 dismisses the alarm. ok is set first so onDestroy does not
                // queue a duplicate, then sound and vibration stop and a record is queued. Any
                // other release snaps the thumb back to 0 and restores the hint.
                if (seekBar.getProgress() > 85) {
                    ok = true;
                    stopAlarm();
                    // Current time in epoch seconds, the unit AlarmData also uses.
                    Long date = Calendar.getInstance().getTimeInMillis() / 1000L;
                    AlarmNetworkWorker.workRequestPastAlarm(LauncherApplication.getAppContext(),
                            date, alarm.id, alarm.alarmComment, true);
                    try {
                        finishAffinity();
                    } catch (Exception ex) {
                        finish();
                    }
                } else {
                    seekBar.setProgress(0);
                    seekBar.setThumbOffset(offset);
                    slide.setVisibility(View.VISIBLE);
                    seekBar.setThumb(getResources().getDrawable(R.drawable.arrow_seekbar));
                }
            }
        });
    }

    private void startAlarm() {
        try {
            mediaPlayer = alarm.getAlarmTonePath(this);
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Durations alternate off and on in milliseconds, starting with a 0 ms delay; repeat
            // index 0 loops the whole pattern until cancel is called.
            long[] patron = new long[]{0, 100, 1000, 300, 200, 100, 500, 200, 100};
            vibrator.vibrate(patron, 0);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0F, 1.0F);
                // The stream type has to be set before prepare for MediaPlayer to apply it.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
            // After 60000 ms this releases the player, cancels vibration, finishes the activity if
            // it is still active and clears alarmActive. The callback is scheduled even when the
            // slider ends the alarm earlier.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.release();
                                        }
                                        if (vibrator != null) {
                                            vibrator.cancel();
                                        }
                                        if (alarmActive) {
                                            finish();
                                        }
                                        alarmActive = false;
                                    }
                                },
                    60000L);
        } catch (Exception ignored) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
            alarmActive = false;
        }
    }

    @Override
    public void onBackPressed() {
        // While the alarm is active, back does nothing, so the slider is the only way out.
        if (!alarmActive) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        StaticWakeLock.lockOff(this);
        stopAlarm();
        isOpen = false;
        // Closing by any route other than the slider, such as the timeout, back after it, or the
        // system ending the activity, still queues the past-alarm record.
        if (!ok) {
            Long date = Calendar.getInstance().getTimeInMillis() / 1000L;
            AlarmNetworkWorker.workRequestPastAlarm(LauncherApplication.getAppContext(),
                    date, alarm.id, alarm.alarmComment, true);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        alarmActive = true;
        // Sets the shared LauncherHelper.configLoaded flag while this screen is resumed; onStop
        // clears it.
        LauncherHelper.configLoaded = true;
    }

    @Override
    public void onStop() {
        LauncherHelper.configLoaded = false;
        super.onStop();
    }

    /**
     * stop throws IllegalStateException if the player never reached a prepared or started state.
     * That exception is ignored, and release still runs in finally.
     */
    public void stopAlarm() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException illegalStateException) {
            } finally {
                mediaPlayer.release();
            }
        }
    }
}
