/*
 * Keeps keyboard-app choices in static fields. The private constructor, run once via getInst(),
 * parses an embedded two-entry JSON list with Gson into responseDefault. sChosen must be set
 * before getChosenPkgWithTracking is used. storeMultiKeyboardResponse and
 * restoreMultiKeyboardResponse call a_2 with the same prefs name and key constants.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

import a.a.a.a.a.a.a_2;

import android.content.Context;

import com.solrefen.android.theme.tmekingkeyboard.api.response.MultiKeyboardResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.SingleKeyboardResponse;
import com.google.gson.Gson;

public class MultiKeyboard {
    private static MultiKeyboard mInstance;
    public static MultiKeyboardResponse response;
    /**
     * Stays null until getInst() first constructs the singleton.
     */
    public static MultiKeyboardResponse responseDefault;
    public static SingleKeyboardResponse sChosen;
    private MultiKeyboard() {
        Gson gson = new Gson();
        String dummyServerResponse = "[{\"available\": true, \"forced\": false, \"name\": \"GO Keyboard - Emoji, Emoticons\", \"pkg\": \"com.jb.emoji.gokeyboard\"}, {\"available\": true, \"forced\": false, \"name\": \"GO Keyboard\", \"pkg\": \"com.jb.gokeyboard\"}]";
        responseDefault = gson.fromJson(dummyServerResponse, MultiKeyboardResponse.class);
    }
    public static MultiKeyboard getInst() {
        if (mInstance == null) {
            mInstance = new MultiKeyboard();
        }
        return mInstance;
    }
    /**
     * Returns sChosen.pkg followed by a fixed &referrer= parameter whose value is URL-encoded, so
     * %3D and %26 stand for = and &; throws NullPointerException if sChosen is null.
     */
    public static String getChosenPkgWithTracking() {
        return sChosen.pkg + "&referrer=utm_source%3DthemeTMECategory%26utm_medium%3Dhyperlink%26utm_campaign%3Dfreeandads";
    }
    public static void storeMultiKeyboardResponse(Context context, MultiKeyboardResponse response) {
        a_2 sharedPreferences =
                a_2.a(context, MULTIKEYBOARDRESPONSE_SHARE_PREFS, 0);
        sharedPreferences.a(MULTIKEYBOARDRESPONSE_KEY, response);
        sharedPreferences.a();
    }
    public static MultiKeyboardResponse restoreMultiKeyboardResponse(Context context) {
        a_2 sharedPreferences =
                a_2.a(context, MULTIKEYBOARDRESPONSE_SHARE_PREFS, 0);
        return sharedPreferences.a(MULTIKEYBOARDRESPONSE_KEY, MultiKeyboardResponse.class);
    }
    /**
     * Both constants are shared by store and restore, so changing either one affects both calls.
     */
    private static final String MULTIKEYBOARDRESPONSE_SHARE_PREFS = "MULTIKEYBOARDRESPONSE_SHARE_PREFS";
    private static final String MULTIKEYBOARDRESPONSE_KEY = "MULTIKEYBOARDRESPONSE_KEY";
}
