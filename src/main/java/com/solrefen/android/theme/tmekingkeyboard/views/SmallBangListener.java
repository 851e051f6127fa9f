package com.solrefen.android.theme.tmekingkeyboard.views;

/**
 * Start and end of a SmallBang burst.
 */
public interface SmallBangListener {
    void onAnimationStart();

    void onAnimationEnd();
}
