/*
 * Runnable that, when run, closes the gift cover if it is still up and then shows the interstitial
 * with action click_button_gift.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;

class GiftCoverTimeout implements Runnable {
    final ShuffleCoverDialog balloonCoverDialog;
    final GiftClickListener listener;

    GiftCoverTimeout(GiftClickListener listener, ShuffleCoverDialog shuffleCoverDialog) {
        this.listener = listener;
        this.balloonCoverDialog = shuffleCoverDialog;
    }

    public void run() {
        // If the cover was already closed, nothing happens and no interstitial is shown.
        if (this.balloonCoverDialog.isShowing()) {
            this.balloonCoverDialog.dismiss();
            this.listener.activity.displayInterstitial("click_button_gift", null);
        }
    }
}
