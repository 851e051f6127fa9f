/*
 * Retrofit callback for the real-time downloads request: on success it stores real_time_request as
 * true in the activity's preferences; a failure is ignored and leaves the flag unchanged.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RealTimeDownloadCallback implements Callback<Object> {
    final RealTimeDownloadTask task;

    RealTimeDownloadCallback(RealTimeDownloadTask task) {
        this.task = task;
    }

    public void success(Object o, Response response) {
        // The response body is not read; the flag is the only effect. apply() writes it to disk
        // asynchronously.
        this.task.activity.preferences.edit().putBoolean("real_time_request", true).apply();
    }

    public void failure(RetrofitError error) {
    }
}
