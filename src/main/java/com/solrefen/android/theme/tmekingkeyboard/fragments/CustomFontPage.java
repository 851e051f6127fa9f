/*
 * Opens the font screen of the keyboard app named by the package name in DynamicPackageName. For
 * the emoji GO keyboard package it launches that app's fonts screen with a result request code,
 * then stores a "gofont" flag in the "hyperpush_clicked" preferences.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

public class CustomFontPage extends BaseCustomFontPage {

    @Override
    protected void openFonts() {

        // There is no default case, so any package other than the two listed makes this call do
        // nothing.
        switch (DynamicPackageName.getInstance().getPackageName()) {

            case "com.jb.emoji.gokeyboard":
                openGoFonts();
                break;
            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanFonts();
                break;
        }
    }

    private void openAmericanFonts() {
    }

    private void openGoFonts() {
        Utils.openGoKeyboard(getActivity(), Utils.GO_KEYBOARD_FONTS, Utils.GO_REQUEST_FONT);
        SharedPreferences prefs = getActivity().getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("gofont", true);
        editor.commit();
    }

}
