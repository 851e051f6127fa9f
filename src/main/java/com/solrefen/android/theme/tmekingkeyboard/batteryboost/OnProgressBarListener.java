package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

/**
 * Custom listener for ProgressBar views
 */
public interface OnProgressBarListener {
    /**
     * current is the progress value and max is the bar's upper bound.
     */
    void onProgressChange(int current, int max);
}
