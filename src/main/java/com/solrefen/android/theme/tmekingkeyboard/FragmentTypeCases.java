/*
 * Table from each BaseConstants.fragmentType ordinal to a case number from 1 to 7, filled once
 * when the class is initialized. The array is sized to all constants, so any constant not listed
 * here keeps 0.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

class FragmentTypeCases {
    static final int[] CASE_NUMBERS = new int[BaseConstants.fragmentType.values().length];

    static {
        // Each lookup has its own try, so a constant absent at run time (NoSuchFieldError) leaves
        // only its own slot at 0 while the others are still filled.
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.MAIN_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.STICKER_LIST_FRAGMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[BaseConstants.fragmentType.STICKER_DETAIL_FRAGMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
