/*
 * Adapter for the top themes list: it turns each promoted theme entry into an image row or a
 * native ad row and adds one footer row at the end. The row type is chosen from the position and
 * the entry's preview_image, the matching holder is built for that type, and binding passes either
 * the entry's data or the next ad from the shared NativeAdsManager.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_CELL = 101;
    public static final int VIEW_TYPE_FOOTER = 102;
    public static final int VIEW_TYPE_AD = 103;

    private List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<>();
    private MainActivity activity;
    private NativeAdsManager nativeAdsManager;

    public ThemesRecyclerAdapter(MainActivity activity, NativeAdsManager nativeAdsManager, List<PromotedThemesResponse> prt) {
        this.activity = activity;
        this.nativeAdsManager = nativeAdsManager;
        populateThemesList(prt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        if (viewType == VIEW_TYPE_CELL) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false);
            viewHolder = new ThemeImageHolder(v, activity);
        } else if (viewType == VIEW_TYPE_AD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_item, parent, false);
            viewHolder = new ThemeAdHolder(v, activity);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false);
            viewHolder = new FooterViewHolder(v, activity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeImageHolder) {
            ThemeImageHolder themeImageHolder = (ThemeImageHolder) holder;
            themeImageHolder.loadImage(promotedThemesResponses.get(position).preview_image);
            themeImageHolder.setFullResImage(promotedThemesResponses.get(position).screenshots);
            themeImageHolder.setPackageForTheme(promotedThemesResponses.get(position).package_name);
        } else if (holder instanceof ThemeAdHolder) {
            ThemeAdHolder themeAdHolder = (ThemeAdHolder) holder;
            // Each bind asks the manager for its next ad, so a row that is bound again may show a
            // different ad.
            themeAdHolder.setAd(nativeAdsManager.nextNativeAd());
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer: three themes give a count of 4, with the footer at
        // position 3.
        return promotedThemesResponses == null ? 0 : promotedThemesResponses.size() + 1;
    }

    public void refreshImages() {
        // Adding a zero-length array leaves the list unchanged, and the shuffle then reorders the
        // entries in place.
        Collections.addAll(promotedThemesResponses, new PromotedThemesResponse[0]);
        Collections.shuffle(promotedThemesResponses);
    }

    private void populateThemesList(List<PromotedThemesResponse> prt) {
        promotedThemesResponses = Utils.newPrt(activity, prt, null);
    }

    @Override
    public int getItemViewType(int position) {
        return position == promotedThemesResponses.size() ? VIEW_TYPE_FOOTER :
                promotedThemesResponses.get(position).preview_image.equals("ad") ? VIEW_TYPE_AD : VIEW_TYPE_CELL;
    }
}
