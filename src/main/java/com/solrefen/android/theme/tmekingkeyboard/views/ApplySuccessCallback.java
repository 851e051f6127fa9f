package com.solrefen.android.theme.tmekingkeyboard.views;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Handles only the positive action, which hides the dialog.
 */
final class ApplySuccessCallback extends n {
    @Override
    public void onPositive(h dialog) {
        dialog.hide();
    }
}
