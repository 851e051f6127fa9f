package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;

import java.util.Iterator;

class MainActivity$2 implements Runnable {
    final /* synthetic */ MainActivity this$0;

    MainActivity$2(MainActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Turns off the "open" interstitial first, so the overrides start from it disabled. Then the
     * interstitial override, hyperpush override, incoming intent and VIP check run in that order.
     */
    public void run() {
        Iterator it = this.this$0.serverResponse.advertising.interstitialsOn.iterator();
        while (it.hasNext()) {
            InterstitialToogleResponse iti = (InterstitialToogleResponse) it.next();
            if (iti.name.equals("open")) {
                iti.enabled = false;
            }
        }
        this.this$0.overrideInterstitialBehaviour();
        this.this$0.overrideWithHyperpushData();
        this.this$0.resolveIncomingIntent();
        this.this$0.checkForVip();
    }
}
