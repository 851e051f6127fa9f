/*
 * Forwards the install referrer string, together with the device's ANDROID_ID, to the harvester
 * API's logReferrer call.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.google.android.gms.analytics.a_2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReferrerReceiver extends a_2 {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent receiver handles the broadcast first, so it still runs when the referrer is
        // missing or empty and this method returns early.
        super.onReceive(context, intent);

        String url = intent.getStringExtra("referrer");
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (url == null || url.length() < 1) {
            return;
        }

        // Both callbacks are empty, so the result and any RetrofitError are ignored.
        Callback<Object> cp = new Callback<Object>() {

            @Override
            public void success(Object arg0, Response arg1) {
                
            }

            @Override
            public void failure(RetrofitError arg0) {

            }
        };

        NetService.getRestApi("harvester", context).logReferrer(androidId, url, cp);
    }
}
