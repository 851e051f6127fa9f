/*
 * Disables every interstitial entry named open in the activity's server response. It then runs the
 * activity's interstitial override, hyperpush override, incoming-intent and VIP steps, in that
 * order.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;

import java.util.Iterator;

class StartOverridesTask implements Runnable {
    final MainActivity activity;

    StartOverridesTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Iterator<InterstitialToogleResponse> it = this.activity.serverResponse.advertising.interstitialsOn.iterator();
        while (it.hasNext()) {
            InterstitialToogleResponse iti = it.next();
            // Every matching entry is disabled, not just the first; serverResponse, its
            // advertising object and the interstitialsOn list must all be non-null when this runs.
            if (iti.name.equals("open")) {
                iti.enabled = false;
            }
        }
        this.activity.overrideInterstitialBehaviour();
        this.activity.overrideWithHyperpushData();
        this.activity.resolveIncomingIntent();
        this.activity.checkForVip();
    }
}
