package com.solrefen.android.theme.tmekingkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushHandler;
import com.solrefen.android.theme.tmekingkeyboard.model.BatteryBoosterStatus;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared test helpers: the stub server behind the tme.server setting, and waiting on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Robolectric keeps static fields from test to test; the app's singletons are set back to a
     * fresh start here.
     */
    public static void resetAppState() {
        setStatic(HyperpushHandler.class, "mInst", null);
        setStatic(BatteryBoosterStatus.class, "mInst", null);
        setStatic(Experiments.class, "instance", null);
        setStatic(Global.class, "serverResponse", null);
        setStatic(DynamicPackageName.class, "instance", null);
        DynamicPackageName.getInstance().setContext(RuntimeEnvironment.getApplication());
        Experiments.getInstance().setContext(RuntimeEnvironment.getApplication());
        MainActivity.isFullStepBehaviour = false;
        MainActivity.isGoPreparedFromTheBeginning = false;
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static StubServer startServer() {
        Path log = Paths.get("target", "stub-server-test.log");
        resetAppState();
        StubServer server = StubServer.start(0, Paths.get("stubs", "server", "data"), log);
        System.setProperty("tme.server", server.base());
        return server;
    }

    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty("tme.server");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
