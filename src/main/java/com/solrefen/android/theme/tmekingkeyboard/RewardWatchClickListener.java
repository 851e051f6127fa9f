/*
 * Handles the reward dialog's watch button by asking the activity's mSupersonic to show the video;
 * the dialog stays open here and RewardedVideoHandler dismisses it on reward.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.view.View;

class RewardWatchClickListener implements View.OnClickListener {
    final MainActivity activity;

    RewardWatchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Requests the "HyperpushRewardVideo" placement and clears rewardingProcessEnabled.
        this.activity.mSupersonic.showRewardedVideo("HyperpushRewardVideo");
        this.activity.rewardingProcessEnabled = false;
    }
}
