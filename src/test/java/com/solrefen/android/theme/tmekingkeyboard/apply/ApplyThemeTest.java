/*
 * Tests MainActivity's apply button against a KeyboardThemeProvider registered under the
 * keyboard's package authority, which records the last theme it was handed. keyboard() sets the
 * keyboard's install, enabled and selected state through Robolectric shadows. startMain waits for
 * the server settings and the start-up loader, and clickApply clicks and then runs 100 ms of
 * main-looper work. Each test checks one apply path (ready, its interstitial off, offline,
 * keyboard missing, not enabled, not selected) by what reached the provider, which screen started,
 * which dialog or toast showed and whether ApplyUtils reports the theme activated.
 */
package com.solrefen.android.theme.tmekingkeyboard.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.redraw.keyboard.KeyboardThemeProvider;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.DownloadActivity;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.store.TopThemesFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.KeyboardEnabledObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {

    /**
     * Package name of the keyboard, used as the provider's authority and as the input method's
     * package.
     */
    public static final String KEYBOARD = "com.redraw.keyboard";
    /**
     * This app's package, which is the theme name the provider should record.
     */
    public static final String THEME = "com.solrefen.android.theme.tmekingkeyboard";

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // The recorded theme lives in the provider class, so it is cleared before each test to
        // keep one test's apply from showing in the next.
        KeyboardThemeProvider.reset();
        Robolectric.buildContentProvider(KeyboardThemeProvider.class).create(KEYBOARD);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Marks the keyboard stand-in installed and, as asked, enabled and selected. */
    public static void keyboard(boolean enabled, boolean selected) {
        // The package is installed on every call; passing false for enabled or selected leaves
        // that state as it was rather than clearing it.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = KEYBOARD;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = KEYBOARD;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (enabled) {
            shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                    Collections.singletonList(new InputMethodInfo(KEYBOARD, KEYBOARD + ".Ime", "Keyboard", null)));
        }
        if (selected) {
            // The setting holds the input method's component as package/class, pointing at the
            // enabled keyboard entry.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, KEYBOARD + "/.Ime");
        }
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits for both the settings and the closed loading screen, then drops the activities
        // started during launch so getNextStartedActivity sees only what the apply starts.
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
        shadowOf(activity).clearNextStartedActivities();
    }

    private void clickApply() {
        activity.findViewById(R.id.btn_apply_theme).performClick();
        // Runs only tasks due within 100 ms of the click, leaving later delayed work for the test
        // to release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void applyHandsThemeToKeyboardThenShowsActivatedAfterInterstitial() {
        keyboard(true, true);
        startMain();
        // The loading indicator animates for ever; paused frames keep idle() from running the clock on.
        ShadowChoreographer.setPaused(true);
        clickApply();
        assertEquals(THEME, KeyboardThemeProvider.lastTheme(KEYBOARD));
        View activated = activity.findViewById(R.id.activited_text);
        assertNotNull("btn_set interstitial closed, top themes shown", activated);
        assertEquals(View.INVISIBLE, activated.getVisibility());
        // Advancing the clock 2 s lets the delayed reveal of the activated text run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activated.getVisibility());
        assertTrue(ApplyUtils.isThemeActivated(activity));
    }

    @Test
    public void applyWithItsInterstitialOffGoesStraightOnToTheThemesList() {
        keyboard(true, true);
        startMain();
        // Switches off the btn_set entry in the settings held by Global, so the apply path has no
        // interstitial to show.
        Global.getInterstitialOnObject("btn_set").enabled = false;
        List<String> shown = AppTestSupport.recordShows(activity);
        ShadowChoreographer.setPaused(true);
        clickApply();
        assertEquals(Collections.emptyList(), shown);
        // The themes list is in place right after the click, without waiting on any ad.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TopThemesFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ApplyUtils.isThemeActivated(activity));
    }

    @Test
    public void offlineApplyShowsSuccessDialogAndCountsAsApplied() {
        keyboard(true, true);
        startMain();
        // With no active network the apply takes its offline path.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickApply();
        assertEquals(THEME, KeyboardThemeProvider.lastTheme(KEYBOARD));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.theme_applied_notice), ShadowToast.getTextOfLatestToast());
        assertTrue(ApplyUtils.isThemeActivated(activity));
    }

    @Test
    public void keyboardMissingOpensDownloadScreen() {
        // keyboard() is not called here, so the keyboard package is absent.
        startMain();
        clickApply();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(KeyboardThemeProvider.lastTheme(KEYBOARD));
    }

    @Test
    public void keyboardNotEnabledOpensSettingsAndObserverResumesApply() {
        keyboard(false, false);
        startMain();
        clickApply();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The apply has left a content observer on secure settings to notice when the keyboard
        // gets enabled.
        assertFalse(shadowOf(activity.getContentResolver()).getContentObservers(Settings.Secure.CONTENT_URI).isEmpty());

        keyboard(true, true);
        // Notifying a change to enabled_input_methods triggers the observer, which starts an
        // intent carrying OBSERVER_MAIN and unregisters itself.
        activity.getContentResolver().notifyChange(Uri.withAppendedPath(Settings.Secure.CONTENT_URI, "enabled_input_methods"), null);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertTrue(back.getBooleanExtra(KeyboardEnabledObserver.OBSERVER_MAIN, false));
        assertTrue(shadowOf(activity.getContentResolver()).getContentObservers(Settings.Secure.CONTENT_URI).isEmpty());
        // Delivering that intent to the activity as a new intent completes the apply.
        controller.newIntent(back);
        assertEquals(THEME, KeyboardThemeProvider.lastTheme(KEYBOARD));
    }

    @Test
    public void keyboardNotSelectedOpensPickerAndAppliesOncePicked() {
        keyboard(true, false);
        startMain();
        clickApply();
        assertNull(KeyboardThemeProvider.lastTheme(KEYBOARD));
        // Regaining focus while another keyboard is still selected must not apply.
        activity.onWindowFocusChanged(true);
        assertNull("picker closed on another keyboard", KeyboardThemeProvider.lastTheme(KEYBOARD));

        keyboard(true, true);
        // Once the keyboard is the selected one, the next focus gain applies the theme.
        activity.onWindowFocusChanged(true);
        assertEquals(THEME, KeyboardThemeProvider.lastTheme(KEYBOARD));
    }
}
