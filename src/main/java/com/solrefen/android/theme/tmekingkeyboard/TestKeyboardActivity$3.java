package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.i;

class TestKeyboardActivity$3 implements i {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$3(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Falls back to AdMob only when Global enables its small banner. Otherwise the layout is left
     * as it is.
     */
    public void onError(a_2 ad, h adError) {
        if (Global.isSmallBannerEnabled("admob")) {
            this.this$0.loadAdMobBanner();
        }
    }

    /**
     * A loaded banner replaces any existing child of the layout.
     */
    public void onAdLoaded(a_2 ad) {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerFacebook);
    }

    public void onAdClicked(a_2 ad) {
    }
}
