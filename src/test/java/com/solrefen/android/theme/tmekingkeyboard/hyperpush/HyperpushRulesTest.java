/*
 * Robolectric tests of how HyperpushHandler.getBestItem picks one push item from a parsed server
 * list. Each test builds a HyperpushResponse from inline JSON through pushes, then changes device
 * state and checks the id that best returns after each change. The state includes installed
 * packages in the shadow package manager, the applied and current keyboard in default preferences
 * and secure settings, and clicked types in the hyperpush_clicked preferences. setUp calls
 * AppTestSupport.resetAppState before taking the handler singleton, so each test starts from that
 * helper's state.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.api.response.HyperpushResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HyperpushRulesTest {

    private static final String GO = "com.jb.emoji.gokeyboard";
    private static final String OTHER = "com.redraw.keyboard";
    private Application app;
    private HyperpushHandler handler;

    @Before
    public void setUp() {
        AppTestSupport.resetAppState();
        app = RuntimeEnvironment.getApplication();
        handler = HyperpushHandler.getInst(app);
    }

    /**
     * Wraps comma-separated item objects in a list field; Gson parses leniently here, so unquoted
     * keys and values such as {id:font} read as strings.
     */
    private static HyperpushResponse pushes(String items) {
        return new Gson().fromJson("{list:[" + items + "]}", HyperpushResponse.class);
    }

    /**
     * Reduces the chosen item to its id, or null when getBestItem finds nothing, so assertions
     * compare plain strings.
     */
    private String best(HyperpushResponse res) {
        HyperpushItem item = handler.getBestItem(res);
        return item == null ? null : item.id;
    }

    /**
     * Registers a package that carries only its name, in both the PackageInfo and its
     * ApplicationInfo.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * applyTo goes under apply_to_package in default preferences, while current becomes the system
     * default input method as a component string such as com.redraw.keyboard/.Ime, so the two can
     * disagree.
     */
    private void setKeyboard(String applyTo, String current) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("apply_to_package", applyTo).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, current + "/.Ime");
    }

    @Test
    public void goCustomizationNeedsGoKeyboardAppliedInstalledAndCurrent() {
        // A single gofont item with a far-off expiration, so expiry never decides these outcomes.
        HyperpushResponse res = pushes("{id:font,type:gofont,expiration:'2099-12-31'}");
        // Both keyboards stay enabled throughout; only installation, the applied package and the
        // current method change below.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Arrays.asList(
                new InputMethodInfo(GO, GO + ".Ime", "GO", null), new InputMethodInfo(OTHER, OTHER + ".Ime", "Other", null)));
        setKeyboard(GO, GO);
        // GO is applied and current but not installed, so nothing is chosen.
        assertNull(best(res));
        install(GO);
        // Once GO is installed, all three conditions hold and the item is chosen.
        assertEquals("font", best(res));
        // Installed and applied, but another keyboard is current: rejected.
        setKeyboard(GO, OTHER);
        assertNull(best(res));
        // Another keyboard, itself enabled and current, is not enough.
        setKeyboard(OTHER, OTHER);
        assertNull(best(res));
    }

    @Test
    public void firstItemInListOrderThatIsNotInstalledOrOfAClickedType() {
        // Five items in list order. installA names its package through package_name and installB
        // through check_packages, and two items share the wallpapers type.
        HyperpushResponse res = pushes("{id:installA,type:install,expiration:'2099-12-31',package_name:p.one},"
                + "{id:installB,type:install,expiration:'2099-12-31',check_packages:[p.two]},"
                + "{id:wallpapers,type:wallpapers,expiration:'2099-12-31'},{id:themes,type:themes,expiration:'2099-12-31'},"
                + "{id:wallpapers2,type:wallpapers,expiration:'2099-12-31'}");
        assertEquals("installA", best(res));
        // Installing an item's package skips that item, and the next one in list order wins.
        install("p.one");
        assertEquals("installB", best(res));
        install("p.two");
        assertEquals("wallpapers", best(res));
        // Clicks are stored per type, so marking wallpapers also rules out wallpapers2 at the end
        // of the list.
        app.getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).edit().putBoolean("wallpapers", true).commit();
        assertEquals("themes", best(res));
        app.getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).edit().putBoolean("themes", true).commit();
        // Every item is now either installed or of a clicked type.
        assertNull(best(res));
    }
}
