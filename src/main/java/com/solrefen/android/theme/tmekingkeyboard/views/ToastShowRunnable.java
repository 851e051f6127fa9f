/*
 * Runnable that showToast posts with a delay; when it runs, it starts the fade-in animation on the
 * toast view.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastShowRunnable implements Runnable {
    final Animation showAnimation;
    final View toastLayout;

    ToastShowRunnable(View toastLayout, Animation showAnimation) {
        this.toastLayout = toastLayout;
        this.showAnimation = showAnimation;
    }

    @Override
    public void run() {
        toastLayout.startAnimation(showAnimation);
    }
}
