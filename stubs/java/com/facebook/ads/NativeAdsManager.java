// Stand-in for the Facebook Audience Network NativeAdsManager: no network; a load reports loaded, and each next ad is a loaded blank native ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {

    /** Told when the ads have loaded or failed. */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final Context context;
    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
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

    public NativeAd nextNativeAd() {
        NativeAd ad = new NativeAd(context, placementId);
        ad.loaded = true;
        return ad;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
