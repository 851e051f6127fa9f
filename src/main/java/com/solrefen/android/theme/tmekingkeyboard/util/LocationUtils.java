/*
 * Decides whether the device's SIM country is in a fixed list of European countries. It returns
 * false when no TelephonyManager is available or the SIM reports no country.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

public class LocationUtils {

    /**
     * The SIM country is upper-cased before lookup, so entries are the upper-case ISO 3166 codes
     * that SIMs report (GR for Greece, GB for the United Kingdom).
     */
    public static ArrayList<String> UECountries = new ArrayList<String>() {
        {
            add("BE");
            add("BG");
            add("CZ");
            add("DK");
            add("DE");
            add("EE");
            add("IE");
            add("GR");
            add("ES");
            add("FR");
            add("HR");
            add("IT");
            add("CY");
            add("LV");
            add("LT");
            add("LU");
            add("HU");
            add("MT");
            add("NL");
            add("AT");
            add("PL");
            add("PT");
            add("RO");
            add("SI");
            add("SK");
            add("FI");
            add("SE");
            add("GB");
        }
    };

    public static boolean isEurope(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephony == null) {
            return false;
        }

        String currentRegion = telephony.getSimCountryIso().toUpperCase();

        // An empty code, as reported when no SIM country is available, is rejected before the
        // lookup.
        if (currentRegion.isEmpty()) {
            return false;
        }

        // Exact, case-sensitive membership test on the list, so FR returns true and CH returns
        // false.
        return UECountries.contains(currentRegion);
    }

}
