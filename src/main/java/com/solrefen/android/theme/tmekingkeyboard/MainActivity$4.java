package com.solrefen.android.theme.tmekingkeyboard;

import android.view.View;

class MainActivity$4 implements View.OnClickListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$4(MainActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Declining ends the reward process, closes its dialog and falls back to the "open"
     * interstitial.
     */
    public void onClick(View v) {
        this.this$0.rewardingProcessEnabled = false;
        this.this$0.rewardDialog.dismiss();
        this.this$0.displayInterstitial("open", null);
    }
}
