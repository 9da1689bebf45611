package com.evralio.launcher_reloaded;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * The app under Robolectric. On a device androidx.startup starts WorkManager before the app's
 * onCreate; Robolectric does not create that provider, so WorkManager is started here first.
 */
public class RobolectricLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        super.onCreate();
    }
}
