package com.solrefen.android.theme.tmekingkeyboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MainActivity$5 implements DialogInterface.OnKeyListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$5(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key (4) is handled, the same way as declining, and the event is consumed.
        // Other keys return false for default handling.
        if (keyCode != 4) {
            return false;
        }
        this.this$0.rewardingProcessEnabled = false;
        this.this$0.rewardDialog.dismiss();
        this.this$0.displayInterstitial("open", null);
        return true;
    }
}
