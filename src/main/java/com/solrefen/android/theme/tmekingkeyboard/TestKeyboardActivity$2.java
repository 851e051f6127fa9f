package com.solrefen.android.theme.tmekingkeyboard;

import com.google.android.gms.ads.AdListener;

class TestKeyboardActivity$2 extends AdListener {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$2(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Replaces whatever the layout holds with the AdMob view, and only once an ad has loaded.
     */
    public void onAdLoaded() {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerAdmob);
    }

    public void onAdOpened() {
        super.onAdOpened();
    }
}
