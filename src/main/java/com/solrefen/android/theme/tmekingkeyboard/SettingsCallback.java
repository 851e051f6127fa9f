/*
 * Retrofit callback for the settings request: on success it stores the response in Global and then
 * passes it to the activity; on failure it calls the activity's error handler.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SettingsCallback implements Callback<ServerResponse> {
    final MainActivity activity;

    SettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void success(ServerResponse result, Response response) {
        // Stored before handleSuccess runs, so the response is already in Global when the activity
        // handles it.
        Global.setServerResponse(result);
        this.activity.handleSuccess(result);
    }

    public void failure(RetrofitError error) {
        this.activity.handleError();
    }
}
