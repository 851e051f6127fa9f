/*
 * Receives the broadcast alarm scheduled by DateUtils.setDelayNotification, runs
 * Global.initCoreConfig, then hands control to the shared HyperpushHandler's handleAlarmTriggered.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.util.Global;

/**
 * Get the alarm from the alarm manager
 * 
 */
public class HyperpushAlarm extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d("HyperpushAlarm", "triggered");
        Global.initCoreConfig();
        HyperpushHandler.getInst(context).handleAlarmTriggered();
    }

}
