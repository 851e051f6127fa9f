package com.solrefen.android.theme.tmekingkeyboard;

/**
 * Entry order is not name order. md_is_tablet is entry 1, between abc entries 0 and 2.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f0c0000;
    public static final int abc_allow_stacked_button_bar = 0x7f0c0002;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0c0003;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0c0004;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0005;
    public static final int md_is_tablet = 0x7f0c0001;
}
