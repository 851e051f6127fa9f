/*
 * Events each interstitial reports to the shared relay in TMEAdvertising, keyed by interstitial
 * name.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public interface TMEInterstitialCallbacks {
    void onReady(String pNAme);

    void onShow(String pName, String pAction);

    void onFailed(String pName, String pState);

    void onClosed(String pName, String pAction);
}
