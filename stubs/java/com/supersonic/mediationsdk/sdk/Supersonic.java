// Stand-in for the Supersonic mediation SDK interface: the interstitial and rewarded-video calls the app makes.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface Supersonic {

    void setInterstitialListener(InterstitialListener listener);

    void initInterstitial(Activity activity, String appKey, String userId);

    void loadInterstitial();

    boolean isInterstitialReady();

    void showInterstitial(String placementName);

    void setRewardedVideoListener(RewardedVideoListener listener);

    void initRewardedVideo(Activity activity, String appKey, String userId);

    boolean isRewardedVideoAvailable();

    void showRewardedVideo(String placementName);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
