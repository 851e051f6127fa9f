package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

/**
 * Maps fragment-type ordinals to fixed case numbers 1–7, so a switch does not depend on the enum's
 * ordinal order.
 */
class MainActivity$13 {
    /**
     * Sized to the enum. Types not listed stay 0 and match no case.
     */
    static final /* synthetic */ int[] $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType = new int[BaseConstants.fragmentType.values().length];

    static {
        // Each entry has its own try. A constant missing at runtime throws NoSuchFieldError, and
        // only that entry is skipped.
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.MAIN_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.STICKER_LIST_FRAGMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$aitype$android$theme$tmekingkeyboard$util$BaseConstants$fragmentType[BaseConstants.fragmentType.STICKER_DETAIL_FRAGMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
