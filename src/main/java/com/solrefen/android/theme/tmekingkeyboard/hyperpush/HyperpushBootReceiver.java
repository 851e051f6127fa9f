/*
 * On the broadcast it is registered for, asks the shared HyperpushHandler to restart its current
 * alarm, since AlarmManager alarms do not survive a reboot.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restart the missed alarm after boot completed
 */
public class HyperpushBootReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        HyperpushHandler.getInst(context).restartCurrentAlarm();
    }

}
