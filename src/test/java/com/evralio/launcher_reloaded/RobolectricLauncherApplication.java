package com.evralio.launcher_reloaded;

import androidx.work.Configuration;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.evralio.modules.alarm.AlarmActivity;

import unnamed.KidsDatabase;
import unnamed.LauncherHelper;

/**
 * The app under Robolectric. Each test is a new process of the app: the singletons that a process
 * would start without are cleared. On a device androidx.startup starts WorkManager before the
 * app's onCreate; Robolectric does not create that provider, so WorkManager is started here first.
 * Retrofit hands its callbacks to the main thread only where the VM is Android's: it is told so
 * while it picks its platform, as on a device.
 */
public class RobolectricLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        KidsDatabase.instance = null;
        AnalyticsTrackers.instance = null;
        LauncherHelper.adapter = null;
        LauncherHelper.isLoading = false;
        AlarmActivity.isOpen = false;
        // Work runs at once, as with SynchronousExecutor, but off the main thread, as on a device.
        WorkManagerTestInitHelper.initializeTestWorkManager(this, new Configuration.Builder().setExecutor(command -> {
            Thread worker = new Thread(command);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).build());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        super.onCreate();
    }
}
