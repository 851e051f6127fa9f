package com.solrefen.android.theme.tmekingkeyboard.api.response;

/**
 * Callback handler for onFetchedServerData.
 */
public interface OnFetchServerDataCallback {
    /**
     * Receives the fetched server data as a string.
     */
    void onFetchedServerData(String data);
}
