/*
 * Exit-confirmation callback: the positive button finishes the stored activity, while the negative
 * button does nothing and leaves the activity running.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

final class ExitDialogCallback extends MaterialDialog.ButtonCallback {

    final Activity activity;

    ExitDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
