// Bridge: short name o in the recovered code for the support library's LocalBroadcastManager (28.0.0).
package android.support.v4.b;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class o {

    private final LocalBroadcastManager manager;

    private o(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** LocalBroadcastManager.getInstance. */
    public static o a(Context context) {
        return new o(LocalBroadcastManager.getInstance(context));
    }

    /** sendBroadcast. */
    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
