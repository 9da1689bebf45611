package com.evralio.launcher_reloaded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ConfirmationData;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppRuntimeTest {

    private final LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();

    @Test
    public void uncaughtExceptionIsRecordedAndHandedOn() {
        final Throwable[] handed = new Throwable[1];
        app.defaultHandler = (thread, e) -> handed[0] = e;
        RuntimeException crash = new RuntimeException("boom");

        app.uncaughtException(Thread.currentThread(), crash);

        assertTrue(HomeLauncherUtils.getPrefs(app).getBoolean("uncaught_exception", false));
        assertSame(crash, handed[0]);
    }

    @Test
    public void failedRequestIsKeptForAResend() {
        Context context = app;
        List<Object> request = new ArrayList<>(Arrays.asList(context, 22, "callback", "example.com"));
        new ConfirmationData(22, request).save(context);

        List<ConfirmationData> kept = KidsDatabase.getInstance(context).getConfigEntries();
        assertEquals(1, kept.size());
        assertEquals(22, kept.get(0).getType2());
        assertEquals(Arrays.asList("example.com"), kept.get(0).getDataList());
    }
}
