/*
 * List row that shows one theme preview loaded by Picasso and, on a tap, asks MainActivity to
 * switch to the preview fragment with the theme's package and screenshot list.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ThemeImageHolder extends RecyclerView.ViewHolder {
    /**
     * Package and screenshot list are read only when the row is tapped, so setting them after
     * loadImage, as the adapter does, still reaches the click handler.
     */
    String pkg;
    Activity activity;
    List<String> fullResImages;

    public ThemeImageHolder(View v, Activity activity) {
        super(v);
        this.activity = activity;
    }

    public void loadImage(String url) {
        ImageView theme_image = (ImageView) itemView.findViewById(R.id.image_view);
        theme_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, pkg, fullResImages, -1, -1);
            }
        });
        // Clears the previous image first, so a recycled row does not show another theme while the
        // new one downloads.
        theme_image.setImageBitmap(null);
        Picasso.with(activity).load(url).config(Bitmap.Config.RGB_565).into(theme_image);
    }

    public void setFullResImage(List<String> fullResImages) {
        this.fullResImages = fullResImages;
    }

    public void setPackageForTheme(String pkg) {
        this.pkg = pkg;
    }
}
