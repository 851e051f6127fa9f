package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;

class MainActivity$12$1 implements Runnable {
    final /* synthetic */ ShuffleCoverDialog val$balloonCoverDialog;
    final /* synthetic */ MainActivity$12 this$1;

    MainActivity$12$1(MainActivity$12 this$1, ShuffleCoverDialog shuffleCoverDialog) {
        this.this$1 = this$1;
        this.val$balloonCoverDialog = shuffleCoverDialog;
    }

    /**
     * Fires after the delay. If the cover dialog was already closed, no gift interstitial is
     * shown.
     */
    public void run() {
        if (this.val$balloonCoverDialog.isShowing()) {
            this.val$balloonCoverDialog.dismiss();
            this.this$1.this$0.displayInterstitial("click_button_gift", null);
        }
    }
}
