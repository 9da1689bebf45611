package com.zenvitor.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.evralio.launcher_reloaded.Backend;

import unnamed.AppConfig;
import unnamed.LogQueue;

@RunWith(RobolectricTestRunner.class)
public class LoggerServiceTest {

    @After
    public void tearDown() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
    }

    @Test
    public void queuedLinesReachTheLogSinkThatTheSettingNamesInOneRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        try (ServerSocket sink = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            sink.setSoTimeout(10000);
            System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:" + sink.getLocalPort());

            // Lines queued by earlier tests of this JVM go first.
            LogQueue.INSTANCE.markSent(LogQueue.INSTANCE.takeBatch(true, Integer.MAX_VALUE));
            LoggerService.d(context, new LogType("GENERAL", "onCreate LauncherApplication"));
            LoggerService.d(context, new LogType("FCM", "New FCM: 30"));
            LoggerService.d(context, new LogType("SYNC", "Request 30 failed (500)"));

            // One pending "sendLogs" run, waiting for its 2-minute delay.
            List<WorkInfo> runs = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sendLogs").get();
            assertEquals(1, runs.size());
            WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(runs.get(0).getId());

            try (Socket connection = sink.accept()) {
                connection.setSoTimeout(10000);
                BufferedReader lines = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                        StandardCharsets.UTF_8));
                assertTrue(lines.readLine().endsWith("[GENERAL] onCreate LauncherApplication"));
                assertTrue(lines.readLine().endsWith("[FCM] New FCM: 30"));
                assertTrue(lines.readLine().endsWith("[SYNC] Request 30 failed (500)"));
            }
            // The worker marks the lines sent once they are written.
            Backend.waitFor(() -> LogQueue.INSTANCE.pendingCount() == 0);
        }
    }
}
