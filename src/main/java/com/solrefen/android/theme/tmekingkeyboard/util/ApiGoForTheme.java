package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Intent;

/**
 * Target of a GO keyboard theme apply: the keyboard package set up before ApplyUtils.apply, and the
 * request that hands this theme to it.
 */
public class ApiGoForTheme {

    public static final String EXTRA_THEME_PACKAGE = "theme_package";
    private static String keyboardPackage = BaseConstants.GO_KEYBOARD_PACKAGE_NAME;

    public static void setupAPI(String packageName) {
        keyboardPackage = packageName;
    }

    static Intent applyIntent(String themePackage) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(keyboardPackage);
        intent.putExtra(EXTRA_THEME_PACKAGE, themePackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
