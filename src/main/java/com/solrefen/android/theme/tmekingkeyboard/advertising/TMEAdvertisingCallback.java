/*
 * Events TMEAdvertising relays from its interstitials to the owning screen.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public interface TMEAdvertisingCallback {
    void oneReady(String pName);
    void onShow(String pName, String pAction);
    void oneFailed(String pName);
    void oneClosed(String pAction);
}
