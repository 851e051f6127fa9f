/*
 * Button callback that dismisses the dialog whichever button is pressed; showWidgetTutorial
 * attaches it with onAny.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener implements MaterialDialog.SingleButtonCallback {
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
