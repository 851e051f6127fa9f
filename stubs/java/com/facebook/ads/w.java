// Stand-in for the Facebook Audience Network InterstitialAd (short name w): no network; a load reports loaded, a show reports displayed then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class w implements a_2 {

    private static final int LOADED = 0;
    private static final int DISPLAYED = 1;
    private static final int DISMISSED = 2;

    private y listener;

    public w(Context context, String placementId) {
    }

    public void a(y listener) {
        this.listener = listener;
    }

    public void a() {
        post(LOADED);
    }

    public void d() {
        post(DISPLAYED);
        post(DISMISSED);
    }

    public void b() {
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
                    listener.onAdLoaded(w.this);
                } else if (event == DISPLAYED) {
                    listener.onInterstitialDisplayed(w.this);
                } else {
                    listener.onInterstitialDismissed(w.this);
                }
            }
        });
    }
}
