/*
 * Declining the reward turns the rewarding process off, closes the reward dialog and shows the
 * interstitial with action open, as the back key does.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.view.View;

class RewardDeclineClickListener implements View.OnClickListener {
    final MainActivity activity;

    RewardDeclineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.rewardingProcessEnabled = false;
        this.activity.rewardDialog.dismiss();
        this.activity.displayInterstitial("open", null);
    }
}
