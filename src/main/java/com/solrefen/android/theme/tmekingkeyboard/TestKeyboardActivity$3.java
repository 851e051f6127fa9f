package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class TestKeyboardActivity$3 implements AdListener {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$3(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Falls back to AdMob only when Global enables its small banner. Otherwise the layout is left
     * as it is.
     */
    public void onError(Ad ad, AdError adError) {
        if (Global.isSmallBannerEnabled("admob")) {
            this.this$0.loadAdMobBanner();
        }
    }

    /**
     * A loaded banner replaces any existing child of the layout.
     */
    public void onAdLoaded(Ad ad) {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerFacebook);
    }

    public void onAdClicked(Ad ad) {
    }
}
