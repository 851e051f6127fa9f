package com.solrefen.android.theme.tmekingkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivity$6 extends BroadcastReceiver {
    final /* synthetic */ MainActivity this$0;

    MainActivity$6(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onReceive(Context context, Intent intent) {
        // Starts MainActivity in a fresh task (CLEAR_TASK and NEW_TASK) with
        // requiredAppIsInstalled set, which drops the existing task stack.
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(32768);
        i.addFlags(268435456);
        i.putExtra("requiredAppIsInstalled", true);
        this.this$0.startActivity(i);
    }
}
