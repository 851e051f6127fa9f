/*
 * A fragment that reports the "Stickers_List_Screen" analytics screen when customOnResume runs
 * while it is visible.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.support.v4.app.Fragment;

import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;

public class StickersListFragment extends Fragment {

    public void customOnResume() {

        if (isVisible()) {
            AnalyticsUtil.getInstance().sendScreen("Stickers_List_Screen");
        }

    }
}
