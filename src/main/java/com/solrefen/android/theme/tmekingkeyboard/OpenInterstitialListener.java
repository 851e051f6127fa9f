/*
 * Show and close listener for the opening interstitial: both events dismiss the loading dialog and
 * set isLoaderDismissed, a flag that RewardedVideoHandler reads.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;

class OpenInterstitialListener implements TMEInterstitial.ShowCloseListener {
    final MainActivity activity;

    OpenInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onShow() {
        dismissLoadingScreen();
    }

    public void onClose() {
        dismissLoadingScreen();
    }

    /**
     * If both events fire, this runs twice; the flag just stays true.
     */
    private void dismissLoadingScreen() {
        this.activity.loadingScreenDialog.dismiss();
        this.activity.isLoaderDismissed = true;
    }
}
