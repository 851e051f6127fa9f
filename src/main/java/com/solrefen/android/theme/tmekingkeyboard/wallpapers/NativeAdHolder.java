package com.solrefen.android.theme.tmekingkeyboard.wallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class NativeAdHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout adView;
    private AdChoicesView adChoicesView;

    public NativeAdHolder(View itemView, Context context) {
        super(itemView);
        this.mContext=context;
        adView = (RelativeLayout) itemView.findViewById(R.id.native_ad_container);
    }

    public void loadNativeAd(NativeAd nativeAd) {

        // Made for each bind's ad; a recycled holder drops the earlier one, so the container keeps
        // one copy at child index 0.
        if (adChoicesView != null) {
            adView.removeView(adChoicesView);
        }
        adChoicesView = new AdChoicesView(mContext, nativeAd, true);
        adView.addView(adChoicesView, 0);

        inflateAd(nativeAd, adView, mContext);
    }

    public void inflateAd(NativeAd nativeAd, View adView, Context mContext) {

        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        // Sizing the media view to the cover image's aspect ratio.
        NativeAd.Image nativeAdImage = nativeAd.getAdCoverImage();
        int width = nativeAdImage.getWidth();
        int height = nativeAdImage.getHeight();
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        if (adView.getWidth() > 0){
            //Use the view's own width once it has been laid out.
            screenWidth = adView.getWidth();
        }
        // Double division keeps the ratio: 1080 / 1200.0 * 628 = 565, where integer division would
        // give 0. A zero width with a height above 0 gives Infinity, cast to Integer.MAX_VALUE and
        // trimmed by the cap below.
        int fillHeight = (int) (screenWidth / (double) width * height);

        // Caps the media at a third of the screen height, e.g. 1920 / 3 = 640, so 565 is kept.
        int heightForAd = Math.min(fillHeight, displayMetrics.heightPixels/3);

        nativeAdMedia.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, heightForAd));

        nativeAdMedia.setNativeAd(nativeAd);

        // Wire up the View with the native ad, the whole nativeAdContainer will be clickable
        nativeAd.registerViewForInteraction(adView);
    }

    public void hideNativeAd(){

        adView.setVisibility(View.GONE);
    }
}
