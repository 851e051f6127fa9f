// Stand-in for the custom native full-screen interstitial (short name c in com.tme.ads.b): no network; a load reports loaded, a show reports displayed then dismissed.
package com.tme.ads.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

public class c implements Ad {

    private static final int LOADED = 0;
    private static final int DISPLAYED = 1;
    private static final int DISMISSED = 2;

    private InterstitialAdListener listener;

    public c(Context context, String placementId, int adForeground, boolean disableFullClick,
             boolean dismissButton, boolean carousel) {
    }

    public void a(boolean autoRotate) {
    }

    public void b(boolean tabletOrientation) {
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        post(LOADED);
    }

    public void b() {
        post(DISPLAYED);
        post(DISMISSED);
    }

    public void d() {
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
                    listener.onAdLoaded(c.this);
                } else if (event == DISPLAYED) {
                    listener.onInterstitialDisplayed(c.this);
                } else {
                    listener.onInterstitialDismissed(c.this);
                }
            }
        });
    }
}
