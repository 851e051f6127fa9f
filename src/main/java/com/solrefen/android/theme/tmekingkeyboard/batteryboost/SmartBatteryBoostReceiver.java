package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

/**
 * Turns the system plug and unplug broadcasts into actions on SmartBatteryBoostService101.
 */
public class SmartBatteryBoostReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored.
        if (action != null) {
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                doPowerConnected(context);
            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                doPowerDisConnected(context);
            }
        }
    }

    private void doPowerConnected(Context context) {
        // The booster starts only when the stored settings switch it on (the built-in ones leave it
        // off), and is skipped when Utils reports the service as already running under this
        // simple class name.
        ServerResponse settings = Utils.readServerResponseFromSharedPref(context);
        if (settings != null && settings.batteryBooster
                && !Utils.isBatteryBoosterRunning(SmartBatteryBoostService101.class.getSimpleName(), context)) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(context, SmartBatteryBoostService101.class);
            // Charge status 0 is the value onStartCommand checks before it launches the boost
            // activity.
            serviceIntent.putExtra("key_charge_status", 0);
            context.startService(serviceIntent);
        }
    }

    private void doPowerDisConnected(Context context) {
        Intent intent = new Intent();
        // The running service listens for this action and stops itself; it is not stopped directly
        // from here.
        intent.setAction("com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED");
        context.sendBroadcast(intent);
    }
}
