package com.solrefen.android.theme.tmekingkeyboard;

import android.view.View;

class MainActivity$3 implements View.OnClickListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$3(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // Requests the "HyperpushRewardVideo" placement and clears rewardingProcessEnabled.
        this.this$0.mSupersonic.showRewardedVideo("HyperpushRewardVideo");
        this.this$0.rewardingProcessEnabled = false;
    }
}
