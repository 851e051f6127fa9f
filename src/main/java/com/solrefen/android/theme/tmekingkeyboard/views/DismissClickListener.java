package com.solrefen.android.theme.tmekingkeyboard.views;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

final class DismissClickListener implements v {
    @Override
    public void onClick(h dialog, c which) {
        // Dismisses the dialog on any button; which is ignored.
        dialog.dismiss();
    }
}
