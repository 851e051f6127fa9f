package com.solrefen.android.theme.tmekingkeyboard.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.facebook.ads.NativeAdsManager;

import java.util.List;

/**
 * Carousel of promoted themes, one page per theme. The native ads manager is kept, but the
 * carousel shows only theme pages.
 */
public class CarouselAdapter extends FragmentStatePagerAdapter {
    private List<PromotedThemesResponse> promotedThemesResponses;
    private NativeAdsManager nativeAdsManager;

    public CarouselAdapter(FragmentManager fm, List<PromotedThemesResponse> promotedThemesResponses) {
        super(fm);
        this.promotedThemesResponses = promotedThemesResponses;
    }

    public void setPromotedThemesResponses(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager nativeAdsManager) {
        this.promotedThemesResponses = promotedThemesResponses;
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public Fragment getItem(int position) {
        return CarouselPageFragment.newInstance(promotedThemesResponses.get(position).preview_image);
    }

    @Override
    public int getCount() {
        return promotedThemesResponses.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The list may be replaced, so every page is rebuilt on a data change.
        return POSITION_NONE;
    }
}
