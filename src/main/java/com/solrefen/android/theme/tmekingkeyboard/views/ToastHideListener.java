/*
 * Fade-out listener for showToast that sets the toast view to GONE when the animation ends, so the
 * view stops taking layout space after it fades.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastHideListener implements Animation.AnimationListener {
    final View toastLayout;

    ToastHideListener(View toastLayout) {
        this.toastLayout = toastLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toastLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
