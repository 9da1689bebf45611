package com.evralio.modules.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.evralio.launcher_reloaded.Backend;
import com.evralio.launcher_reloaded.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import unnamed.HomeLauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        server.devices.put("dev-1", "parent@example.com");
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true)
                .putBoolean("sk_active", true).putString("dev_id", "dev-1").apply();
    }

    /** Runs the work waiting for a network (the device is online) until done holds. */
    private void waitFor(BooleanSupplier done) throws Exception {
        Backend.waitFor(() -> {
            try {
                for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
                    WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return done.getAsBoolean();
        });
    }

    /** The alarm the parent sets on the server, at a time in seconds. */
    private static Map<String, Object> homework(long at) {
        return Map.of("id", 7, "alarmDate", at, "alarmComment", "Homework", "alarmTone", 2, "repetitive", false, "days", "");
    }

    @Test
    public void anAlarmTheParentSetRingsOnTheChildsDeviceAndItsDismissalIsReported() throws Exception {
        long at = System.currentTimeMillis() / 1000 + 30;
        server.alarms.add(homework(at));

        AlarmFunction.syncData(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at * 1000, alarm.getTriggerAtMs());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ring.getComponent().getClassName());
        // The device lies locked, as when an alarm wakes it.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, ring).setup().get();
        SeekBar slide = screen.findViewById(R.id.myseek);
        slide.setProgress(100);
        shadowOf(slide).getOnSeekBarChangeListener().onStopTrackingTouch(slide);
        assertTrue(screen.isFinishing());
        waitFor(() -> server.received.stream().anyMatch(r -> r[0].equals("alarm/notif") && r[1].contains("aid=7") && r[1].contains("isOk=true")));
    }

    @Test
    public void anAlarmTheParentMovesRingsAtItsNewTime() throws Exception {
        long at = System.currentTimeMillis() / 1000 + 600;
        server.alarms.add(homework(at));
        AlarmFunction.syncData(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);

        server.alarms.set(0, homework(at + 600));
        AlarmFunction.syncData(app);
        waitFor(() -> alarms.peekNextScheduledAlarm().getTriggerAtMs() == (at + 600) * 1000);
    }
}
