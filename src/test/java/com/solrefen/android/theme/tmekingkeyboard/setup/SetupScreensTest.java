/*
 * Robolectric tests of the setup screens. DownloadActivity sends the user to the store or on to
 * activation, ActivateActivity applies the theme to the keyboard app through its content provider,
 * and TestKeyboardActivity shows the keyboard with a banner. Before each test, app state is reset
 * and a fresh KeyboardThemeProvider is registered under the KEYBOARD authority, so the applied
 * theme can be read back with lastTheme. keyboard(...) from ApplyThemeTest sets up the keyboard
 * app, and settings() loads the stub server's settings into Global. Started activities, dialogs,
 * toasts, services and notifications are read through Robolectric shadows.
 */
package com.solrefen.android.theme.tmekingkeyboard.setup;

import static com.solrefen.android.theme.tmekingkeyboard.apply.ApplyThemeTest.KEYBOARD;
import static com.solrefen.android.theme.tmekingkeyboard.apply.ApplyThemeTest.THEME;
import static com.solrefen.android.theme.tmekingkeyboard.apply.ApplyThemeTest.keyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.redraw.keyboard.KeyboardThemeProvider;
import com.solrefen.android.theme.tmekingkeyboard.ActivateActivity;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.BaseDownloadActivity;
import com.solrefen.android.theme.tmekingkeyboard.DownloadActivity;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.TestKeyboardActivity;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.services.ActivateNotificationService;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

    /**
     * The store link the download buttons must open, carrying the stub's referrer.
     */
    private static final String INSTALL_URL = "market://details?id=com.redraw.keyboard&referrer=utm_source%3Dstub";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.resetAppState();
        KeyboardThemeProvider.reset();
        // create(KEYBOARD) registers the provider under that authority, the one the apply step
        // writes to.
        Robolectric.buildContentProvider(KeyboardThemeProvider.class).create(KEYBOARD);
    }

    /** The stub server's settings, as MainActivity leaves them. */
    private static void settings() throws Exception {
        // The path is relative, so it resolves against the test run's working directory.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings-5043.json")), StandardCharsets.UTF_8);
        Global.setServerResponse(new Gson().fromJson(json, ServerResponse.class));
    }

    /**
     * Text in the content view of the most recent MaterialDialog.
     */
    private static String dialogMessage() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Each call removes the next started activity from the shadow's queue, so a later call sees
     * the following start, or null if there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String startedClass(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void downloadScreenNamesKeyboardAndOpensStoreOrActivation() throws Exception {
        settings();
        DownloadActivity download = Robolectric.setupActivity(DownloadActivity.class);
        // The download text ends with the keyboard's name taken from the settings.
        assertTrue(((TextView) download.findViewById(R.id.text_download)).getText().toString().endsWith("Redraw Keyboard"));
        // The Play Store button opens the market URL inside the Play Store app.
        click(download, R.id.btn_play_store);
        Intent store = next(download);
        assertEquals(INSTALL_URL, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // Before keyboard(...) sets up the keyboard, activate shows the get-keyboard dialog, and
        // its positive button leads to the same store link.
        click(download, R.id.btn_activate);
        assertEquals(download.getString(R.string.dialog_get_message), dialogMessage());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // That start only shows up once the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(INSTALL_URL, next(download).getDataString());

        // With the keyboard set up, activate goes straight to ActivateActivity and finishes the
        // download screen.
        keyboard(false, false);
        click(download, R.id.btn_activate);
        assertEquals(ActivateActivity.class.getName(), startedClass(download));
        assertTrue(download.isFinishing());
    }

    @Test
    public void downloadButtonsFallBackToWebStoreAndNeedConnection() throws Exception {
        settings();
        // checkActivities makes starts fail for intents nothing resolves. The market URL then has
        // no handler, and the web URL registered below is the only one that resolves.
        shadowOf(app).checkActivities(true);
        String web = INSTALL_URL.replace("market://", "https://play.google.com/store/apps/");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        DownloadActivity download = Robolectric.setupActivity(DownloadActivity.class);
        click(download, R.id.btn_keyboard_download);
        assertEquals(web, next(download).getDataString());

        // With a null active network, each of the three buttons shows the no-internet dialog
        // instead of starting anything.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        keyboard(false, false);
        for (int id : new int[] {R.id.btn_play_store, R.id.btn_activate, R.id.btn_keyboard_download}) {
            // Reset so that each pass reads the dialog opened by its own click.
            ShadowDialog.reset();
            click(download, id);
            assertEquals(download.getString(R.string.dialog_no_internet_message), dialogMessage());
        }
        assertNull(next(download));
    }

    @Test
    public void installBroadcastBringsDownloadScreenBackIntoActivation() {
        // The screen reacts to a broadcast whose action is the app's package name by starting an
        // intent with REQUIRED_APP_INSTALLED. A DownloadActivity built from that intent moves on
        // to ActivateActivity.
        DownloadActivity download = Robolectric.setupActivity(DownloadActivity.class);
        keyboard(false, false);
        download.sendBroadcast(new Intent(download.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = next(download);
        assertTrue(back.getBooleanExtra(BaseDownloadActivity.REQUIRED_APP_INSTALLED, false));
        DownloadActivity again = Robolectric.buildActivity(DownloadActivity.class, back).setup().get();
        assertEquals(ActivateActivity.class.getName(), startedClass(again));
    }

    @Test
    public void activateAppliesThemeOpensTestKeyboardAndRemindsToRateOnce() {
        // With the keyboard ready, apply writes THEME to the provider, opens TestKeyboardActivity
        // and posts the rate notification.
        keyboard(true, true);
        ActivateActivity activate = Robolectric.setupActivity(ActivateActivity.class);
        click(activate, R.id.btn_apply_no_internet);
        assertEquals(THEME, KeyboardThemeProvider.lastTheme(KEYBOARD));
        assertEquals(TestKeyboardActivity.class.getName(), startedClass(activate));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.rate_notification_title),
                shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
        assertTrue(ApplyUtils.isThemeActivated(app));
        // Notifications are cleared before the second apply so that any repeat of the rate
        // reminder would be counted.
        nm.cancelAll();
        click(activate, R.id.btn_apply_no_internet);
        assertEquals("rate reminder posted once", 0, shadowOf(nm).getAllNotifications().size());

        // An applied theme stops the activation reminder.
        Robolectric.buildActivity(DownloadActivity.class).setup().pause();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void refusedApplyOpensKeyboardThemeScreenElseToast() {
        keyboard(true, true);
        // The refusing provider takes over the KEYBOARD authority from the one registered in
        // setUp, so inserts now throw.
        Robolectric.buildContentProvider(RefusingProvider.class).create(KEYBOARD);
        ActivateActivity activate = Robolectric.setupActivity(ActivateActivity.class);
        click(activate, R.id.btn_apply_no_internet);
        // On refusal, the app opens the keyboard's own theme screen and passes the theme name as
        // the template extra.
        Intent own = next(activate);
        assertEquals(KEYBOARD, own.getComponent().getPackageName());
        assertEquals(THEME, own.getStringExtra("template"));

        // With unresolved starts failing, that fallback has no target, so a toast saying the
        // required app is missing appears instead.
        shadowOf(app).checkActivities(true);
        click(activate, R.id.btn_apply_no_internet);
        assertEquals(activate.getString(R.string.cannot_found_required_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testKeyboardShowsKeyboardAndBannerAndOpensGoFont() {
        TestKeyboardActivity test = Robolectric.setupActivity(TestKeyboardActivity.class);
        // Advances the looper 200 ms before checking that the soft keyboard is visible and that
        // the Facebook banner is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf((InputMethodManager) test.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        LinearLayout banner = test.findViewById(R.id.test_keyboard_banner_layout);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // The open-app button starts MainActivity with hyper_type set to gofont.
        click(test, R.id.btn_test_keyboard_open_app);
        Intent main = next(test);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("gofont", main.getStringExtra("hyper_type"));
    }

    @Test
    public void facebookBannerErrorFallsBackToAdMobOnlyWhenSettingsEnableIt() throws Exception {
        // Without server settings, the Facebook error leaves the Facebook banner as the only
        // child.
        LinearLayout off = bannerAfterFacebookError();
        assertTrue(off.getChildCount() == 1 && off.getChildAt(0) instanceof com.facebook.ads.AdView);
        // Once the stub settings are loaded, the same error puts an AdMob AdView in first place.
        settings();
        assertTrue(bannerAfterFacebookError().getChildAt(0) instanceof AdView);
    }

    /**
     * Reaches the Facebook AdView's private listener by reflection and reports a no-fill error to
     * it, code 1001. It then idles the looper so the fallback can run.
     */
    private static LinearLayout bannerAfterFacebookError() throws Exception {
        TestKeyboardActivity test = Robolectric.setupActivity(TestKeyboardActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        LinearLayout banner = test.findViewById(R.id.test_keyboard_banner_layout);
        com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) banner.getChildAt(0);
        Field listener = com.facebook.ads.AdView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((com.facebook.ads.AdListener) listener.get(facebook)).onError(facebook, new com.facebook.ads.AdError(1001, "No fill"));
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void leavingDownloadScreenPostsActivationReminderOnce() {
        // Pausing the download screen starts ActivateNotificationService, and running its start
        // command posts one activation notification.
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        controller.pause();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ActivateNotificationService.class.getName(), service.getComponent().getClassName());
        // The shadow only records the service start, so the service is built and started here by
        // hand.
        Robolectric.buildService(ActivateNotificationService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals(app.getString(R.string.activate_notification_title),
                shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        // A second pause starts no service, so the reminder comes only once.
        controller.resume().pause();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** A keyboard app whose provider refuses the theme. */
    public static class RefusingProvider extends KeyboardThemeProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert fails whatever the uri or values, which is how the apply step meets a
            // refusal.
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }
}
