/*
 * Holds keyboard package and display names, the theme package prefix list, the default target
 * package with its store link, and three non-final activation-step strings that start empty.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

public class Constants {

    public static final String PLATFORM_TYPE = "timmy";

    /**
     * Differs from BaseConstants.REDRAW_KEYBOARD_PACKAGE_NAME and from DEFAULT_PACKAGE_NAME below,
     * both of which lack the emoji segment.
     */
    public static final String REDRAW_PACKAGE_NAME = "com.redraw.emoji.keyboard";
    public static final String EMOJI_PACKAGE_NAME = "com.newapp.emoji.keyboard";
    public static final String GO_KEYBOARD_PACKAGE_NAME = "com.jb.emoji.gokeyboard";
    public static final String REDRAW_NAME = "Redraw Keyboard";
    public static final String EMOJI_NAME = "Emoji Keyboard 2016";

    public static final String AMERICAN_PACKAGE_NAME = "com.jb.gokeyboard.theme.twamericankeyboard";
    public static final String AMERICAN_THEME_STORE_CLASS = AMERICAN_PACKAGE_NAME +
            ".setup.MoreThemesActivity";

    /**
     * The array reference is final, but its single element is not, so any code can overwrite it.
     */
    public static final String[] PACKAGE_PREFIX = {
            "com.jb.gokeyboard.theme.",
    };
    public static final String DEFAULT_PACKAGE_NAME = "com.redraw.keyboard";
    public static final String DEFAULT_NAME = "Redraw Keyboard";
    public static String ACTIVATE_STEP_ONE = "";
    public static String ACTIVATE_STEP_TWO = "";
    public static String ACTIVATE_STEP_THREE = "";
    /**
     * Built from DEFAULT_PACKAGE_NAME as a compile-time constant; %3D and %26 encode = and &, so
     * the whole referrer stays a single query parameter.
     */
    public static final String DEFAULT_URL = "market://details?id=" + DEFAULT_PACKAGE_NAME + "&referrer=utm_source%3Dexamplestudio%26utm_campaign%3DnoInternet";
}
