/*
 * getInstance lazily creates one shared object that holds the application context.
 * getBoosterStatus reads the flag and treats unset as on; setBoosterStatus writes it and enables
 * or disables the SmartBatteryBoostReceiver component to match. When set to off, it also
 * broadcasts DISABLE_SERVICE.
 */
package com.solrefen.android.theme.tmekingkeyboard.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.solrefen.android.theme.tmekingkeyboard.batteryboost.SmartBatteryBoostReceiver;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

/**
 * Battery booster on/off, kept in the default prefs. Off stops a running booster service and
 * disables the power receiver that would start it.
 */
public class BatteryBoosterStatus {

    private static BatteryBoosterStatus mInst;
    private final Context mContext;

    private BatteryBoosterStatus(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BatteryBoosterStatus getInstance(Context context) {
        // Not synchronized; the first caller's context is the one kept.
        if (mInst == null) {
            mInst = new BatteryBoosterStatus(context);
        }
        return mInst;
    }

    public boolean getBoosterStatus() {
        // Defaults to true, so the booster counts as on until it is turned off.
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean(BaseConstants.BATTERY_BOOSTER_STATUS, true);
    }

    public void setBoosterStatus(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putBoolean(BaseConstants.BATTERY_BOOSTER_STATUS, on).commit();
        // DONT_KILL_APP keeps the app's process running while the component state changes.
        mContext.getPackageManager().setComponentEnabledSetting(
                new ComponentName(mContext, SmartBatteryBoostReceiver.class),
                on ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        // Only turning off sends the broadcast; turning on just re-enables the receiver.
        if (!on) {
            mContext.sendBroadcast(new Intent(BaseConstants.DISABLE_SERVICE));
        }
    }
}
