package com.solrefen.android.theme.tmekingkeyboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RewardDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    RewardDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is handled, the same way as declining, and the event is consumed.
        // Other keys return false for default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        this.activity.rewardingProcessEnabled = false;
        this.activity.rewardDialog.dismiss();
        this.activity.displayInterstitial("open", null);
        return true;
    }
}
