package com.solrefen.android.theme.tmekingkeyboard;

import android.view.inputmethod.InputMethodManager;

class TestKeyboardActivity$4 implements Runnable {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$4(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Asks for the soft keyboard on the text field (SHOW_IMPLICIT), then starts loading banners.
     */
    public void run() {
        ((InputMethodManager) this.this$0.getSystemService("input_method")).showSoftInput(this.this$0.et, 1);
        this.this$0.initBanners();
    }
}
