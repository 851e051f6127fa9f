package com.solrefen.android.theme.tmekingkeyboard.advertising.admob;

import com.google.android.gms.ads.AdRequest;

public class AdmobUtils {

    /**
     * Builds a new request on every call; the listed test devices are served test ads instead of
     * live ones.
     */
    public static AdRequest newReq() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        //include test devices: use the string you get when app requests banner impressions on logCat
        builder.addTestDevice("7DDA32B0F79458727044ABDE7A1289A0").addTestDevice("2790DB40067E85A60C985340EB556AC1").addTestDevice("6A6FC7E4301594A02CF36BB558EBD374");
        return builder.build();
    }

}
