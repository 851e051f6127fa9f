/*
 * Pins the interstitial rules of TMEAdvertising under Robolectric. It covers which ready
 * interstitial a show picks by provider priority, restrict lists and the once-per-action switch,
 * how grouped members load in turn, how failed ones reload, how provider SDK listeners feed state,
 * the order InterstitialsSetup registers providers, and when MainActivity's loading screen lets
 * go. Tests add FakeAd instances through the private addInterstitial, call onResume to start
 * loading, then drive each outcome by hand with adLoaded or fail. FakeAd and Recorder write into
 * this instance's shows, closes and failed fields, which the assertions read.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.views.LoadingScreenDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * JUnit makes a new instance for each test method, so shows, closes and failed start empty in
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingRulesTest {

    /** Shows as "name:action", in order. */
    private final List<String> shows = new ArrayList<>();
    /**
     * Raised only by Recorder.onClose; the first test reads it before and after idling the main
     * looper to see that closes arrive through posted tasks.
     */
    private int closes;
    /**
     * Names passed to oneFailed, in arrival order, so a provider failure the advertising reports
     * shows up here.
     */
    private final List<String> failed = new ArrayList<>();
    /**
     * One object serves both as the advertising callback and as the per-show close listener.
     */
    private final Recorder recorder = new Recorder();

    /** Counts the closes of a caller's listener; takes the relayed events without acting. */
    private class Recorder implements TMEAdvertisingCallback, TMEInterstitial.ShowCloseListener {
        public void oneReady(String name) {
        }

        public void onShow(String name, String action) {
        }

        public void oneFailed(String name) {
            failed.add(name);
        }

        public void oneClosed(String action) {
        }

        public void onShow() {
        }

        public void onClose() {
            closes++;
        }
    }

    /** An interstitial whose load only marks it loading; the test reports its outcome. */
    private class FakeAd extends TMEInterstitial {
        /**
         * Counts calls to load, so tests can see which members the advertising asked to load and
         * how often.
         */
        int loads;

        FakeAd(String name, String group) {
            super(name, group, null, null);
        }

        @Override
        public void load() {
            loads++;
            // Stops at loading; the interstitial only becomes ready or failed when the test calls
            // adLoaded or fail.
            mState = States.loading;
        }

        @Override
        public void handleAdFailedErrorCode(int errorCode) {
        }

        @Override
        public void show(String action, ShowCloseListener closeListener) {
            // Recorded before the base show runs, so the list keeps the order in which the
            // advertising chose interstitials.
            shows.add(getName() + ":" + action);
            super.show(action, closeListener);
        }

        void fail() {
            // Lets a test fail a load at a chosen moment, going through the base class's adFailed.
            adFailed(new AdvertisingError(3, "no fill"));
        }
    }

    private static TMEAdvertising add(TMEAdvertising advertising, TMEInterstitial... ads) throws Exception {
        // addInterstitial is private, so it is reached by reflection; getDeclaredMethod finds it
        // because it is declared on TMEAdvertising itself.
        Method add = TMEAdvertising.class.getDeclaredMethod("addInterstitial", TMEInterstitial.class);
        add.setAccessible(true);
        // Adds in argument order, which is the registration order that decides which group member
        // loads first and which interstitial the loader falls back to.
        for (TMEInterstitial ad : ads) {
            add.invoke(advertising, ad);
        }
        return advertising;
    }

    /**
     * Snapshots load counts in argument order so one assertEquals can check several interstitials
     * at once.
     */
    private static List<Integer> loads(FakeAd... ads) {
        List<Integer> loads = new ArrayList<>();
        for (FakeAd ad : ads) {
            loads.add(ad.loads);
        }
        return loads;
    }

    /**
     * Gson reads leniently here, so the tests' settings strings can leave keys and values
     * unquoted.
     */
    private static ServerResponse settings(String json) {
        return new Gson().fromJson(json, ServerResponse.class);
    }

    @Test
    public void showPicksFirstReadyByPriorityWithinRestrictOncePerActionAndClosesTheRest() throws Exception {
        // Provider a starts at priority 1 and gains 10 per show, and b starts at 2 and gains 1.
        // The entry only_c may show only c, and nobody may show only x, which is never added.
        ServerResponse response = settings("{advertising:{providers:[{name:a,priority:{start:1,change:10}},"
                + "{name:b,priority:{start:2,change:1}}],interstitials_on:[{name:only_c,enabled:true,restrict:[c]},"
                + "{name:nobody,enabled:true,restrict:[x]}]}}");
        Global.setServerResponse(response);
        FakeAd a = new FakeAd("a", null), b = new FakeAd("b", null), c = new FakeAd("c", null), d = new FakeAd("d", null);
        TMEAdvertising ads = new TMEAdvertising(recorder, null);
        ads.setAdvertisingData(response.advertising);
        // With this on, a second show for the same action name shows nothing.
        ads.setOnlyOneInterstitialPerAction(true);
        // Added in reverse of priority, so the pick cannot come from insertion order.
        add(ads, c, d, b, a);
        ads.onResume(recorder, null);
        a.adLoaded();
        b.adLoaded();
        c.adLoaded();
        d.fail();

        // Trace: "first" shows a (1); "second" shows b (2 now beats 11); only_c shows c; the
        // repeated "first" and "nobody" show nothing; the call naming d, whose load failed, shows
        // b, and d has been asked to load a second time.
        ads.showInterstitial("first", recorder);
        // a's priority went from 1 to 11, so b (2) now comes first.
        ads.showInterstitial("any", "second", recorder);
        ads.showInterstitial("only_c", recorder);
        ads.showInterstitial("first", recorder);
        ads.showInterstitial("nobody", recorder);
        ads.showInterstitial("d", "third", recorder);
        assertEquals(Arrays.asList("a:first", "b:second", "c:only_c", "b:third"), shows);
        assertEquals(2, d.loads);
        // Two closes arrive, matching the two calls that showed nothing, but only through posts to
        // the main looper, so the count stays 0 until the looper idles.
        assertEquals(0, closes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closes);
    }

    @Test
    public void groupLoadsItsFirstMemberAndTheRestOnceOneIsReadyOrFailed() throws Exception {
        FakeAd x1 = new FakeAd("x1", "x"), x2 = new FakeAd("x2", "x"), y1 = new FakeAd("y1", "y"), y2 = new FakeAd("y2", "y");
        TMEAdvertising ads = add(new TMEAdvertising(recorder, null), x1, x2, y1, y2);
        ads.onResume(recorder, null);
        // On resume only the first member of each group loads: x1 and y1.
        assertEquals(Arrays.asList(1, 0, 1, 0), loads(x1, x2, y1, y2));
        x1.adLoaded();
        // x1 becoming ready starts x2.
        assertEquals(Arrays.asList(1, 1, 1, 0), loads(x1, x2, y1, y2));
        y1.fail();
        // y1 failing starts y2 in the same way, and x1 being loaded makes oneReady true.
        assertEquals(Arrays.asList(1, 1, 1, 1), loads(x1, x2, y1, y2));
        assertTrue(ads.oneReady());

        FakeAd z1 = new FakeAd("z1", null), z2 = new FakeAd("z2", null);
        // With no group, z1 and z2 both load on resume, and allFailed turns true only once both
        // have failed.
        TMEAdvertising failing = add(new TMEAdvertising(recorder, null), z1, z2);
        failing.onResume(recorder, null);
        z1.fail();
        assertFalse(failing.allFailed());
        z2.fail();
        assertTrue(failing.allFailed());
        // Asking for a ready one reloads the failed ones.
        assertFalse(failing.oneReady());
        // Each failed one was loaded a second time, and since they are loading again they no
        // longer count as all failed.
        assertEquals(Arrays.asList(2, 2), loads(z1, z2));
        assertFalse(failing.allFailed());
    }

    @Test
    public void providersLoadOnceTheirSdkIsReadyAndAgainAfterAFailureAlsoOneMetWhilePaused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TMEAdvertising ads = new TMEAdvertising(recorder, activity);
        ads.addInterstitialAdmob("unit");
        TMEInterstitial admob = ads.getInterstitial(0);
        // The admob interstitial keeps its SDK listener in a private field, read here by
        // reflection to report a load failure before onResume.
        Field listener = admob.getClass().getDeclaredField("admobListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(admob)).onAdFailedToLoad(3);
        // A failure met while paused is passed to the callback on resume and leaves the
        // interstitial invalid until load is called again.
        ads.onResume(recorder, activity);
        assertEquals(Arrays.asList("admob"), failed);
        assertEquals("invalid", admob.getState());
        admob.load();
        assertEquals("loading", admob.getState());

        // Asked to load before init success, Supersonic loads once init succeeds.
        TMEAdvertising supersonic = new TMEAdvertising(recorder, activity);
        supersonic.addInterstitialSupersonic("key/placement", null);
        supersonic.onResume(recorder, activity);
        // Idling the main looper runs the posted work; the Supersonic interstitial, asked to load
        // before its SDK was ready, and the reloaded admob are both expected to end up loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded", supersonic.getInterstitial(0).getState());
        assertEquals("loaded", admob.getState());
    }

    @Test
    public void setupRegistersProvidersByAscendingStartSkippingHighAndUnknownOnes() {
        // Turns on MainActivity's static withFacebook switch before setup reads the providers.
        MainActivity.withFacebook = true;
        // Starts sort ascending as facebook-cpm 2, admob 4 and facebook 5; nobody is an unknown
        // name and t-me's start of 1000 is too high, so neither is registered.
        // groupInterstitialsByProvider puts facebook and facebook-cpm in one group.
        ServerResponse response = settings("{groupInterstitialsByProvider:true,advertising:{providers:["
                + "{name:facebook,priority:{start:5}},{name:nobody,priority:{start:0}},{name:t-me,priority:{start:1000}},"
                + "{name:admob,priority:{start:4}},{name:facebook-cpm,priority:{start:2}}]}}");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TMEAdvertising ads = new TMEAdvertising(recorder, activity);
        InterstitialsSetup.initAdvertising(activity, ads, recorder, response);
        List<String> registered = new ArrayList<>();
        for (int i = 0; i < ads.getInterstitalsCount(); i++) {
            registered.add(ads.getInterstitial(i).getName() + ":" + ads.getInterstitial(i).getState());
        }
        // facebook-cpm registered before facebook, so it is the one of their group that loads.
        assertEquals(Arrays.asList("facebook-cpm:loading", "admob:loading", "facebook:invalid"), registered);
    }

    @Test
    public void loaderWaitsForPreferredOpenAdElseFirstReadyOrLoadingAndGoesWhenAllFailed() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the settings have arrived and the start-up loading screen is gone, so
            // later dialog checks see only the loader this test shows.
            AppTestSupport.waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
            TMEAdvertisingCallback own = activity.mTMEAdvertising.mTMEAC;
            // Pauses the activity's original advertising before showLoader replaces it.
            activity.mTMEAdvertising.onPause();

            // The settings' "open" toggle prefers t-me. StartOverridesTask has turned it off since, so once
            // the rule lets the loader stop, the "open" listener closes it at once.
            FakeAd admob = new FakeAd("admob", null), tme = new FakeAd("t-me", null);
            // admob being ready is not enough, because the loader keeps waiting while the
            // preferred t-me is still loading.
            showLoader(activity, own, admob, tme);
            admob.adLoaded();
            assertTrue(activity.loadingScreenDialog.isShowing());
            tme.adLoaded();
            assertFalse(activity.loadingScreenDialog.isShowing());

            tme = new FakeAd("t-me", null);
            FakeAd facebook = new FakeAd("facebook", null);
            admob = new FakeAd("admob", null);
            showLoader(activity, own, tme, facebook, admob);
            // With t-me failed, the loader waits for facebook, the first registered one still
            // loading, even though the later admob is ready.
            tme.fail();
            admob.adLoaded();
            assertTrue(activity.loadingScreenDialog.isShowing());
            facebook.adLoaded();
            assertFalse(activity.loadingScreenDialog.isShowing());

            tme = new FakeAd("t-me", null);
            admob = new FakeAd("admob", null);
            showLoader(activity, own, tme, admob);
            // The loader stays while admob is still loading and goes only once every interstitial
            // has failed.
            tme.fail();
            assertTrue(activity.loadingScreenDialog.isShowing());
            admob.fail();
            assertFalse(activity.loadingScreenDialog.isShowing());
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    /** Puts a fresh loader on screen, waiting on these interstitials with the activity's own callback. */
    private static void showLoader(MainActivity activity, TMEAdvertisingCallback own, TMEInterstitial... ads) throws Exception {
        // Registers in the given order, which decides the loader's fallback, and resumes so that
        // all of them start loading before the new dialog shows.
        activity.mTMEAdvertising = add(new TMEAdvertising(own, activity), ads);
        activity.mTMEAdvertising.onResume(own, activity);
        activity.loadingScreenDialog = new LoadingScreenDialog(activity);
        activity.loadingScreenDialog.show();
    }
}
