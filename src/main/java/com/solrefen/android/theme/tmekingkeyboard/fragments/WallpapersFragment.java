/*
 * Shows a two-column wallpaper grid whose adapter is created only after the native ads manager
 * reports loaded ads or an ad error. onCreateView inflates the layout, wires the info icon to a
 * burst animation that ends in the widget tutorial, and starts loading two ads. onViewCreated
 * starts the ripple loading animation and sets up the grid with no adapter. The progress bar
 * therefore stays until an ad callback arrives while the view still exists. setRecyclerAdapter
 * then swaps the progress for the content, builds a RecyclerAdapter that shares the ads manager,
 * and sets span sizes.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.views.Dialogs;
import com.solrefen.android.theme.tmekingkeyboard.views.RippleBackground;
import com.solrefen.android.theme.tmekingkeyboard.views.SmallBang;
import com.solrefen.android.theme.tmekingkeyboard.views.SmallBangListener;
import com.solrefen.android.theme.tmekingkeyboard.wallpapers.RecyclerAdapter;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

public class WallpapersFragment extends Fragment implements NativeAdsManager.Listener {


    /**
     * Rebuilt on every ad callback. The span lookup reads this field, so it always queries the
     * current adapter.
     */
    RecyclerAdapter recyclerAdapter;
    private RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;

    private RelativeLayout wallpapersContent;
    private ProgressBar loadingWallpapersProgress;

    private ImageView widgetInfo;

    private SmallBang smallBang;

    /**
     * Shared with each RecyclerAdapter, so the adapter takes its ads from this same manager.
     */
    private NativeAdsManager adsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpapers, container, false);

        smallBang = SmallBang.attach2Window(getActivity());

        widgetInfo = (ImageView) view.findViewById(R.id.widgetInfo);
        widgetInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                like(v);
            }
        });

        // Asks for up to two native ads. The listener is set before loadAds, so the callbacks
        // reach this fragment.
        adsManager = new NativeAdsManager(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID", 2);
        adsManager.setListener(this);
        adsManager.loadAds();

        return view;
    }

    public void like(View v) {
        // The icon switches to its touched image and is not switched back here.
        widgetInfo.setImageResource(R.drawable.ic_widget_info_touch);
        smallBang.bang(v);
        // The listener is attached right after bang is called. The tutorial dialog opens when the
        // burst animation ends.
        smallBang.setmListener(new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                Dialogs.showWidgetTutorial(getActivity());
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set up ripple background
        RippleBackground rippleBackground = (RippleBackground) view.findViewById(R.id.loadingWallpapersBackground);
        rippleBackground.startRippleAnimation();

        wallpapersContent = (RelativeLayout) view.findViewById(R.id.wallpapersContent);
        loadingWallpapersProgress = (ProgressBar) view.findViewById(R.id.loadingWallpapersProgress);

        initRecyclerView(view);
    }


    private void initRecyclerView(View view) {
        // Two columns, vertical and not reversed. The span lookup installed later relies on this
        // count of 2.
        mGridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        //set up recycler view
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        //performance tip: is all item views in the RecyclerView will have the same layout size
        recyclerView.setHasFixedSize(true);

        //sets the RecyclerView layout manager that positions item views within the recycler
        recyclerView.setLayoutManager(mGridLayoutManager);
    }

    //region Activity Callbacks

    public void customOnPause() {
    }

    public void customOnResume() {
        // isVisible is false when the fragment is hidden or not added, so no screen event is sent
        // then.
        if (isVisible()) {
            Log.v("screen_log", "Wallpaper_List_Screen");
            AnalyticsUtil.getInstance().sendScreen("Wallpaper_List_Screen");
        }
    }

    //endregion

    @Override
    public void onAdsLoaded() {
        // Hidden or paused, the fragment still gets its adapter; without a view it sets none.
        if (getView() != null) {
            setRecyclerAdapter();
        }
    }

    @Override
    public void onAdError(AdError error) {
        // An ad error still reveals the wallpapers. The adapter gets the same manager whose load
        // failed.
        if (getView() != null) {
            setRecyclerAdapter();
        }
    }


    public void setRecyclerAdapter() {
        // Relies on wallpapersContent, the progress bar and recyclerView having been found in
        // onViewCreated, which is why both callbacks check getView first.
        wallpapersContent.setVisibility(View.VISIBLE);
        loadingWallpapersProgress.setVisibility(View.GONE);

        recyclerAdapter = new RecyclerAdapter(getActivity(), adsManager);
        recyclerView.setAdapter(recyclerAdapter);

        // The lookup is installed after the adapter is set. Every item of another view type takes
        // one of the two columns, so two wallpapers share each row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // banner items span both columns
                if (recyclerAdapter.getItemViewType(position) == 77777)
                    return 2;

                return 1;
            }
        });


    }


}
