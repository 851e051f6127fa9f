/*
 * Reads the advertising ID off the main thread. Then, on the main thread, it builds a settings
 * request and sends its fields along with that ID to the harvester API's real-time downloads
 * endpoint. RealTimeDownloadCallback handles the reply.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.Context;
import android.os.AsyncTask;

import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.solrefen.android.theme.tmekingkeyboard.api.request.SettingsRequest;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class RealTimeDownloadTask extends AsyncTask<Void, Void, String> {
    final Context context;
    final MainActivity activity;

    RealTimeDownloadTask(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected String doInBackground(Void... voids) {
        String value = null;
        try {
            // getAdvertisingIdInfo blocks and may not be called on the main thread, which is why
            // it sits in doInBackground; any exception leaves the ID null, and the request below
            // is still sent with null.
            value = AdvertisingIdClient.getAdvertisingIdInfo(this.activity.getApplicationContext()).getId();
        } catch (Exception e) {
        }
        return value;
    }

    protected void onPostExecute(String adId) {
        SettingsRequest request = Global.buildSettingsRequest(this.context);
        NetService.getRestApi("harvester", this.context).getRealTimeDownloads(request.c, request.l, request.t, request.bv, request.ds, adId, new RealTimeDownloadCallback(this));
    }
}
