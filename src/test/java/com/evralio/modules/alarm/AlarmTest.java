package com.evralio.modules.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Map;

import stubs.server.BackendServer;
import unnamed.AppConfig;
import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        server.devices.put("dev-1", "parent@example.com");
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        HomeLauncherUtils.getPrefs(app).edit().putString("end_point", server.webService() + "/").putBoolean("loged", true)
                .putBoolean("sk_active", true).putString("dev_id", "dev-1").apply();
    }

    @After
    public void tearDown() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.close();
    }

    @Test
    public void anAlarmTheParentSetRingsOnTheChildsDevice() throws Exception {
        long at = System.currentTimeMillis() / 1000 + 30;
        server.alarms.add(Map.of("id", 7, "alarmDate", at, "alarmComment", "Homework", "alarmTone", 2, "repetitive", false, "days", ""));

        AlarmFunction.syncData(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 300 && alarms.peekNextScheduledAlarm() == null; i++) {
            // The device is online: the work waiting for a network runs.
            for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
                WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at * 1000, alarm.getTriggerAtMs());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ring.getComponent().getClassName());
    }
}
