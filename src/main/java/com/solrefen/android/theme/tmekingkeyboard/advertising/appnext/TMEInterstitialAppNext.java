/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.appnext;

public class TMEInterstitialAppNext {}
