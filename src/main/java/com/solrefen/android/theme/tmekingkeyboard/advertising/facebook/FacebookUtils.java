/*
 * Registers one fixed test device in the Facebook ads settings; both Facebook interstitials call
 * this.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.facebook;

import com.facebook.ads.AdSettings;

public class FacebookUtils {
    public static void setup() {
        AdSettings.addTestDevice("3df529b64625d05974ece3660f3df5e0");
    }
}
