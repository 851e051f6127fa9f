/*
 * Declares an empty class that holds no state or methods.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.cheetah;

public class TMEInterstitialCheetah {}
