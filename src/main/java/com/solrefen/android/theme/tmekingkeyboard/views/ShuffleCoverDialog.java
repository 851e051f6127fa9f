package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.solrefen.android.theme.tmekingkeyboard.R;

/**
 * The gift cover: a dialog with a gift image and a short word, shown while a gift is prepared.
 */
public class ShuffleCoverDialog extends Dialog {

    public ShuffleCoverDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shuffle_cover);
    }
}
