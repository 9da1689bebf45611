package com.evralio.launcher_reloaded;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import unnamed.AppConfig;
import unnamed.HomeLauncherUtils;

/**
 * The replacement backend for one test: started before it, with the app pointed at it through the
 * server setting and end_point, and stopped after it.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws IOException {
        server = new BackendServer();
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        HomeLauncherUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("end_point", server.webService() + "/").apply();
    }

    @Override
    protected void after() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.close();
    }

    /** Runs the main looper until done holds, while answers come in on other threads; fails after five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("not reached in time");
    }
}
