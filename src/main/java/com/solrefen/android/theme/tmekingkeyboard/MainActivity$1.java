package com.solrefen.android.theme.tmekingkeyboard;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

/**
 * Listens to rewarded-video events for the owning activity and updates its reward flags and
 * dialogs.
 */
class MainActivity$1 implements RewardedVideoListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$1(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onRewardedVideoInitSuccess() {
        Log.d("Reward", "Reward Video Initialized successfully");
    }

    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        // A failed init marks the reward as skipped, so the flow does not wait on a video.
        this.this$0.skipVideoReward = true;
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

    /**
     * On true, the loader gives way to the reward dialog. On false, the reward is skipped and the
     * reward process stops.
     */
    public void onVideoAvailabilityChanged(boolean z) {
        if (z) {
            if (this.this$0.loadingScreenDialog != null) {
                this.this$0.loadingScreenDialog.dismiss();
            }
            Log.d("Reward", "Video reward in progress");
            this.this$0.showRewardDialog();
            return;
        }
        this.this$0.skipVideoReward = true;
        this.this$0.rewardingProcessEnabled = false;
        // The loader closes here only if it was not yet dismissed and an interstitial is ready;
        // otherwise it stays up.
        if (this.this$0.loadingScreenDialog != null && !this.this$0.isLoaderDismissed && this.this$0.mTMEAdvertising.oneReady()) {
            this.this$0.loadingScreenDialog.dismiss();
        }
        Log.d("Reward", "Video not availale");
    }

    /**
     * Granting the reward closes the offer dialog, if there is one.
     */
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (this.this$0.rewardDialog != null) {
            this.this$0.rewardDialog.dismiss();
        }
    }

    public void onRewardedVideoShowFail(SupersonicError supersonicError) {
    }
}
