package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;

class MainActivity$9 implements TMEInterstitial.ShowCloseListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$9(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onShow() {
        dismissLoadingScreen();
    }

    public void onClose() {
        dismissLoadingScreen();
    }

    /**
     * Showing and closing an interstitial both close the loading dialog, which must be non-null by
     * then.
     */
    private void dismissLoadingScreen() {
        this.this$0.loadingScreenDialog.dismiss();
        this.this$0.isLoaderDismissed = true;
    }
}
