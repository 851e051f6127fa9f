/*
 * Tests MainFragment's page pager when the settings name GO Keyboard as the keyboard to apply to.
 * setUp serves apply_to_package as the GO package, installs that package and lists it as the only
 * enabled input method, and each test selects it. One test starts with the keyboard ready and
 * checks the five pages, the results their buttons ask GO for, the interstitial after a result and
 * the carousel's view event. The other checks that the first apply inserts three custom pages
 * after the welcome page, with one ad and two hints.
 */
package com.solrefen.android.theme.tmekingkeyboard.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.Experiment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.MainFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.ApiGoForTheme;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoKeyboardPagesTest {

    private static final String GO = BaseConstants.GO_KEYBOARD_PACKAGE_NAME;
    /**
     * The five page class names as List.toString writes them, in pager order.
     */
    private static final String FIVE_PAGES = "[WelcomePage, CustomFontPage, CustomSoundPage, CustomBackgroundPage, ApplyThemePage]";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // The server's settings name the GO package instead of com.redraw.keyboard as
        // apply_to_package.
        server = AppTestSupport.startServer("\"apply_to_package\": \"com.redraw.keyboard\"", "\"apply_to_package\": \"" + GO + "\"");

        app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = GO;
        info.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(info);
        // GO is the one enabled input method, so only its selection is left to each test.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(GO, GO + ".Ime", "GO Keyboard", null)));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private void selectGoKeyboard() {
        // Selects GO's input method, written as package/class.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, GO + "/.Ime");
    }

    private static MainFragment main(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(BaseConstants.MAIN_FRAGMENT_TAG);
    }

    /**
     * Simple class names of the pages in order, joined by List.toString for comparison with
     * FIVE_PAGES.
     */
    private static String pageTypes(MainActivity activity) {
        List<String> types = new ArrayList<>();
        for (Fragment page : main(activity).pages) {
            types.add(page.getClass().getSimpleName());
        }
        return types.toString();
    }

    @Test
    public void readyGoKeyboardGetsFivePagesWhoseButtonsOpenItForResult() {
        selectGoKeyboard();
        AppTestSupport.startLoaded(null); // the pager is built before the settings arrive: the second start knows the keyboard
        final MainActivity activity = AppTestSupport.startLoaded(null);
        assertEquals(FIVE_PAGES, pageTypes(activity));
        String[] flags = {"gofont", "gosound", "gobackground"};
        ShadowActivity.IntentForResult opened = null;
        // Pages 1 to 3 each start GO for result with consecutive request codes from
        // GO_REQUEST_FONT and set their own flag in the hyperpush_clicked preferences; idling
        // after each page change lets the page build its view before the click.
        for (int i = 0; i < 3; i++) {
            main(activity).viewPager.setCurrentItem(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            main(activity).pages.get(i + 1).getView().findViewById(R.id.afk_open_settings).performClick();
            opened = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(GO, opened.intent.getPackage());
            assertEquals(Utils.GO_REQUEST_FONT + i, opened.requestCode);
            assertTrue(app.getSharedPreferences("hyperpush_clicked", 0).getBoolean(flags[i], false));
        }

        AppTestSupport.waitFor(() -> activity.mTMEAdvertising.noneShown() && activity.mTMEAdvertising.oneReady());
        // With no interstitial shown yet and one ready, returning RESULT_OK for the last page's
        // request shows one, and the page list stays the same.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertFalse(activity.mTMEAdvertising.noneShown());
        assertEquals(FIVE_PAGES, pageTypes(activity));

        // The apply page's carousel, made anew after the pager dropped its view, still tracks its cover.
        for (int page : new int[]{4, 1, 4}) {
            main(activity).viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A carousel_cover experiment with variant 5 is set, so moving the carousel to page 1 must
        // report a view for that variant to the server.
        Experiments.getInstance().setExperiments(Arrays.asList(new Gson().fromJson(
                "{type:carousel_cover,variant_id:5,attributes:[{meta:package_name,value:com.example.theme.two}]}", Experiment.class)));
        ViewPager carousel = activity.findViewById(R.id.pager);
        carousel.setCurrentItem(0, false);
        carousel.setCurrentItem(1, false);
        AppTestSupport.waitFor(() -> server.log().contains("GET /experiments/event?a=view&v=5"));
    }

    @Test
    public void firstApplyInsertsThePagesAfterWelcomeAndShowsTheFontHints() {
        selectGoKeyboard();
        final MainActivity activity = AppTestSupport.startLoaded(null);
        // The first start has only two pages; the test moves to page 1 and clicks applyThemePage's
        // button.
        assertEquals(2, main(activity).pages.size());
        main(activity).viewPager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> activity.mTMEAdvertising.noneShown() && activity.mTMEAdvertising.oneReady());
        List<String> shown = AppTestSupport.recordShows(activity);
        main(activity).applyThemePage.getView().findViewById(R.id.btn_apply_theme).performClick();
        assertEquals("one swipe ad for the three inserts", Collections.singletonList("ut_swype_to_menu"), shown);

        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(GO, apply.getPackage());
        // The apply intent targets GO and names this app's package as the theme.
        assertEquals(activity.getPackageName(), apply.getStringExtra(ApiGoForTheme.EXTRA_THEME_PACKAGE));
        assertEquals(FIVE_PAGES, pageTypes(activity));
        // The three pages go in after the welcome page, and the pager stands on the first inserted
        // one at index 1.
        assertEquals(1, main(activity).viewPager.getCurrentItem());
        // A custom-view toast carries the scroll hint, while the activity's top toast carries the
        // system-fonts hint.
        TextView scroll = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.go_scroll_message), scroll.getText().toString());
        TextView top = activity.topToast.findViewById(R.id.topTextView);
        assertEquals(activity.getString(R.string.remove_system_fonts), top.getText().toString());
    }
}
