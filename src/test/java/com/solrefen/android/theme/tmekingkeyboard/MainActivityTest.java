/*
 * Drives MainActivity against a local stub server. setUp starts a fresh server, which also resets
 * the app's singletons and points the tme.server property at it, and tearDown stops it. Tests
 * launch the activity and pump the main looper through AppTestSupport.waitFor. They then check
 * views, started intents, shown dialogs and the interstitial actions collected by recordShows. Two
 * tests first hold the server's request thread with an unfinished upload, so the start pauses
 * right after the settings arrive.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solrefen.android.theme.tmekingkeyboard.fragments.WallpapersFragment;
import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushConsts;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;
import com.supersonic.mediationsdk.logger.SupersonicError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void startShowsWelcomePageBuiltFromServerSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
        // The server log is the failure message, so a wrong first request shows every logged
        // request.
        assertTrue(server.log().toString(), server.log().get(0).contains("/api/theme/settings") && server.log().get(0).contains("t=5043"));
        TextView dynamic = activity.findViewById(R.id.btn_rate);
        // This label comes from the stub settings, so a match shows the page was built from the
        // server's answer.
        assertEquals("Stub Dynamic Theme", dynamic.getText().toString());
        assertFalse(activity.loadingScreenDialog.isShowing());
    }

    @Test
    public void offlineStartUsesDefaultSettingsAndWifiChoiceRestartsOnceConnected() {
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the server stopped and no active network, the start has to fall back to default
        // settings.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = AppTestSupport.startLoaded(null);
        assertEquals("Our #1 Keyboard", ((TextView) activity.findViewById(R.id.btn_rate)).getText().toString());

        MaterialDialog dialog = dialogWithMessage(activity, R.string.check_internet_connection);
        // The negative button of the connection dialog must open the Wi-Fi picker.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        AppTestSupport.waitFor(() -> true);
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.waitFor(() -> true);
        // A connectivity broadcast while still disconnected must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.waitFor(() -> true);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the flags makes any extra flag fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }

    @Test
    public void offlineStartPrefersSettingsStoredByEarlierStart() {
        AppTestSupport.startLoaded(null);
        server.stop();
        // resetAppState clears only static fields, so the offline start can get the stub label
        // only from what the first launch stored.
        AppTestSupport.resetAppState();
        MainActivity offline = AppTestSupport.startLoaded(null);
        assertEquals("Stub Dynamic Theme", ((TextView) offline.findViewById(R.id.btn_rate)).getText().toString());
    }

    @Test
    public void backGoesBackAPageThenAsksToExitWhileThemeNotApplied() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // On page 1, back moves to page 0 and leaves the activity running.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // On page 0 with the theme not applied, back asks before exiting, and confirming finishes
        // the activity.
        dialogWithMessage(activity, R.string.exit_ask).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.waitFor(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnFirstPageWithThemeAppliedLeavesWithoutDisabledExitAd() {
        // The theme is marked applied before launch, so back finishes at once and no interstitial
        // is recorded.
        ApplyUtils.notifyIsApplied(RuntimeEnvironment.getApplication());
        MainActivity activity = AppTestSupport.startLoaded(null);
        List<String> shown = AppTestSupport.recordShows(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Collections.emptyList(), shown);
    }

    @Test
    public void giftShowsCoverThenGiftInterstitial() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        List<String> shown = AppTestSupport.recordShows(activity);
        activity.findViewById(R.id.btn_gift).performClick();
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover instanceof ShuffleCoverDialog && cover.isShowing());

        // Advancing the looper's clock 3 s must close the cover and show exactly one interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(cover.isShowing());
        assertEquals(Collections.singletonList("click_button_gift"), shown);
    }

    @Test
    public void loaderWaitsForOpenAdThenAdsFollowSettings() throws Exception {
        // The held upload blocks the server, so releaseUntilSettings stops with the loader still
        // up and recordShows is registered before the open ad shows.
        Socket upload = AppTestSupport.holdServer(server);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.releaseUntilSettings(upload, activity);
        assertTrue(activity.loadingScreenDialog.isShowing());
        List<String> shown = AppTestSupport.recordShows(activity);
        AppTestSupport.waitFor(() -> !activity.loadingScreenDialog.isShowing());
        // The loader went away only after the open interstitial was shown.
        assertEquals(Collections.singletonList("open"), shown);
        upload.close();

        // On the first page there is one banner and the native card is visible.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerLayoutOnMainAcitivity)).getChildCount());
        View nativeCard = activity.findViewById(R.id.adCardViewOnMainActivity);
        assertEquals(View.VISIBLE, nativeCard.getVisibility());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving to page 1 shows a second interstitial and hides the native card.
        assertEquals(Arrays.asList("open", "ut_swype_to_menu"), shown);
        assertEquals(View.GONE, nativeCard.getVisibility());
    }

    @Test
    public void anotherScreenOpensAboveTheMainScreenAndBackShowsItAsItWas() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        ViewPager carousel = activity.findViewById(R.id.pager);
        activity.findViewById(R.id.btn_wallpapers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wallpapers button opens its fragment in the container above the main screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WallpapersFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the same pager instance is still there, so the main screen was kept rather
        // than rebuilt, and its page, ad and carousel counts are unchanged.
        assertSame(pager, activity.findViewById(R.id.view_pager));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerLayoutOnMainAcitivity)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
        assertEquals(3, carousel.getAdapter().getCount());
        int page = carousel.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // The carousel still advances on its own: 5 s of looper time moves it one page, wrapping
        // from 2 to 0.
        assertEquals((page + 1) % 3, carousel.getCurrentItem());
    }

    @Test
    public void loaderGoesOnceTheSettingsAreInWhenTheyListNoAdProvider() {
        server.stop();
        // The dotall, non-greedy pattern swaps the whole providers array for an empty one.
        // startLoaded would throw after its 10 s wait if the loader never closed.
        server = AppTestSupport.startServer("(?s)\"providers\": \\[.*?\\],", "\"providers\": [],");
        MainActivity activity = AppTestSupport.startLoaded(null);
        assertEquals(0, activity.mTMEAdvertising.getInterstitalsCount());
    }

    @Test
    public void notificationStartWhoseVideoFailsToInitGoesOnAsAPlainStart() throws Exception {
        Socket upload = AppTestSupport.holdServer(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(HyperpushConsts.HYPERPUSH_TYPE, HyperpushConsts.TYPE_WALLPAPERS);
        // Only created here, so the video listener can be swapped before start runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).create();
        final MainActivity activity = controller.get();
        // This listener turns every init success into an init failure and ignores availability
        // changes.
        activity.mSupersonic.setRewardedVideoListener(new RewardedVideoHandler(activity) {
            @Override
            public void onRewardedVideoInitSuccess() {
                onRewardedVideoInitFail(new SupersonicError(1, "no fill"));
            }

            @Override
            public void onVideoAvailabilityChanged(boolean available) {
            }
        });
        controller.start().postCreate(null).resume().visible();
        AppTestSupport.releaseUntilSettings(upload, activity);
        List<String> shown = AppTestSupport.recordShows(activity);
        // The notification start must go on as a plain start: wallpapers shown, loader gone, only
        // the open interstitial, and no reward dialog.
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WallpapersFragment);
        assertFalse(activity.loadingScreenDialog.isShowing());
        assertEquals(Collections.singletonList("open"), shown);
        assertNull(activity.rewardDialog);
        upload.close();
    }

    private static MaterialDialog dialogWithMessage(MainActivity activity, int message) {
        // Goes through every dialog shown so far and returns the first showing MaterialDialog
        // whose content equals the string; if there is none, the test fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof MaterialDialog
                    && ((MaterialDialog) dialog).getContentView().getText().toString().equals(activity.getString(message))) {
                return (MaterialDialog) dialog;
            }
        }
        throw new AssertionError("no dialog showing " + activity.getString(message));
    }
}
