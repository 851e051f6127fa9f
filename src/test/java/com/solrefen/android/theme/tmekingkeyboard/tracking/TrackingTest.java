/*
 * Robolectric tests of the app's tracking requests, each run against a StubServer that is started
 * before and stopped after every test. A test fires a broadcast, an app start or a page change,
 * then uses AppTestSupport.waitFor until the expected request line shows up in server.log(). It
 * then compares the whole log, or the lines with a given prefix, so any extra request fails the
 * test. A request that must not go out is checked by taking requestThreads() before the trigger
 * and finding no new Retrofit thread after it. Download-ping tests also read the REAL_TIME_REQUEST
 * flag in default shared preferences, which is set only once the ping has gone through.
 */
package com.solrefen.android.theme.tmekingkeyboard.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.Experiment;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * The exact request line that the download-ping tests compare against each "GET /download"
     * line of the server log.
     */
    private static final String PING = "GET /download?c=US&l=en&t=5043&bv=35&ds=470x320";

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void installReferrerSendsDeviceIdAndReferrerButEmptyReferrerNothing() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
        // The threads are taken before the empty-referrer broadcast, so that a request started by
        // it would show as a thread missing from this set.
        Set<Thread> threads = requestThreads();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", ""));
        AppTestSupport.waitFor(() -> true);
        assertTrue(threads.containsAll(requestThreads()));
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=stub"));
        // The referrer is sent as one query value, so its "=" arrives encoded as %3D.
        String expected = "GET /referrer?id=device42&r=utm_source%3Dstub";
        AppTestSupport.waitFor(() -> server.log().contains(expected));
        // A one-element log also proves that the empty referrer sent nothing later on.
        assertEquals(Collections.singletonList(expected), server.log());
    }

    @Test
    public void keyboardRemovalSendsDeviceFactsButOtherRemovalsNothing() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        // The expected values below assume 4096-byte blocks: m = 250 available blocks × 4096 =
        // 1024000, and t = 1000 total blocks × 4096 = 4096000. The 300 free blocks appear nowhere
        // in the request.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 9");
        Set<Thread> threads = requestThreads();
        // Removing a package other than com.redraw.keyboard must start no request thread.
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other")));
        assertTrue(threads.containsAll(requestThreads()));
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.redraw.keyboard")));
        // The space in "Acme Phone 9" is query-encoded as "+".
        String expected = "GET /uninstall?c=de&m=" + 250 * 4096 + "&t=" + 1000 * 4096 + "&d=Acme+Phone+9";
        AppTestSupport.waitFor(() -> server.log().contains(expected));
        assertEquals(Collections.singletonList(expected), server.log());
    }

    @Test
    public void firstStartSendsDownloadPingOnceRecorded() {
        // The second start must not send the ping again, because the flag was recorded in between.
        AppTestSupport.startLoaded(null);
        AppTestSupport.waitFor(() -> realTimeRequestRecorded());
        AppTestSupport.startLoaded(null);
        assertEquals(Collections.singletonList(PING), linesStartingWith("GET /download"));
    }

    @Test
    public void failedDownloadPingIsNotRecordedAndSentAtNextStart() {
        // The advertising-id lookup runs at once, so the ping goes out while the server is down.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With the server down, the ping fails, so the flag must stay false.
        server.stop();
        AppTestSupport.startLoaded(null);
        assertFalse(realTimeRequestRecorded());

        // The restarted server's log should hold exactly one ping, which the second start sent
        // because the first failure left the flag unset.
        server = AppTestSupport.startServer();
        AppTestSupport.startLoaded(null);
        AppTestSupport.waitFor(() -> realTimeRequestRecorded());
        assertEquals(Collections.singletonList(PING), linesStartingWith("GET /download"));
    }

    @Test
    public void experimentsReportEachViewOncePerVariant() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Two experiments with variants 7 and 8, so showing page 1 should send two view events.
        setExperiments("[{type:'apply_button',variant_id:7},{type:'dynamic_button',variant_id:8}]");
        pager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> linesStartingWith("GET /experiments").size() == 2);
        // Leaving page 1 and coming back with the same variants must start no new request.
        Set<Thread> threads = requestThreads();
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        assertTrue(threads.containsAll(requestThreads()));
        // Only apply_button changes variant (7 to 9), so the next view should add one event, for
        // variant 9 alone.
        setExperiments("[{type:'apply_button',variant_id:9},{type:'dynamic_button',variant_id:8}]");
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> linesStartingWith("GET /experiments").contains("GET /experiments/event?a=view&v=9"));
        List<String> events = linesStartingWith("GET /experiments");
        // Sorted because the events are sent on separate request threads in no fixed order; the
        // list must hold 7, 8 and 9 exactly once each.
        Collections.sort(events);
        assertEquals(Arrays.asList("GET /experiments/event?a=view&v=7", "GET /experiments/event?a=view&v=8",
                "GET /experiments/event?a=view&v=9"), events);
    }

    @Test
    public void analyticsRecordsScreensEventsAndTimings() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        activity.findViewById(R.id.btn_gift).performClick();
        List<String> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // A timing message carries its measured value after the name, so only its fixed prefix
            // is kept for the comparison.
            records.add(item.msg.startsWith("timing Load_Time_Native_Ad ") ? "timing Load_Time_Native_Ad" : item.msg);
        }
        // Passing records.toString() as the message shows every record when the check fails.
        assertTrue(records.toString(), records.containsAll(Arrays.asList("timing Load_Time_Native_Ad",
                "screen ApplyTheme_Screen", "event Click_Gift Click Home_Screen")));
    }

    /**
     * Hands the intent to the manifest receivers that match it, data included (Robolectric's
     * sendBroadcast matches manifest receivers by action only).
     */
    private void deliver(Intent intent) throws ReflectiveOperationException {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver has to match, and it is created by reflection from its class name,
        // so it needs a public no-argument constructor. onReceive then runs directly on the test
        // thread.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    /** The experiments as the settings' "experiments" list would bring them. */
    private static void setExperiments(String json) {
        // Gson parses leniently here, which is why the single quotes and unquoted names in the
        // test strings are accepted.
        Experiments.getInstance().setExperiments(Arrays.asList(new Gson().fromJson(json, Experiment[].class)));
    }

    /**
     * Live request threads. Each NetService call starts a new thread, named "Retrofit-…", before
     * the call returns, so a request that should not go out shows at once as a new thread.
     */
    private static Set<Thread> requestThreads() {
        Set<Thread> threads = new HashSet<>();
        // The key set of getAllStackTraces holds only live threads, so a finished request thread
        // drops out and cannot make a set comparison fail.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Retrofit-")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    private boolean realTimeRequestRecorded() {
        // Defaults to false when the flag was never written, as on a fresh install.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(BaseConstants.REAL_TIME_REQUEST, false);
    }

    private List<String> linesStartingWith(String prefix) {
        List<String> lines = new ArrayList<>();
        for (String line : server.log()) {
            if (line.startsWith(prefix)) {
                lines.add(line);
            }
        }
        return lines;
    }
}
