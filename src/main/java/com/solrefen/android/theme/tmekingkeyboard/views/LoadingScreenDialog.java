package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Dialog;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;

/**
 * Loading screen shown while the settings and the first ad arrive. adLoaded hands the first ready
 * ad to the activity once; dismissing tells the activity that the loader is gone.
 */
public class LoadingScreenDialog extends Dialog {

    private final MainActivity activity;
    private boolean adHandled;

    public LoadingScreenDialog(MainActivity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void adLoaded() {
        if (isShowing() && !adHandled) {
            adHandled = true;
            activity.onLoadingAdLoaded();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        activity.onLoaderDismissed();
    }
}
