package com.evralio.launcher_reloaded;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import unnamed.KidsDatabase;
import unnamed.LauncherHelper;

/**
 * The app under Robolectric. Each test is a new process of the app: the singletons that a process
 * would start without are cleared. On a device androidx.startup starts WorkManager before the
 * app's onCreate; Robolectric does not create that provider, so WorkManager is started here first.
 */
public class RobolectricLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        KidsDatabase.instance = null;
        AnalyticsTrackers.instance = null;
        LauncherHelper.adapter = null;
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        super.onCreate();
    }
}
