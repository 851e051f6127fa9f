/*
 * Receiver for connectivity broadcasts that restarts the app through Dialogs.restartApp once a
 * network connection is available; broadcasts that arrive while still offline are ignored.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

final class WifiEnableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Utils.haveNetworkConnection(context)) {
            Dialogs.restartApp(context);
        }
    }
}
