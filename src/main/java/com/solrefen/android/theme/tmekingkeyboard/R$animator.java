package com.solrefen.android.theme.tmekingkeyboard;

/**
 * Type byte 0x06 keeps this entry 0 apart from anim's entry 0, 0x7f050000.
 */
public final class R$animator {
    public static final int scale_with_alpha = 0x7f060000;
}
