/*
 * Robolectric tests of the promoted-theme screens reached from MainActivity: the auto-paging
 * carousel, the top-themes list with its ad row, the screenshot deck, and the buttons that open
 * store pages. Each test starts a stub server, and some restart it with a pattern and a
 * replacement so the served data differs. A loaded MainActivity comes from
 * AppTestSupport.startLoaded. Tests poll with loaded until every child shows a bitmap, and store
 * opens are read from the shadow activity's started intents, often only after the looper idles.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AdChoicesView;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.fragments.MainFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PromotedThemesTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * Registers a package known only by its name, which is enough for a promoted theme to count as
     * installed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Picasso hands its results over after a short delay on the looper clock. */
    private static boolean loaded(ViewGroup parent, int imageId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < parent.getChildCount(); i++) {
            ImageView image = parent.getChildAt(i).findViewById(imageId);
            if (!(image.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the next started activity, checks that it is a VIEW of url, and checks that nothing
     * else was started after it.
     */
    private static void assertStoreOpened(MainActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Fragment visible(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The local APPLY_BUTTON_DISMISS_AD broadcast leads to the top-themes list. Idling lets that
     * screen change happen before the RecyclerView is looked up.
     */
    private static RecyclerView openTopThemes(MainActivity activity) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(BaseConstants.APPLY_BUTTON_DISMISS_AD));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void carouselPagesThroughNotInstalledThemesByItself() {
        // With theme two installed, the carousel holds two pages, so installed themes are left
        // out.
        install("com.example.theme.two");
        MainActivity activity = AppTestSupport.startLoaded(null);
        final AutoScrollViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        AppTestSupport.waitFor(() -> pager.getChildCount() == 2 && loaded(pager, R.id.carousel_image));
        int shown = pager.getCurrentItem();
        // Five seconds of looper time turns to the next page and wraps around: from page 1, (1 +
        // 1) % 2 gives 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals((shown + 1) % 2, pager.getCurrentItem());
    }

    @Test
    public void setBroadcastListsThemesAndFooterOpensMoreApps() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        final RecyclerView list = openTopThemes(activity);
        // Four rows; position 3 is the footer that opens the store search.
        assertEquals(4, list.getAdapter().getItemCount());
        AppTestSupport.waitFor(() -> loaded(list, R.id.image_view));
        // Scrolls so position 3 is bound before its holder is looked up.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertStoreOpened(activity, "market://search?q=keyboard%20theme");
    }

    @Test
    public void adRowBoundAgainKeepsOneAdChoicesIcon() {
        AppTestSupport.stopServer(server);
        // Restarting with promo_3's image replaced by ad turns row 2 into the ad row.
        server = AppTestSupport.startServer("\\{base\\}img/promo_3\\.png", "ad");
        RecyclerView list = openTopThemes(AppTestSupport.startLoaded(null));
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        // Binding the same holder a second time must not add a second AdChoicesView to the rating
        // holder.
        list.getAdapter().bindViewHolder(row, 2);
        ViewGroup holder = row.itemView.findViewById(R.id.rl_rating_holder);
        int icons = 0;
        for (int i = 0; i < holder.getChildCount(); i++) {
            icons += holder.getChildAt(i) instanceof AdChoicesView ? 1 : 0;
        }
        assertEquals(1, icons);
    }

    @Test
    public void balloonsCoverLeftWithTheListGoesWithoutAnInterstitial() {
        AppTestSupport.stopServer(server);
        // With balloons turned on in the served data, a cover dialog appears within two seconds of
        // opening the list, and back closes it within three.
        server = AppTestSupport.startServer("\"balloons\": false", "\"balloons\": true");
        MainActivity activity = AppTestSupport.startLoaded(null);
        openTopThemes(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover.isShowing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(cover.isShowing());
    }

    @Test
    public void tappedThemeShowsItsScreenshotsAndGetThemeOpensItsStorePage() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        // Tapping row 1 opens a deck of three screenshot cards. Get theme opens that theme's store
        // page, and back returns to TopThemesFragment.
        openTopThemes(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ViewGroup deck = activity.findViewById(R.id.swipe_deck);
        assertEquals(3, deck.getChildCount());
        AppTestSupport.waitFor(() -> loaded(deck, R.id.iv_card_image));
        activity.findViewById(R.id.get_theme_button).performClick();
        assertStoreOpened(activity, "market://details?id=com.example.theme.two");

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof TopThemesFragment);
    }

    @Test
    public void dynamicButtonOpensItsStoreUrlAfterTheInterstitial() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        // The interstitial comes first, so nothing has started until the looper idles.
        activity.findViewById(R.id.btn_rate).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertStoreOpened(activity, "market://details?id=com.example.theme.dynamic");
    }

    @Test
    public void moreThemesOpensStoreListingAfterTheInterstitial() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        activity.findViewById(R.id.btn_moreth).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertStoreOpened(activity, "market://search?q=keyboard%20theme");
    }

    @Test
    public void moreThemesWithItsInterstitialOffOpensStoreListingOnceAtOnce() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        // With this interstitial disabled the store opens at once, and it opens again even with no
        // network.
        Global.getInterstitialOnObject("btn_moreth").enabled = false;
        activity.findViewById(R.id.btn_moreth).performClick();
        assertStoreOpened(activity, "market://search?q=keyboard%20theme");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_moreth).performClick();
        assertStoreOpened(activity, "market://search?q=keyboard%20theme");
    }

    @Test
    public void moreThemesWithoutStoreAppOpensStoreWebSearch() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        // Only the web search URL resolves, so the market start fails and the web search is opened
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/search?q=keyboard%20theme";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        activity.findViewById(R.id.btn_moreth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStoreOpened(activity, web);
    }

    @Test
    public void dynamicButtonPreviewsWithItsInterstitialOffAndRatesWithoutAButton() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        // With its interstitial off and a single screenshot set, the dynamic button opens a
        // one-card deck.
        Global.getInterstitialOnObject("btn_dynamic").enabled = false;
        Global.getServerResponse().buttons.get(0).screenshots =
                Collections.singletonList(server.base() + "img/promo_1_shot_1.png");
        activity.findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.swipe_deck)).getChildCount());
        activity.findViewById(R.id.get_theme_button).performClick();
        assertStoreOpened(activity, "market://details?id=com.example.theme.dynamic");

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof MainFragment);
        // Once the promoted app is installed, the same button opens this app's own store page
        // instead.
        install("com.example.theme.dynamic");
        activity.findViewById(R.id.btn_rate).performClick();
        assertStoreOpened(activity, "market://details?id=" + activity.getPackageName());
    }
}
