/*
 * Static helpers with no shared state: network and package checks, store and GO keyboard launches,
 * and reading the server settings JSON cached in preferences. Others pick promoted themes and ad
 * slots, or query device storage and running services. Every store helper ends in openGooglePlay.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ButtonResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.Experiment;
import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

    public static final String GO_KEYBOARD_FONTS = "fonts";
    public static final String GO_KEYBOARD_SOUNDS = "sounds";
    public static final String GO_KEYBOARD_BACKGROUND = "backgrounds";
    /**
     * Request codes for openGoKeyboard; the result returns to the activity's onActivityResult with
     * the same code.
     */
    public static final int GO_REQUEST_FONT = 201;
    public static final int GO_REQUEST_SOUND = 202;
    public static final int GO_REQUEST_BACKGROUND = 203;
    /**
     * Extra key under which openGoKeyboard sends one of the GO_KEYBOARD section names.
     */
    public static final String EXTRA_GO_SECTION = "section";
    public static final String MORE_APPS_URL = "market://search?q=keyboard%20theme";

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which is read as offline.
        return info != null && info.isConnected();
    }

    public static boolean isPromotedAppInstalled(String packageName, Context context) {
        return ApplyUtils.isPackageInstalled(context, packageName);
    }

    public static boolean isFacebookInstalled(Context context) {
        return ApplyUtils.isPackageInstalled(context, "com.facebook.katana");
    }

    /**
     * Opens a store address in the Play Store app, or its web page when there is no store app.
     */
    public static void openGooglePlay(Activity activity, String url) {
        // The intent is limited to the Play Store package, so a device without that app throws
        // ActivityNotFoundException and takes the web route.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(BaseConstants.GOOGLE_PLAY_PACKAGE_NAME);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // details is replaced first, so a details address gets the apps/details web path; the
            // second replacement then maps any other market address, such as the search one, under
            // the store's web path.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url.replace("market://details", "https://play.google.com/store/apps/details")
                            .replace("market://", "https://play.google.com/store/"))));
        }
    }

    public static void openStore(String packageName, Activity activity) {
        openGooglePlay(activity, "market://details?id=" + packageName);
    }

    public static void rateUs(Activity activity) {
        openStore(activity.getPackageName(), activity);
    }

    public static void moreApps(Activity activity) {
        openGooglePlay(activity, MORE_APPS_URL);
    }

    public static void openDynamicButton(Activity activity, ButtonResponse button) {
        // A button URL wins; otherwise the id is taken as a package name for a details page.
        if (button.url != null) {
            openGooglePlay(activity, button.url);
        } else {
            openStore(button.id, activity);
        }
    }

    /**
     * Opens a GO keyboard customization screen, whose result comes back with requestCode.
     */
    public static void openGoKeyboard(Activity activity, String section, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(BaseConstants.GO_KEYBOARD_PACKAGE_NAME);
        intent.putExtra(EXTRA_GO_SECTION, section);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.keyboard_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static ServerResponse readServerResponseFromSharedPref(Context context) {
        // Null when nothing was cached; the stored JSON is parsed again with Gson on each call.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("settings_json", null);
        return json == null ? null : new Gson().fromJson(json, ServerResponse.class);
    }

    /**
     * The promoted themes whose apps are not installed yet. The theme that the carousel_cover
     * experiment names is shown with the experiment's cover image.
     */
    public static List<PromotedThemesResponse> newPrt(Context context, List<PromotedThemesResponse> promoted, Experiment experiment) {
        List<PromotedThemesResponse> result = new ArrayList<>();
        if (promoted == null) {
            return result;
        }
        // With no experiment, coverPackage is null, so the equals below is false and
        // experiment.value is never read.
        String coverPackage = experiment == null ? null : experiment.getAttribute("package_name");
        for (PromotedThemesResponse theme : promoted) {
            if (!isPromotedAppInstalled(theme.package_name, context)) {
                if (theme.package_name.equals(coverPackage) && experiment.value != null) {
                    // Changes the passed theme object itself, so the caller's list also sees the
                    // cover image.
                    theme.preview_image = experiment.value;
                }
                result.add(theme);
            }
        }
        return result;
    }

    /**
     * count distinct positions between min and max, both included, in random order.
     */
    public static List<Integer> generateRandomPositionsAds(int min, int max, int count) {
        List<Integer> positions = new ArrayList<>();
        // Example: min 2, max 5, count 3 fills [2, 3, 4, 5], shuffles it and keeps the first
        // three. A count above the range size keeps all, max below min gives an empty list, and a
        // negative count makes subList throw.
        for (int i = min; i <= max; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions);
        return positions.subList(0, Math.min(count, positions.size()));
    }

    public static long getFreeMemory() {
        // Bytes of data-partition storage available to the app, not RAM.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static long getTotalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static String getDeviceName() {
        // Case-sensitive prefix test: model X1 from maker Maker gives Maker X1, while model Maker
        // X1 is returned as is.
        return Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isBatteryBoosterRunning(String serviceSimpleName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching on the dot plus the simple name keeps Foo from matching BarFoo. On newer
            // Android versions, getRunningServices lists only the caller's own services.
            if (service.service.getClassName().endsWith("." + serviceSimpleName)) {
                return true;
            }
        }
        return false;
    }
}
