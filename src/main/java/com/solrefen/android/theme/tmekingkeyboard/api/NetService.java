package com.solrefen.android.theme.tmekingkeyboard.api;

import android.content.Context;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicJsonConverter;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import retrofit.RestAdapter;

/**
 * Builds the Retrofit service for a named server: "cdn" is the core config's CDN URL, any other
 * name the real-time download (harvester) endpoint. The system property tme.server, when set,
 * replaces both.
 */
public class NetService {

    public static Api getRestApi(String name, Context context) {
        String endpoint = System.getProperty("tme.server");
        if (endpoint == null) {
            Global.initCoreConfig();
            endpoint = "cdn".equals(name) ? Global.getCore().getCoreConfig().getCdnUrl()
                    : BaseConstants.REAL_TIME_DOWNLOAD_ENDPOINT;
        }
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new DynamicJsonConverter())
                .build()
                .create(Api.class);
    }
}
