/*
 * Runs after an interstitial closes. It restarts the moving-hand hint on the main fragment, and it
 * asks the activity to show its ads identifier when the pager's current page is an apply-theme
 * page. If the container holds any other kind of fragment, both steps are skipped.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.support.v4.app.Fragment;

import com.solrefen.android.theme.tmekingkeyboard.fragments.BaseApplyThemePage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.BaseMainFragment;

class InterstitialClosedTask implements Runnable {
    final MainAdvertisingCallback callback;

    InterstitialClosedTask(MainAdvertisingCallback callback) {
        this.callback = callback;
    }

    public void run() {
        Fragment rootFragment = this.callback.activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (rootFragment instanceof BaseMainFragment) {
            ((BaseMainFragment) rootFragment).initMovingHand();
        }
        Fragment selectedFragment = null;
        if (rootFragment instanceof BaseMainFragment) {
            // The page is looked up in the pages list by the pager's current item index, so the
            // list order has to match the pager's item order.
            selectedFragment = ((BaseMainFragment) rootFragment).pages.get(((BaseMainFragment) rootFragment).viewPager.getCurrentItem());
        }
        if (selectedFragment instanceof BaseApplyThemePage) {
            this.callback.activity.showAdsIdentifier();
        }
    }
}
