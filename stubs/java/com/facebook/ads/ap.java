// Stand-in for the Facebook Audience Network NativeAdsManager (short name ap): no network; a load reports loaded, and each next ad is a loaded blank native ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ap {

    private final Context context;
    private final String placementId;
    private as listener;
    private boolean loaded;

    public ap(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(as listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public z b() {
        z ad = new z(context, placementId);
        ad.loaded = true;
        return ad;
    }

    public boolean c() {
        return loaded;
    }
}
