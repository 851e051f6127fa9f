/*
 * Local broadcast receiver bound to the main activity: when the dismiss broadcast arrives, it
 * switches the activity to the top-themes list fragment.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

class ApplyDismissReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ApplyDismissReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // The extra defaults to true, so an intent without it still switches; only a null intent
        // or an explicit false leaves the screen as it is.
        if (intent != null && intent.getBooleanExtra("apply_button_dismiss_ad", true)) {
            this.activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }
}
