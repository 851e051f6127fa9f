/*
 * A fragment whose only behaviour is reporting the "Stickers_Detail_Screen" analytics screen from
 * customOnResume while it is visible. Both gif loaders have empty bodies.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.support.v4.app.Fragment;

import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;

public class StickerDetailFragment extends Fragment {

    public void loadStaticGif(int colorResId) {
    }

    public void loadGif(int colorResId) {
    }


    public void customOnResume() {

        if (isVisible()) {
            AnalyticsUtil.getInstance().sendScreen("Stickers_Detail_Screen");
        }

    }
}
