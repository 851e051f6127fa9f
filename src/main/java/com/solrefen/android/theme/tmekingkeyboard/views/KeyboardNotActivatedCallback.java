/*
 * Callback whose positive button advances the stored ViewPager by one page; on the last page
 * ViewPager clamps the index, so nothing moves. The negative button does nothing.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.support.v4.view.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

final class KeyboardNotActivatedCallback extends MaterialDialog.ButtonCallback {

    final ViewPager viewPager;

    KeyboardNotActivatedCallback(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        viewPager
                .setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
