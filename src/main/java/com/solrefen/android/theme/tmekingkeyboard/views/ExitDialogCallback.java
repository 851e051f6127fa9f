package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class ExitDialogCallback extends n {

    final Activity activity;

    ExitDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(h dialog) {
        // Finishes only this activity; others in the task remain.
        activity.finish();
    }

    @Override
    public void onNegative(h dialog) {
    }
}
