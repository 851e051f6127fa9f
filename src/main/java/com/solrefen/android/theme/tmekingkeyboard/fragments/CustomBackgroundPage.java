/*
 * Opens the background picker for whichever keyboard package DynamicPackageName reports. The GO
 * branch also records in preferences that the background option was clicked.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

public class CustomBackgroundPage extends BaseCustomBackgroundPage {

    @Override
    protected void openBackgrounds() {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (DynamicPackageName.getInstance().getPackageName()) {
            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanBackgrounds();
                break;
            case "com.jb.emoji.gokeyboard":
                openGoBackgrounds();
                break;
        }
    }

    private void openAmericanBackgrounds() {
    }

    private void openGoBackgrounds() {
        Utils.openGoKeyboard(getActivity(),
                Utils.GO_KEYBOARD_BACKGROUND, Utils.GO_REQUEST_BACKGROUND);

        SharedPreferences pref = getActivity().
                getSharedPreferences("hyperpush_clicked",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Marks the background link as used in the "hyperpush_clicked" preferences. commit writes
        // synchronously, so the flag is stored before returning.
        edit.putBoolean("gobackground", true);
        edit.commit();
    }

}
