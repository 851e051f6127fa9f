/*
 * Robolectric tests of the wallpaper screens and the two home-screen widgets, each run against a
 * StubServer started for that test. Screen tests open the wallpaper list with openWallpapers(), or
 * start MainActivity with a WALLPAPER_FULL_RES extra, then move the main looper forward and use
 * loaded() to wait for images. Widget tests create the widget in the AppWidgetManager shadow and
 * build its factory with factory() as a home screen would. host() then turns the factory's
 * RemoteViews into views of the widget's collection, so that taps and flips can be checked.
 * Results are read from toasts, dialogs, the WallpaperManager shadow, started intents and the
 * server log.
 */
package com.solrefen.android.theme.tmekingkeyboard.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewAnimator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.WallpaperResponse;
import com.solrefen.android.theme.tmekingkeyboard.fragments.MainFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.widget.FlipperWallpapersWidget;
import com.solrefen.android.theme.tmekingkeyboard.widget.StackWallpapersWidget;
import com.solrefen.android.theme.tmekingkeyboard.widget.WallpapersWidgetService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * Idling the main looper runs the work that the button click posted, so the wallpaper list
     * exists when the activity is returned.
     */
    private static MainActivity openWallpapers() {
        MainActivity activity = AppTestSupport.startLoaded(null);
        activity.findViewById(R.id.btn_wallpapers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picasso hands its results over after a short delay on the looper clock. */
    private static boolean loaded(View image) {
        // Each call moves the looper clock forward by 100 ms, so repeated calls from waitFor keep
        // time moving until a result is handed over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An image counts as loaded only once its drawable is a BitmapDrawable.
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable;
    }

    /** The widget's factory, made by its service as the home screen would bind it. */
    private RemoteViewsService.RemoteViewsFactory factory(int widgetId, int sender) {
        // The widget id and the sender_information value go into the same intent that both binds
        // the service and asks it for a factory.
        Intent intent = new Intent(app, WallpapersWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("sender_information", sender);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(WallpapersWidgetService.class, intent).create().get().onGetViewFactory(intent);
        // onCreate is called here by hand, as a host does before it asks for a count or views.
        factory.onCreate();
        return factory;
    }

    /**
     * Shows the factory's items in the widget's collection view, as the home screen does; the
     * items are made off the main thread, where the host calls the factory.
     */
    private View[] host(AdapterViewAnimator collection, RemoteViewsService.RemoteViewsFactory factory)
            throws InterruptedException {
        // The count is read once, so later changes in the factory's data do not change how many
        // items are fetched.
        final RemoteViews[] items = new RemoteViews[factory.getCount()];
        final View[] views = new View[items.length];
        // While the worker runs, the main looper is moved forward in 100 ms steps between short
        // joins. This lets any work the factory posts to the main thread and waits for finish; a
        // plain join would not run it.
        Thread thread = new Thread(() -> {
            for (int i = 0; i < items.length; i++) {
                items[i] = factory.getViewAt(i);
                // Each item is marked as a collection child, as a widget host does for items of a
                // collection view.
                items[i].addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            }
        });
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            thread.join(10);
        }
        // Resource 0 is never inflated, because getView is overridden to apply the RemoteViews
        // instead.
        collection.setAdapter(new ArrayAdapter<RemoteViews>(app, 0, items) {
            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // An entry of the returned array stays null until the collection asks for that
                // position.
                views[i] = items[i].apply(app, parent);
                return views[i];
            }
        });
        return views;
    }

    @Test
    public void wallpapersButtonShowsThumbnailGridWithAdRow() {
        final RecyclerView grid = openWallpapers().findViewById(R.id.recycler_view);
        // The grid must have 13 items, with position 8 reporting view type 77777, the ad row.
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals(77777, grid.getAdapter().getItemViewType(8));
        // The first two children must both show a bitmap.
        AppTestSupport.waitFor(() -> loaded(grid.getChildAt(0)) && loaded(grid.getChildAt(1)));
    }

    @Test
    public void equalWallpapersAreOneInASet() {
        String json = "{img_url:'a.png',tmb_url:'a_tmb.png'}";
        Set<WallpaperResponse> set = new HashSet<>(Arrays.asList(
                new Gson().fromJson(json, WallpaperResponse.class), new Gson().fromJson(json, WallpaperResponse.class)));
        assertEquals(1, set.size());
    }

    @Test
    public void tappedThumbnailPreviewSetsTheWallpaper() {
        MainActivity activity = openWallpapers();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Idling runs the transaction that opens the preview.
        shadowOf(Looper.getMainLooper()).idle();
        final View preview = activity.findViewById(R.id.wallpaper_preview_image);
        AppTestSupport.waitFor(() -> loaded(preview));
        activity.findViewById(R.id.wallpaper_preview_set_button).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.wallpaper_preview_done), ShadowToast.getTextOfLatestToast());
        // The WallpaperManager shadow has to hold a system bitmap once the wallpaper has been set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void wallpaperTheServerLacksIsReportedAndNotSet() {
        // Starting with a full-resolution URL opens the preview directly; img/none.png is a path
        // the stub server lacks.
        MainActivity activity = AppTestSupport.startLoaded(new Intent(app, MainActivity.class)
                .putExtra(BaseConstants.WALLPAPER_FULL_RES, server.base() + "img/none.png"));
        activity.findViewById(R.id.wallpaper_preview_set_button).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.wallpaper_preview_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void infoIconBurstsThenOpensWidgetTutorial() {
        MainActivity activity = openWallpapers();
        activity.findViewById(R.id.widgetInfo).performClick();
        // Right after the tap, no MaterialDialog is shown yet (a null dialog also passes this
        // check). The tutorial appears only after the 700 ms on the looper clock.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.msgtxt);
        assertEquals(activity.getString(R.string.app_name), content.getText().toString());
    }

    @Test
    public void stackWidgetFillsFromServerAndTapOpensTheApp() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget returns the new widget's id, and getViewFor returns its inflated layout, in
        // which the stack view is found.
        int id = shadowOf(manager).createWidget(StackWallpapersWidget.class, R.layout.stack_wallpapers_widget);
        AdapterViewAnimator stack = shadowOf(manager).getViewFor(id).findViewById(R.id.id_stack_wallpapers_widget);
        // A factory destroyed before its settings arrive still stores them.
        factory(id, 2).onDestroy();
        // The first factory is already destroyed, so this flag can only have been set by the
        // settings it asked for.
        AppTestSupport.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_settings_json_available", false));
        final RemoteViewsService.RemoteViewsFactory factory = factory(id, 2);
        // The second factory may fill after it is created, so the test waits for a nonzero count
        // before it checks the exact number, 12.
        AppTestSupport.waitFor(() -> factory.getCount() > 0);
        assertEquals(12, factory.getCount());
        View[] items = host(stack, factory);
        assertTrue(loaded(items[1]));

        // The listener is invoked directly for position 1. In the server's data this item's
        // full-resolution image is wp_2_full.png.
        stack.getOnItemClickListener().onItemClick(stack, items[1], 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.base() + "img/wp_2_full.png", started.getStringExtra(BaseConstants.WALLPAPER_FULL_RES));
    }

    @Test
    public void flipperWidgetFillsOfflineFromStoredSettingsAndFlips() throws Exception {
        // The server's data file is read from disk, and {base} is replaced with this server's base
        // URL so that image links point at it.
        String settings = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings-5043.json")),
                StandardCharsets.UTF_8).replace("{base}", server.base());
        // commit, not apply, writes the settings before the factory reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("settings_json", settings)
                .putBoolean("is_settings_json_available", true).commit();
        // No active network, so the factory can only fill from the stored settings; the empty
        // server log below shows it sent nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(FlipperWallpapersWidget.class, R.layout.flipper_wallpapers_widget);
        View widget = shadowOf(manager).getViewFor(id);
        AdapterViewAnimator flipper = widget.findViewById(R.id.id_flipperview_wallpapers_widget);
        RemoteViewsService.RemoteViewsFactory factory = factory(id, 1);
        assertEquals(12, factory.getCount());
        assertTrue(server.log().isEmpty());
        host(flipper, factory);
        // A second flipper does not take over the first one's vote buttons.
        shadowOf(manager).createWidget(FlipperWallpapersWidget.class, R.layout.flipper_wallpapers_widget);

        // down_vote moves the flipper forward to child 1, and up_vote moves it back to child 0.
        widget.findViewById(R.id.down_vote).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, flipper.getDisplayedChild());
        widget.findViewById(R.id.up_vote).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void widgetTapStartGoesStraightToThePreview() {
        String url = server.base() + "img/wp_3_full.png";
        MainActivity activity = AppTestSupport.startLoaded(new Intent(app, MainActivity.class).putExtra(BaseConstants.WALLPAPER_FULL_RES, url));
        // The preview fragment is found by its tag right after the start, with no tap.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BaseConstants.WALLPAPERS_PREVIEW_FRAGMENT_TAG));
        final View preview = activity.findViewById(R.id.wallpaper_preview_image);
        AppTestSupport.waitFor(() -> loaded(preview));

        // The first back press leaves the preview for MainFragment.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        // A second back press still leaves MainFragment in place, with the view pager on page 0.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
