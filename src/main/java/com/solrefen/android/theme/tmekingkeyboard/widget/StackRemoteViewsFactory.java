/*
 * Supplies the wallpaper items shown by both widgets. onCreate fills the shared list from the
 * response cached in shared preferences when there is no network and a cached copy exists;
 * otherwise it requests settings from the server. The request's callback appends the wallpapers,
 * caches the response as JSON, and broadcasts on_success_action to the widget class that
 * senderInfo names. That widget calls notifyAppWidgetViewDataChanged, and the host then reads
 * getCount and getViewAt again; each item loads its thumbnail and carries a fill-in intent with
 * its index and full-resolution URL.
 */
package com.solrefen.android.theme.tmekingkeyboard.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.solrefen.android.theme.tmekingkeyboard.api.request.SettingsRequest;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.WallpaperResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    // Filled by the network callback on the main thread while the host reads it on its own thread.
    List<WallpaperResponse> wallpaperResponses = Collections.synchronizedList(new ArrayList<WallpaperResponse>());

    private Context mContext;
    private int apWidgetId;
    SharedPreferences sharedPreferences;
    /**
     * 1 means the flipper widget and 2 the stack widget, as their service intents set it. The
     * default 101 matches neither case, so no refresh broadcast is sent.
     */
    private int senderInfo;

    public StackRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
        apWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        senderInfo = intent.getIntExtra("sender_information", 101);
    }

    public void onCreate() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean settingAvailableInPref = sharedPreferences
                .getBoolean("is_settings_json_available", false);
        Log.v("widget_log", "Wallpapers_Widget_Create");
        AnalyticsUtil.getInstance().sendEvent("Wallpapers_Widget_Create",
                "Show", "Widgets_Screen");

        // The network is tried whenever the device is online, and also offline when nothing has
        // been cached yet.
        if (!Utils.haveNetworkConnection(mContext) && settingAvailableInPref) {
            loadFromJson();
        } else {
            loadSettingsConfig(mContext);
        }
    }

    /**
     * Nothing is reloaded here; the list only changes through onCreate and the network callback.
     */
    public void onDataSetChanged() {
        // no-op
    }

    public void onDestroy() {
        if (wallpaperResponses != null) {
            wallpaperResponses = null;
        }
        Log.v("widget_log", "Wallpapers_Widget_Delete");
        AnalyticsUtil.getInstance().sendEvent("Wallpapers_Widget_Delete",
                "Show", "Widgets_Screen");
    }

    public int getCount() {
        return wallpaperResponses.size();
    }

    public RemoteViews getViewAt(int i) {

        RemoteViews rv;

        Bitmap theBitmap = null;
        if (wallpaperResponses != null) {
            rv = new RemoteViews(mContext.getPackageName(),
                    R.layout.stack_widget_item);

            try {
                // Picasso's synchronous get blocks until the thumbnail is downloaded, which works
                // because the host calls getViewAt off the main thread. On IOException the bitmap
                // stays null and the item shows no image.
                theBitmap = Picasso.with(mContext).load(wallpaperResponses.get(i).tmbUrl).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            rv.setImageViewBitmap(R.id.stack_widget_image, theBitmap);
            Bundle extras = new Bundle();
            // These extras are merged into the widget's pending-intent template, so a tap arrives
            // as a TOUCH_ACTION broadcast carrying this index and URL.
            extras.putInt("wallpapers.widget.EXTRA_ITEM", i);
            extras.putString("wallpaper_full_res", wallpaperResponses.get(i).imgUrl);
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.stack_widget_image, fillInIntent);
        } else {

            // Uses the same layout without an image or click handler, so a single view type stays
            // valid.
            rv = new RemoteViews(mContext.getPackageName(),
                    R.layout.stack_widget_item);
        }

        return rv;
    }

    public RemoteViews getLoadingView() {
        // Use the default loading view.
        return null;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public long getItemId(int position) {
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }

    private void loadSettingsConfig(Context context) {

        Global.initCoreConfig();
        SettingsRequest settingsRequest = Global.buildSettingsRequest(context);
        // The call is asynchronous and the result arrives later in mCallback, so getCount reads
        // zero until the refresh broadcast.
        NetService.getRestApi("cdn", context).getSettings(settingsRequest.tv,
                settingsRequest.t,
                settingsRequest.l,
                settingsRequest.c,
                settingsRequest.cr,
                settingsRequest.e,
                settingsRequest.ds,
                settingsRequest.dst,
                settingsRequest.s,
                settingsRequest.p,
                settingsRequest.sv,
                mCallback);
    }

    Callback<ServerResponse> mCallback
            = new Callback<ServerResponse>() {

        @Override
        public void success(ServerResponse serverResponse, Response response) {
            // Appends to the current list rather than replacing it; a null wallpaper list, or a
            // widget already destroyed, still caches the response and notifies the widget.
            if (serverResponse.wallpapers != null && wallpaperResponses != null) {
                for (WallpaperResponse value : serverResponse.wallpapers) {
                    wallpaperResponses.add(value);
                }
            }

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(serverResponse); // this will be serialized to string to store in the SharedPreferences.
            // The JSON is written before the availability flag, so onCreate never sees the flag
            // set without the data stored; commit writes synchronously.
            sharedPreferences.edit().putString("settings_json", json).commit();
            sharedPreferences.edit().putBoolean("is_settings_json_available", true).commit();
            updateOnSuccess();
        }

        // On failure nothing is cached or broadcast, so the widget keeps the list it already has.
        @Override
        public void failure(RetrofitError retrofitError) {

        }
    };

    private void loadFromJson() {

        // Appends to whatever the list already holds; with no cached response or no wallpapers the
        // list stays empty.
        ServerResponse response = Utils.readServerResponseFromSharedPref(mContext);
        if (response != null && response.wallpapers != null) {
            for (WallpaperResponse value : response.wallpapers) {
                wallpaperResponses.add(value);
            }
        }
    }

    /**
     * apWidgetId goes into EXTRA_ITEM, which the receiving widget reads as the id of the widget to
     * notify.
     */
    final void updateOnSuccess() {

        // Tell the widget that requested the data to refresh its collection.
        switch (senderInfo) {
            case 1:
                Intent intent = new Intent(mContext, FlipperWallpapersWidget.class);
                intent.setAction("on_success_action");
                intent.putExtra("wallpapers.widget.EXTRA_ITEM", apWidgetId);
                mContext.sendBroadcast(intent);
                break;
            case 2:
                Intent intent2 = new Intent(mContext, StackWallpapersWidget.class);
                intent2.setAction("on_success_action");
                intent2.putExtra("wallpapers.widget.EXTRA_ITEM", apWidgetId);
                mContext.sendBroadcast(intent2);
                break;
        }
    }
}
