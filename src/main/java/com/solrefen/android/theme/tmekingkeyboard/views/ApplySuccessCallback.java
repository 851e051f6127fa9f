/*
 * OK-button callback for the apply-success dialog that hides the dialog instead of dismissing it.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplySuccessCallback extends MaterialDialog.ButtonCallback {
    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.hide();
    }
}
