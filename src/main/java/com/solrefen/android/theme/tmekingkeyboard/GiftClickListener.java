/*
 * Click handler for the home-screen gift button: it shows a cover dialog, schedules
 * GiftCoverTimeout with that dialog for three seconds later, and logs a Click_Gift analytics
 * event.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.os.Handler;
import android.view.View;

import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;

class GiftClickListener implements View.OnClickListener {
    final MainActivity activity;

    GiftClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ShuffleCoverDialog balloonCoverDialog = new ShuffleCoverDialog(this.activity);
        balloonCoverDialog.show();
        // new Handler() binds to the looper of the calling thread, here the UI thread running
        // onClick, so the timeout task runs there after 3000 ms and receives the dialog shown
        // above.
        new Handler().postDelayed(new GiftCoverTimeout(this, balloonCoverDialog), 3000);
        AnalyticsUtil.getInstance().sendEvent("Click_Gift", "Click", "Home_Screen");
    }
}
