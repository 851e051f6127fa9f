package com.solrefen.android.theme.tmekingkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEAdvertisingCallback;
import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushHandler;
import com.solrefen.android.theme.tmekingkeyboard.model.BatteryBoosterStatus;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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

    /** The stub server with its settings changed: each regex in turn is replaced by the text after it. */
    public static StubServer startServer(String... replacements) {
        resetAppState();
        try {
            Path data = Files.createDirectories(Paths.get("target", "settings-variant"));
            String settings = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings-5043.json")), "UTF-8");
            for (int i = 0; i < replacements.length; i += 2) {
                settings = settings.replaceAll(replacements[i], replacements[i + 1]);
            }
            Files.write(data.resolve("settings-5043.json"), settings.getBytes("UTF-8"));
            StubServer server = StubServer.start(0, data, data.resolve("log.txt"));
            System.setProperty("tme.server", server.base());
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty("tme.server");
    }

    /**
     * An unfinished upload holds the stub server's one request thread, so requests wait until the
     * returned socket sends the upload's last byte.
     */
    public static Socket holdServer(StubServer server) throws IOException {
        Socket upload = new Socket("127.0.0.1", URI.create(server.base()).getPort());
        upload.getOutputStream().write("POST /api/theme/register HTTP/1.1\r\nContent-Length: 1\r\n\r\n".getBytes());
        return upload;
    }

    /** Launches MainActivity (with the intent, when given) and waits until its settings are in and the loader is gone. */
    public static MainActivity startLoaded(Intent intent) {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
        return activity;
    }

    /**
     * Lets the held upload finish, then runs the main looper task by task until the settings are
     * in, so nothing that follows them has run yet.
     */
    public static void releaseUntilSettings(Socket upload, MainActivity activity) throws Exception {
        upload.getOutputStream().write('x');
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (activity.getServerResponse() == null && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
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

    /**
     * Records the action of each interstitial shown from now on, handing every event on to a
     * callback of the activity's own kind.
     */
    public static List<String> recordShows(MainActivity activity) {
        final List<String> shown = new ArrayList<>();
        final TMEAdvertisingCallback own = new MainAdvertisingCallback(activity);
        activity.mTMEAdvertising.onResume(new TMEAdvertisingCallback() {
            @Override
            public void oneReady(String name) {
                own.oneReady(name);
            }

            @Override
            public void onShow(String name, String action) {
                shown.add(action);
                own.onShow(name, action);
            }

            @Override
            public void oneFailed(String name) {
                own.oneFailed(name);
            }

            @Override
            public void oneClosed(String action) {
                own.oneClosed(action);
            }
        }, activity);
        return shown;
    }
}
