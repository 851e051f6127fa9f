/*
 * Grid cell that behaves like the wallpaper ImageHolder. It loads a thumbnail with Picasso into a
 * square view, and a tap opens the wallpaper preview fragment with the stored full-resolution URL.
 * It also writes each preview URL to the debug log.
 */
package com.solrefen.android.theme.tmekingkeyboard.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.views.SquareImageView;
import com.squareup.picasso.Picasso;

public class KeyboardHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private SquareImageView mImageView;
    /**
     * Read when the image is tapped, so the URL from the most recent setFullResURL call wins; it
     * is null before the first call.
     */
    String fullResURL;
    private String previewURL;

    public KeyboardHolder(View itemView, final Activity activity) {
        super(itemView);

        mImageView = (SquareImageView) itemView.findViewById(R.id.wallpaper_image);

        // A tap casts the Activity to MainActivity, so the holder only works when hosted by that
        // Activity.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity)activity).swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT,
                        fullResURL,null, -1,-1);
            }
        });


        this.mContext = activity.getApplicationContext();
    }

    public void loadImage(String url) {

        // Clearing the bitmap first stops a reused cell from showing the previous thumbnail before
        // the placeholder appears.
        mImageView.setImageBitmap(null);
        previewURL=url;
        // Logged under the tag "ImageHolder", so these entries share a logcat tag with that class.
        Log.d("ImageHolder",previewURL);
        Picasso.with(mContext)
                .load(previewURL)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.wallpaper_placeholder)
                .error(R.drawable.wallpaper_error)
                .fit().centerCrop()
                .into(mImageView);

    }

    public void setFullResURL(String url) {

        this.fullResURL = url;
    }
}
