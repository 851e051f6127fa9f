package com.solrefen.android.theme.tmekingkeyboard.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.DownloadActivity;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;

/**
 * Checks on the keyboard app the theme is applied to (installed, enabled, selected) and the applied
 * state of the theme.
 */
public class ApplyUtils {

    public static final String KEY_THEME_APPLIED = "theme_applied";

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isRequiredAppInstalled(Context context) {
        return isPackageInstalled(context, DynamicPackageName.getInstance().getPackageName());
    }

    public static boolean KeyboardIsEnabled(InputMethodManager imm) {
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(DynamicPackageName.getInstance().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the current input method belongs to the keyboard app.
     */
    public static boolean checkCorrectApp(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(DynamicPackageName.getInstance().getPackageName() + "/");
    }

    public static boolean checkCorrectKeyboard(Context context, InputMethodManager imm) {
        return KeyboardIsEnabled(imm) && checkCorrectApp(context);
    }

    /**
     * True when the keyboard app is installed, enabled and selected. Otherwise, with show set, the
     * missing step is opened: the download screen, the input-method settings (watched by the
     * observer) or the input-method picker of the activity.
     */
    public static boolean checkIfRequiredApp(Activity activity, InputMethodManager imm, boolean show,
                                             KeyboardEnabledObserver observer) {
        if (!isRequiredAppInstalled(activity)) {
            if (show) {
                activity.startActivity(new Intent(activity, DownloadActivity.class));
            }
            return false;
        }
        if (!KeyboardIsEnabled(imm)) {
            if (show) {
                MainActivity.isFullStepBehaviour = true;
                activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                if (observer != null) {
                    observer.enableObserver(activity);
                }
            }
            return false;
        }
        if (!checkCorrectApp(activity)) {
            if (show) {
                ((InputMethodActivity) activity).pickInput();
            }
            return false;
        }
        return true;
    }

    /**
     * Hands the theme to the GO keyboard set up in ApiGoForTheme; false when it cannot be opened.
     */
    public static boolean apply(Activity activity, String themePackage) {
        try {
            activity.startActivity(ApiGoForTheme.applyIntent(themePackage));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void notifyIsApplied(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_THEME_APPLIED, true).apply();
        Toast.makeText(context, R.string.theme_applied_notice, Toast.LENGTH_SHORT).show();
    }

    public static boolean isThemeActivated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_THEME_APPLIED, false);
    }

    /**
     * The store address of the keyboard app with the server's tracking, else the default one.
     */
    public static String getPkgWithTracking() {
        ServerResponse response = Global.getServerResponse();
        if (response != null && response.apply_to_package_install_url != null) {
            return response.apply_to_package_install_url;
        }
        return Constants.DEFAULT_URL;
    }

    public static void sendFullStepBehaviour() {
        AnalyticsUtil.getInstance().sendEvent("Full_Step_Behaviour", "Apply", "Set_Active_Screen");
    }

    /**
     * Returns the resource as it stands: this build decodes no hidden strings.
     */
    public static String decodeResource(Context context, int resId) {
        return context.getString(resId);
    }
}
