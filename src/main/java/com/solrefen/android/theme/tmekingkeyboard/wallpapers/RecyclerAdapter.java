/*
 * Feeds a RecyclerView of wallpaper thumbnails that has native ad rows mixed in. The constructor
 * builds the list once, from MainActivity's in-memory server response or, when that is null, from
 * the copy cached in shared preferences. When the ads manager has loaded, a shared sentinel entry
 * whose tmbUrl is "ad" is inserted at every ninth position. getItemViewType maps that sentinel to
 * view type 77777, onCreateViewHolder turns that type into a NativeAdHolder and any other type
 * into an ImageHolder, and onBindViewHolder fills each holder according to its class.
 */
package com.solrefen.android.theme.tmekingkeyboard.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.WallpaperResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Activity activity;
    private List<WallpaperResponse> wallpaperResponseList = new ArrayList<>();
    /**
     * One instance is reused for every ad slot; only its tmbUrl is set, and that value is what
     * marks a row as an ad.
     */
    private WallpaperResponse adWallpaperResponse;
    private NativeAdsManager adsManager;
    private String AD = "ad";

    public RecyclerAdapter(Activity activity, NativeAdsManager adsManager) {

        this.mContext = activity.getApplicationContext();
        this.activity = activity;
        this.adsManager = adsManager;
        adWallpaperResponse = new WallpaperResponse();
        adWallpaperResponse.tmbUrl = AD;
        populateWallpaperList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder vh;

        View view;

        // 77777 must match the value getItemViewType returns for ad rows.
        if (i == 77777) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.native_advanced_ad_container, viewGroup, false);
            vh = new NativeAdHolder( view , mContext);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.pattern_item, viewGroup, false);
            vh = new ImageHolder(view, activity);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) viewHolder;
            // Ad rows are not tied to a stored ad; every bind takes whatever nextNativeAd returns.
            nativeAdHolder.loadNativeAd(adsManager.nextNativeAd());
        }

        if (viewHolder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            imageHolder.loadImage(wallpaperResponseList.get(i).tmbUrl);
            imageHolder.setFullResURL(wallpaperResponseList.get(i).imgUrl);
        }
    }

    @Override
    public int getItemCount() {

        return wallpaperResponseList == null ? 0 : wallpaperResponseList.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = 0;
        // Any entry whose thumbnail URL equals "ad" becomes an ad row, not only the sentinel.
        if ( wallpaperResponseList.get(position).tmbUrl.equals(AD)) {
            viewType = 77777;
        }

        return viewType;
    }

    private void populateWallpaperList() {

        ServerResponse response;

        if (((MainActivity)activity).getServerResponse() != null){
            response = ((MainActivity)activity).getServerResponse();
        } else {
            response = Utils.readServerResponseFromSharedPref(mContext);
        }

        if (response != null && response.wallpapers != null) {
            for (WallpaperResponse wallpaper : response.wallpapers) {
                wallpaperResponseList.add(wallpaper);
            }

            if (adsManager != null && adsManager.isLoaded())
                /*Ad is loaded correctly*/
                { //if ads are enabled-loaded.
                    // The loop bound is the original wallpaper count, not the growing list size.
                    // With 20 wallpapers, ads land at 8 and 17 with eight wallpapers between them,
                    // i=26 ends the loop, and the list holds 22 rows.
                    for (int i = 8; i < response.wallpapers.size(); i = i + 9) { //an ad slot at every ninth position
                        wallpaperResponseList.add(i, adWallpaperResponse);
                    }
                }
        }
    }
}
