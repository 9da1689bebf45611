package com.evralio.services;

import android.app.Notification;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import com.evralio.modules.app.block.ui.BlockApp;
import com.evralio.modules.app.breaks.BreakActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppRulesStore;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;
import unnamed.LauncherHelper;
import unnamed.LocationMonitor;
import unnamed.TimeLimitManager;
import unnamed.UpdateCallback;

/**
 * The foreground monitor of the child device. Every repeatDelay it finds the app in the
 * foreground, blocks it when the parent blocked it, and spends its time from the daily limits.
 */
public class GeneralService extends Service {

    public static final String CHANNEL_ID = "199";
    public static final int NOTIFICATION_ID = 199;

    /** The tick, in ms. */
    public static long repeatDelay = 2000L;
    /** The packages the parent blocked outright. */
    public static List<String> R = new ArrayList<>();
    /** The package in the foreground at the last tick. */
    public static String lastPackage = "";

    public static GeneralService instance;
    private static UpdateCallback geoHelper = new UpdateCallback();

    public Timer timer;

    public static GeneralService getInstance() {
        return instance;
    }

    public static UpdateCallback getGeoHelper() {
        return geoHelper;
    }

    public static void setGeoHelper(UpdateCallback helper) {
        geoHelper = helper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        repeatDelay = HomeLauncherUtils.getPrefs(this).getLong(LauncherHelper.REPEATING_DELAY_KEY, repeatDelay);
        R = new AppRulesStore(this).getBlockedPackages();
        if (LocationMonitor.instance == null) {
            LocationMonitor.instance = new LocationMonitor(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LauncherHelper.createNotificationChannel(this);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(com.evralio.launcher_reloaded.R.drawable.mini_notif)
                .setContentTitle(getString(com.evralio.launcher_reloaded.R.string.app_name))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        startTimer();
        return START_STICKY;
    }

    public synchronized void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer("GeneralService");
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                check(GeneralService.this);
            }
        }, repeatDelay, repeatDelay);
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * One tick: the foreground app is blocked when the parent blocked it, covered by a break of
     * the parent's while it lasts, or blocked when its time is spent.
     */
    public static void check(Context context) {
        String pkg = foregroundPackage(context);
        if (pkg == null || pkg.equals(context.getPackageName())) {
            return;
        }
        lastPackage = pkg;
        if (R.contains(pkg)) {
            Intent block = new Intent(context, BlockApp.class);
            block.putExtra("pacakge", pkg);
            block.putExtra("extra_time", 0);
            block.putExtra("extra_kind", 0);
            block.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(block);
            return;
        }
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        TimeLimitManager limits = new TimeLimitManager();
        int category = new AppRulesStore(context).getCategory(pkg);
        String[] activeBreak = KidsDatabase.getInstance(context).getBreakInForce(category);
        if (activeBreak != null) {
            Intent breakScreen = new Intent(context, BreakActivity.class);
            breakScreen.putExtra(BreakActivity.EXTRA_TITLE, activeBreak[0]);
            breakScreen.putExtra(BreakActivity.EXTRA_ENDTIME, activeBreak[1]);
            breakScreen.putExtra(BreakActivity.EXTRA_PKG, pkg);
            breakScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(breakScreen);
            return;
        }
        limits.consumeAppTime(context, true, pkg, prefs);
        limits.consumeCategoryTime(context, String.valueOf(category), prefs);
        limits.consumeTotalTime(context, String.valueOf(category), prefs);
        if (!limits.launchNoTimeBlock(context, pkg, prefs) && !limits.launchCategoryBlock(context, true, category, prefs, pkg)) {
            limits.launchTotalBlock(context, category, prefs, pkg);
        }
    }

    /** The app most recently brought to the foreground, from the usage events of the last minute. */
    public static String foregroundPackage(Context context) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = usage.queryEvents(now - 60_000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                pkg = event.getPackageName();
            }
        }
        return pkg;
    }

    @Override
    public void onDestroy() {
        stopTimer();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
