// Stand-in for the Facebook Audience Network NativeAdsManager.Listener (short name as).
package com.facebook.ads;

public interface as {

    void onAdsLoaded();

    void onAdError(h error);
}
