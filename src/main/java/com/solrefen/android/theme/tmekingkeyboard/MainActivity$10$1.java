package com.solrefen.android.theme.tmekingkeyboard;

import android.support.v4.app.Fragment;

import com.solrefen.android.theme.tmekingkeyboard.fragments.BaseApplyThemePage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.BaseMainFragment;

class MainActivity$10$1 implements Runnable {
    final /* synthetic */ MainActivity$10 this$1;

    MainActivity$10$1(MainActivity$10 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Runs after an interstitial closes. It restarts the hand hint and, if the visible pager page
     * is an apply-theme page, shows the ads identifier.
     */
    public void run() {
        Fragment rootFragment = this.this$1.this$0.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (rootFragment instanceof BaseMainFragment) {
            ((BaseMainFragment) rootFragment).initMovingHand();
        }
        Fragment selectedFragment = null;
        // Any other root fragment leaves the selection null, so the identifier stays hidden.
        if (rootFragment instanceof BaseMainFragment) {
            selectedFragment = (Fragment) ((BaseMainFragment) rootFragment).pages.get(((BaseMainFragment) rootFragment).viewPager.getCurrentItem());
        }
        if (selectedFragment instanceof BaseApplyThemePage) {
            this.this$1.this$0.showAdsIdentifier();
        }
    }
}
