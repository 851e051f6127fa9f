/*
 * Callback for the no-connection dialog: OK does nothing, while the Wi-Fi settings button
 * registers the shared receiver with the connectivity filters and then opens the system network
 * picker.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.afollestad.materialdialogs.MaterialDialog;

final class WifiDialogCallback extends MaterialDialog.ButtonCallback {

    final Activity activity;
    final IntentFilter wifiFilters;

    WifiDialogCallback(Activity activity, IntentFilter wifiFilters) {
        this.activity = activity;
        this.wifiFilters = wifiFilters;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // Registering before the app is left lets the receiver restart it once a connection
        // appears.
        activity.registerReceiver(Dialogs.wifiEnableReceiver, wifiFilters);
        Intent wifiSettings = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        activity.startActivity(wifiSettings);
    }
}
