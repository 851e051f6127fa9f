/*
 * Singleton holding the target keyboard's package and display name, starting from the Constants
 * defaults. setContext loads stored values over them, and setServerResponse replaces them, storing
 * them when a context is set. Call setContext first: a response taken before it is kept only in
 * memory and is then overwritten by any older stored values.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;

/**
 * The keyboard app this theme is applied to: the server's apply_to_package and apply_to_name, kept
 * in the default preferences, else the defaults of Constants.
 */
public class DynamicPackageName {

    private static final String KEY_PACKAGE = "apply_to_package";
    private static final String KEY_NAME = "apply_to_name";
    private static DynamicPackageName instance;
    private Context context;
    private String packageName = Constants.DEFAULT_PACKAGE_NAME;
    private String name = Constants.DEFAULT_NAME;

    public static synchronized DynamicPackageName getInstance() {
        if (instance == null) {
            instance = new DynamicPackageName();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
        loadGlobalDynamicPackage(context);
    }

    public void setServerResponse(ServerResponse response) {
        // A missing or empty package leaves both values unchanged; a missing name falls back to
        // the package.
        if (response != null && response.apply_to_package != null && !response.apply_to_package.isEmpty()) {
            packageName = response.apply_to_package;
            name = response.apply_to_name != null ? response.apply_to_name : packageName;
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(KEY_PACKAGE, packageName).putString(KEY_NAME, name).apply();
            }
        }
    }

    public void loadGlobalDynamicPackage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The current values serve as defaults, so a missing key keeps what is already held.
        packageName = preferences.getString(KEY_PACKAGE, packageName);
        name = preferences.getString(KEY_NAME, name);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
