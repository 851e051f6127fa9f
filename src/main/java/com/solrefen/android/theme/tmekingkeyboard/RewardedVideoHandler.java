/*
 * Listener for rewarded-video events that drives the activity's reward flow. An init failure or an
 * unavailable video sets skipVideoReward. An available video dismisses the loading dialog and
 * shows the reward dialog, and a granted reward dismisses the reward dialog. Every other event is
 * only logged or ignored.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

class RewardedVideoHandler implements RewardedVideoListener {
    final MainActivity activity;

    RewardedVideoHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void onRewardedVideoInitSuccess() {
        Log.d("Reward", "Reward Video Initialized successfully");
    }

    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        this.activity.skipVideoReward = true;
    }

    public void onRewardedVideoAdOpened() {
    }

    public void onRewardedVideoAdClosed() {
        Log.d("Reward", "Video Closed");
    }

    public void onVideoStart() {
    }

    public void onVideoEnd() {
    }

    public void onVideoAvailabilityChanged(boolean z) {
        if (z) {
            if (this.activity.loadingScreenDialog != null) {
                this.activity.loadingScreenDialog.dismiss();
            }
            Log.d("Reward", "Video reward in progress");
            this.activity.showRewardDialog();
            return;
        }
        // When no video is available, rewarding is switched off. The loading dialog is closed only
        // if OpenInterstitialListener has not already dismissed it and mTMEAdvertising.oneReady()
        // returns true; otherwise it stays open.
        this.activity.skipVideoReward = true;
        this.activity.rewardingProcessEnabled = false;
        if (this.activity.loadingScreenDialog != null && !this.activity.isLoaderDismissed && this.activity.mTMEAdvertising.oneReady()) {
            this.activity.loadingScreenDialog.dismiss();
        }
        Log.d("Reward", "Video not availale");
    }

    public void onRewardedVideoAdRewarded(Placement placement) {
        // Does nothing when no reward dialog exists.
        if (this.activity.rewardDialog != null) {
            this.activity.rewardDialog.dismiss();
        }
    }

    public void onRewardedVideoShowFail(SupersonicError supersonicError) {
    }
}
