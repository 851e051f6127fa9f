package com.solrefen.android.theme.tmekingkeyboard;

/**
 * Array resource under type byte 0x0f; boosterStatus is its only entry, index 0.
 */
public final class R$array {
    public static final int boosterStatus = 0x7f0f0000;
}
