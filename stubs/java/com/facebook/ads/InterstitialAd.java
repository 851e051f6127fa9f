// Stand-in for the Facebook Audience Network InterstitialAd: no network; a load reports loaded, a show reports displayed then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static final int LOADED = 0;
    private static final int DISPLAYED = 1;
    private static final int DISMISSED = 2;

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(LOADED);
    }

    /**
     * Dismissal follows at once, with nothing shown; the real SDK reports it only when the user
     * closes the ad.
     */
    public void show() {
        post(DISPLAYED);
        post(DISMISSED);
    }

    public void destroy() {
        listener = null;
    }

    private void post(final int event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (event == LOADED) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else if (event == DISPLAYED) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                } else {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
