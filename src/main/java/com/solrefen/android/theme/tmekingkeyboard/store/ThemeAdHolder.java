package com.solrefen.android.theme.tmekingkeyboard.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

/**
 * Row that shows a native ad; setAd must be called before the row has anything to show.
 */
public class ThemeAdHolder extends RecyclerView.ViewHolder {
    private Activity activity;
    private NativeAd nativeAd;
    private AdChoicesView adOptionsView;

    public ThemeAdHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    /**
     * The ad must be non-null, because inflateAd reads it straight away.
     */
    public void setAd(NativeAd ad) {
        nativeAd = ad;
        inflateAd();
    }

    private void inflateAd() {
        // Create native UI using the ad metadata.
        LinearLayout adHolderLayout = (LinearLayout) itemView.findViewById(R.id.rl_rating_holder);
        ImageView nativeAdIcon = (ImageView) itemView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) itemView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) itemView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) itemView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = (TextView) itemView.findViewById(R.id.text_view_sponsored);
        Button nativeAdCallToAction = (Button) itemView.findViewById(R.id.btn_sponsored);
        sponsoredLabel.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        // Get the width and height of the cover image.
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // itemView reports width 0 until its first layout, so the screen width is used instead.
        int maxWinWidth = itemView.getWidth() > 0 ? itemView.getWidth() : metrics.widthPixels;
        // Calculate the scaled height so you don't distort the ad image.
        int scaledWidth = maxWinWidth;
        // Keeps the cover's aspect ratio at the row width. Example: a 1200x628 cover in a 1080px
        // row gives 628 * 0.9 = 565px. The next line then caps the height at a third of the
        // screen.
        int scaledHeight = (int) (height * (((double) scaledWidth) / width));
        //don't let it become too large
        scaledHeight = Math.min(scaledHeight, metrics.heightPixels / 3);

        // Set the layout params of the ad media container, so the ad media has the correct aspect ratio.
        nativeAdMedia.setLayoutParams(new RelativeLayout.LayoutParams(scaledWidth, scaledHeight));

        nativeAdMedia.setNativeAd(nativeAd);
        // Ad choices icon placed at the start of the holder layout, in place of an earlier bind's.
        adHolderLayout.removeView(adOptionsView);
        adOptionsView = new AdChoicesView(activity, nativeAd, true);
        adHolderLayout.addView(adOptionsView, 0);

        // A server flag decides which view gets the ad's click handling: only the call-to-action
        // button, or the whole row.
        if (Global.getServerResponse().disableMainNativeFullClick) {
            // Only the call-to-action button is clickable.
            nativeAd.registerViewForInteraction(nativeAdCallToAction);
        } else {
            // Register this view for user interaction - set the click listener.
            nativeAd.registerViewForInteraction(itemView);
        }
    }
}
