package com.solrefen.android.theme.tmekingkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

class MainActivity$11 extends BroadcastReceiver {
    final /* synthetic */ MainActivity this$0;

    MainActivity$11(MainActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * A missing extra counts as true, so any delivered intent switches to the top-themes list.
     * Only an explicit false is ignored.
     */
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getBooleanExtra("apply_button_dismiss_ad", true)) {
            this.this$0.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }
}
