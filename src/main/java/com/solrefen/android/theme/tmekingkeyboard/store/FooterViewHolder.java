/*
 * Row holder for the list's last item: it fills the shared image view with the more-apps
 * background and logo, and sends a tap to Utils.moreApps with the activity passed in.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View v, final Activity activity) {
        super(v);

        ImageView moreApps = (ImageView) v.findViewById(R.id.image_view);
        moreApps.setBackgroundResource(R.drawable.more_apps);
        moreApps.setImageResource(R.drawable.more_apps_logo);

        // The activity is captured once here, so the holder keeps it for its whole life.
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.moreApps(activity);
            }
        });
    }
}
