// Stand-in for the Google Mobile Ads InterstitialAd: no network; a load reports loaded, a show reports opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the Google Mobile Ads class, no ad unit id is needed before loading, and show reports
 * opened then closed whether or not an ad has loaded.
 */
public class InterstitialAd {

    private static final int LOADED = 0;
    private static final int OPENED = 1;
    private static final int CLOSED = 2;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(LOADED);
    }

    public void show() {
        post(OPENED);
        post(CLOSED);
    }

    private void post(final int event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (event == LOADED) {
                    listener.onAdLoaded();
                } else if (event == OPENED) {
                    listener.onAdOpened();
                } else {
                    listener.onAdClosed();
                }
            }
        });
    }
}
