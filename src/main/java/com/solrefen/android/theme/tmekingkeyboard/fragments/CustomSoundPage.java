/*
 * Opens the sound screen of the keyboard app named by the package name in DynamicPackageName. For
 * the emoji GO keyboard package it launches that app's sounds screen with a result request code,
 * then stores a "gosound" flag in the "hyperpush_clicked" preferences.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

public class CustomSoundPage extends BaseCustomSoundPage {

    @Override
    protected void openSounds() {

        // Without a default case, package names other than these two leave the call with no
        // effect.
        switch (DynamicPackageName.getInstance().getPackageName()) {

            case "com.jb.emoji.gokeyboard":
                openGoSounds();
                break;

            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanSounds();
                break;
        }


    }

    private void openAmericanSounds() {

    }

    private void openGoSounds() {
        Utils.openGoKeyboard(getActivity(), Utils.GO_KEYBOARD_SOUNDS, Utils.GO_REQUEST_SOUND);
        SharedPreferences prefs = getActivity().getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("gosound", true);
        editor.commit();

    }


}
