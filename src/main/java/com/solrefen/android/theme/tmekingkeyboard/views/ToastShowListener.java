/*
 * Fade-in listener for showToast: it makes the toast view VISIBLE as the fade-in starts and, when
 * it ends, starts the fade-out, whose start offset keeps the toast on screen for a while first.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastShowListener implements Animation.AnimationListener {
    final Animation hideAnimation;
    final View toastLayout;

    ToastShowListener(View toastLayout, Animation hideAnimation) {
        this.toastLayout = toastLayout;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        toastLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toastLayout.startAnimation(hideAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
