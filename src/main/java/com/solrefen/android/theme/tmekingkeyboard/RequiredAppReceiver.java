/*
 * Whatever broadcast it receives, it relaunches MainActivity in a fresh task with the
 * requiredAppIsInstalled extra set to true; the contents of the incoming intent are not read.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RequiredAppReceiver extends BroadcastReceiver {
    final MainActivity activity;

    RequiredAppReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK; together they
        // clear the existing task before the new MainActivity starts.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("requiredAppIsInstalled", true);
        this.activity.startActivity(i);
    }
}
