/*
 * Acts as the process-wide application object: it keeps a static reference to itself, installs
 * MultiDex, prepares the APP analytics tracker and registers package, power and connectivity
 * receivers. It also becomes the default uncaught exception handler, so a crash sets the
 * uncaught_exception preference, logs the stack trace on a separate thread and then hands control
 * to the handler installed before it. On the next start onCreate clears that flag and, when the
 * sk_active preference is true, restarts work through LauncherHelper.startAll. The analytics
 * helpers depend on AnalyticsTrackers being initialized, which onCreate does.
 */
package com.evralio.launcher_reloaded;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.utils.GeneralReceiver;
import com.zenvitor.utils.NetworkStateReceiver;

import unnamed.AnalyticsHelper;
import unnamed.AppConstants;
import unnamed.AppInitializer;
import unnamed.AppLogger;
import unnamed.ErrorMessageFormatter;
import unnamed.HitBuilders;
import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;
import unnamed.Tracker;

/**
 * Application class - functions mainly as a global state singleton.
 */
public class LauncherApplication extends Application implements Thread.UncaughtExceptionHandler {

    /**
     * Set in onCreate; getInstance, getAppContext and getSharedInstance read it, so calls made
     * before onCreate see null.
     */
    public static LauncherApplication instance;

    public static LauncherApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A failed MultiDex install is tolerated only when the Robolectric class can be loaded,
        // meaning the code runs under that test framework; otherwise the original exception is
        // rethrown.
        try {
            MultiDex.install(this);
        } catch (RuntimeException multiDexException) {
            // Possibly running on a non-device e.g. robolectric.
            boolean robolectric = true;
            try {
                Class<?> robo = Class.forName("org.robolectric.Robolectric");
            } catch (ClassNotFoundException ex) {
                robolectric = false;
            }
            if (!robolectric) {
                throw multiDexException;
            }
        }
    }

    public synchronized Tracker getTracker() {
        // getInstance2 throws IllegalStateException unless AnalyticsTrackers.initialize2 has
        // already run, which onCreate does.
        AnalyticsTrackers i = AnalyticsTrackers.getInstance2();
        return i.getTracker(AnalyticsTrackers.Target.APP);
    }

    public static synchronized LauncherApplication getSharedInstance() {
        return instance;
    }

    public NetworkStateReceiver networkReceiver;
    /**
     * Static so that a later registerPackageReceiver call can find and unregister the receiver
     * registered earlier.
     */
    public static BroadcastReceiver generalReceiver;

    /**
     * Handler that was installed before this one; uncaughtException forwards every crash to it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public void sendEvent(String category, String action, String label) {
        Tracker tracker = getTracker();
        HitBuilders.Builder<HitBuilders.EventBuilder> b = new HitBuilders.EventBuilder();

        // Sets the category, action and label from the three arguments as raw hit parameters.
        b.set("&ec", category);
        b.set("&ea", action);
        b.set("&el", label);

        tracker.send(b.build());

    }

    public void sendException(Exception exception) {
        if(exception != null) {
            Tracker tracker = getTracker();
            ErrorMessageFormatter errorHelper = new ErrorMessageFormatter(this, null);
            // The message is formatted with the name of the calling thread and sent as a non-fatal
            // hit; a null exception sends nothing.
            String message = errorHelper.format(Thread.currentThread().getName(), exception);
            HitBuilders.ExceptionBuilder b = new HitBuilders.ExceptionBuilder();
            b.set("&exd", message);
            tracker.send(b.setFatal(false).build());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers are registered at runtime only from Android O on; on older versions onCreate
        // does not call this method.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerPackageReceiver();
        }
        // Has to be assigned before the getAppContext call below, which dereferences it.
        instance = this;
        try {
            AppInitializer.init(this);
            AppInitializer.logLevel = 3;
            LoggerService.d(getAppContext(), new LogType("GENERAL", "onCreate LauncherApplication"));
        }catch (SQLiteDatabaseLockedException e){
        }
        /* ## ANALYTICS TRACKING ## */

        AnalyticsTrackers.initialize2(this);
        // Requests the APP tracker right away, so it is created with auto activity tracking turned
        // on at startup rather than on the first event.
        Tracker t = AnalyticsTrackers.getInstance2().getTracker(AnalyticsTrackers.Target.APP);

        // The previous handler is saved before being replaced, since uncaughtException delegates
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        //Verify if something failed erlier and restart our app
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(instance);
        if(prefs != null) {
            // sk_active defaults to false, so startAll runs only when the flag was saved as true.
            boolean active = prefs.getBoolean("sk_active", false);
            if (active) {
                LauncherHelper.startAll(instance, prefs, -1L);
            }
            //Restore flags
            prefs.edit().putBoolean("uncaught_exception", false).apply();
        }
        // The manifest declares no connectivity receiver, and from Android N manifest receivers
        // no longer get connectivity broadcasts, so it is registered at runtime on every version.
        registerConnectivityReceiver();
    }
    /////////////////////////////NETWORK Verification///////////////////////////////////////////
    public final NetworkStateReceiver getNetworkReceiver() {
        // Created lazily and then reused, so the same receiver object is returned on every call.
        if(networkReceiver == null)
            networkReceiver = new NetworkStateReceiver();
        return networkReceiver;
    }

    public void registerPackageReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught so the new registration still goes ahead.
        if (generalReceiver != null) {
            try {
                unregisterReceiver(generalReceiver);
                generalReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        generalReceiver = new GeneralReceiver();
        // Package broadcasts carry a package: data URI, so this filter needs the package scheme; a
        // filter with a data scheme does not match the power and time broadcasts, which have no
        // data, hence the second filter for the same receiver.
        IntentFilter install = new IntentFilter();
        install.addAction(Intent.ACTION_PACKAGE_ADDED);
        install.addAction(Intent.ACTION_PACKAGE_REPLACED);
        install.addAction(Intent.ACTION_PACKAGE_REMOVED);
        install.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        install.addDataScheme("package");
        registerReceiver(generalReceiver, install);
        IntentFilter power = new IntentFilter();
        power.addAction(Intent.ACTION_POWER_CONNECTED);
        power.addAction(Intent.ACTION_POWER_DISCONNECTED);
        power.addAction(Intent.ACTION_SHUTDOWN);
        power.addAction(Intent.ACTION_DATE_CHANGED);
        power.addAction(Intent.ACTION_TIME_CHANGED);
        power.addAction(Intent.ACTION_PROVIDER_CHANGED);
        registerReceiver(generalReceiver, power);
    }

    public final void registerConnectivityReceiver() {
        // Any failure to register is printed and ignored, so onCreate carries on.
        try {
            IntentFilter connectivity = new IntentFilter();
            connectivity.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(getNetworkReceiver(), connectivity);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportCrash(final String msg, final StackTraceElement[] stackTraceElements) {
        // The report runs on a new thread, so the crashing thread goes on to the default handler
        // without waiting for the log.
        new Thread() {
            @Override
            public void run() {

                // The thread gets its own Looper before logging, and Looper.loop afterwards keeps
                // it running to process messages posted to it.
                Looper.prepare();
                String stackTrace = msg;
                // Example: msg boom with one frame gives boom, a new line, then at
                // Foo.bar(Foo.java:12).
                for (StackTraceElement s: stackTraceElements)  {
                    stackTrace = stackTrace + "\n at " + s.toString();
                }
                LogType logType = new LogType("ERROR", stackTrace);
                LoggerService.d(getInstance(), logType);
                Looper.loop();
            }
        }.start();
    }

    public void sendScreenView(String screenName) {
        Tracker tracker = getTracker();
        // Set screen name.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Asks the analytics helper to dispatch queued hits right after the screen view is sent.
        AnalyticsHelper.get(this).dispatch();
    }

    @Override
    public void onTerminate() {
        AppLogger.log("GENERAL", "onTerminate LauncherApplication", getAppContext());
        super.onTerminate();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String tag = AppConstants.APP_TAG;
        //Set exception in ocurrence
        HomeLauncherUtils.getPrefs(LauncherApplication.instance).edit().putBoolean("uncaught_exception", true).apply();
        String reportTag = AppConstants.APP_TAG;
        // The flag is written with apply and the log on another thread, so neither is waited for
        // before the default handler runs; onCreate resets the flag on the next start.
        reportCrash(ex.getMessage(), ex.getStackTrace());
        //Handle the flow to the default uncaught exception handler
        defaultHandler.uncaughtException(thread, ex);
    }
    /////////////////////////////NETWORK Verification///////////////////////////////////////////
}
