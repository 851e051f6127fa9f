package com.solrefen.android.theme.tmekingkeyboard;

import android.os.Handler;
import android.view.View;

import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;

class MainActivity$12 implements View.OnClickListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$12(MainActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * The gift button shows the cover dialog. After 3000 ms a task on this thread's Handler closes
     * it and shows the gift interstitial.
     */
    public void onClick(View v) {
        ShuffleCoverDialog balloonCoverDialog = new ShuffleCoverDialog(this.this$0);
        balloonCoverDialog.show();
        new Handler().postDelayed(new MainActivity$12$1(this, balloonCoverDialog), 3000);
        AnalyticsUtil.getInstance().sendEvent("Click_Gift", "Click", "Home_Screen");
    }
}
