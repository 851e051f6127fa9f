package com.solrefen.android.theme.tmekingkeyboard;

import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainActivity$8 implements Callback<ServerResponse> {
    final /* synthetic */ MainActivity this$0;

    MainActivity$8(MainActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * The response is stored globally before handleSuccess, so anything reading Global from there
     * sees this result. A failure leaves the stored response unchanged.
     */
    public void success(ServerResponse result, Response response) {
        Global.setServerResponse(result);
        this.this$0.handleSuccess(result);
    }

    public void failure(RetrofitError error) {
        this.this$0.handleError();
    }
}
