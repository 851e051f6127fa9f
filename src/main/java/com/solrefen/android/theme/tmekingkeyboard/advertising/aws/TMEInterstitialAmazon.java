/*
 * An empty class: it has no members and does nothing.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.aws;

public class TMEInterstitialAmazon {}
