package com.evralio.modules.emergency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.PersistableBundle;

import com.evralio.launcher_reloaded.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.HomeLauncherUtils;
import unnamed.LauncherHelper;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();

    /** The system's parameters for a job, holding its extras. */
    private static JobParameters params(PersistableBundle extras) throws Exception {
        Constructor<?> constructor = Arrays.stream(JobParameters.class.getDeclaredConstructors())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == PersistableBundle.class ? extras
                    : types[i] == int.class ? 0 : types[i] == boolean.class ? false : null;
        }
        return (JobParameters) constructor.newInstance(args);
    }

    @Test
    public void thePressedButtonSendsThePositionAndTheJobEndsOnlyWhenItIsSent() throws Exception {
        backend.server.devices.put("device-1", "parent@example.com");
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true)
                .putString(LauncherHelper.DEV_ID_KEY, "device-1").apply();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(40.25);
        position.setLongitude(-3.5);
        position.setTime(1000);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, position);

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        app.sendBroadcast(new Intent(app, EvraLioEmergencyButton.class).setAction(EvraLioEmergencyButton.ACTION_EMERGENCY));
        Backend.waitFor(() -> shadowOf(jobs).getPendingJob(EmergencyJobService.JOB_ID) != null);
        JobInfo job = shadowOf(jobs).getPendingJob(EmergencyJobService.JOB_ID);

        EmergencyJobService service = Robolectric.setupService(EmergencyJobService.class);
        assertTrue(service.onStartJob(params(job.getExtras())));
        Backend.waitFor(() -> shadowOf(service).getIsJobFinished());
        assertTrue(backend.server.received.stream().anyMatch(r -> r[0].equals("device/event")
                && r[1].contains("39") && r[1].contains("40.25") && r[1].contains("-3.5")));
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
