package com.solrefen.android.theme.tmekingkeyboard;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainActivity$7$1 implements Callback<Object> {
    final /* synthetic */ MainActivity$7 this$1;

    MainActivity$7$1(MainActivity$7 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Stores real_time_request as true only on success. A failure leaves the preference unchanged.
     */
    public void success(Object o, Response response) {
        this.this$1.this$0.preferences.edit().putBoolean("real_time_request", true).apply();
    }

    public void failure(RetrofitError error) {
    }
}
