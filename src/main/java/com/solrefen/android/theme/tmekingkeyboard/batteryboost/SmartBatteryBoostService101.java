/*
 * Shows a boost screen while the device charges and keeps it supplied with the battery level. Each
 * start reads the battery state, launches the boost activity when the intent carries
 * key_charge_status 0, and registers a receiver for screen and custom broadcasts. On screen-on
 * while charging, that receiver relaunches the activity if it was marked destroyed, and otherwise
 * broadcasts the level. The disconnect and disable actions stop the service, and onDestroy
 * unregisters the receiver held in the field.
 */
package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

public class SmartBatteryBoostService101 extends Service {

    /**
     * Default for key_charge_status when the extra is absent; only 0 launches the activity.
     */
    public static final int STATUS_CHARGE_UNKNOWN = -1;
    private Intent batteryStatus;
    /**
     * Set by the activity_destroyed broadcast and cleared when screen-on relaunches the activity.
     * It starts false, so the first screen-on while charging only broadcasts the level.
     */
    boolean isActivityDestroyed;
    private BroadcastReceiver mScreenBoostReceiver;



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getBatteryStatus();
        // A sticky restart can deliver a null intent; then no activity is launched, but the
        // receiver is still registered.
        if (intent != null) {
            int chargeStatus = intent.getIntExtra("key_charge_status", STATUS_CHARGE_UNKNOWN);
            if (chargeStatus == 0) {
                startBoostActivity();
            }
        }
        registerOnOffReceiver();
        return super.onStartCommand(intent, flags, startId);

    }

    final void startBoostActivity() {
        Intent inent2 = new Intent();
        inent2.setClassName(this.getPackageName(), this.getPackageName() + ".batteryboost.SmartBatteryBoostActivity");
        // NEW_TASK is needed to start an activity from a service context; a failed start is caught
        // and only printed.
        inent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        inent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        inent2.putExtra("com.jb.gokeyboard.theme.battery_percentage", getBatteryPercentage());
        try {
            startActivity(inent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Screen on and off broadcasts reach only receivers registered in code, so this receiver is
     * registered at runtime.
     */
    private void registerOnOffReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("com.jb.gokeyboard.theme.activity_destroyed");
        filter.addAction("com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED");
        filter.addAction("com.jb.gokeyboard.theme.disable_service");

        mScreenBoostReceiver = new BroadcastReceiver () {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()){
                    case Intent.ACTION_SCREEN_ON:
                        if (isCharging() && isActivityDestroyed) {
                            isActivityDestroyed = false;
                            startBoostActivity();
                        } else if (isCharging()) {
                            sendBatteryInfo();
                        }
                        break;
                    case "com.jb.gokeyboard.theme.activity_destroyed":
                        isActivityDestroyed = true;
                        break;
                    case "com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED":
                        stopSelf();
                        break;
                    case "com.jb.gokeyboard.theme.disable_service":
                        stopSelf();
                        break;
                }
            }
        };

        registerReceiver (mScreenBoostReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver (mScreenBoostReceiver);
        super.onDestroy();
    }



    final boolean isCharging() {
        getBatteryStatus();
        // Counts both CHARGING and FULL as charging; a missing status extra reads as -1 and gives
        // false.
        boolean plugged = batteryStatus != null && (batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING ||
                batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL);
        return plugged;
    }

    final void sendBatteryInfo() {

        Intent intent = new Intent("com.jb.gokeyboard.theme.battery_percentage");
        intent.putExtra ("com.jb.gokeyboard.theme.battery_percentage", getBatteryPercentage());
        sendBroadcast (intent);
    }

    private float getBatteryPercentage() {
        getBatteryStatus();
        // Returns the raw EXTRA_LEVEL as a float: -1 when that extra is absent, 0 when no battery
        // intent is available.
        return batteryStatus !=null ?batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1):0;
    }




    private void getBatteryStatus() {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing, so each call refreshes batteryStatus.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryStatus = registerReceiver(null, ifilter);
    }
}
