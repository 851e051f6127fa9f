/*
 * Screen that shows the top themes list with a status banner: the banner first shows a loading
 * spinner and, after a server-set delay, switches to an applied state. loadResources must hand
 * over the theme list and ads manager before the view is created, since initRecyclerView builds
 * the adapter from those fields. On view creation the banner is reset and a single reusable
 * handler and runnable are scheduled. When the runnable fires, showApplied swaps the banner, may
 * show the balloon dialog, and reports the theme as applied.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.views.ShuffleCoverDialog;
import com.facebook.ads.NativeAdsManager;

import java.util.List;

public class TopThemesFragment extends Fragment {
    /**
     * Set by loadResources and read once in initRecyclerView; reassigning these fields after the
     * view exists does not change the adapter already built.
     */
    List<PromotedThemesResponse> prt;
    NativeAdsManager nativeAdsManager;
    RecyclerView recyclerView;
    ThemesRecyclerAdapter recyclerThemesAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager mLinearLayoutManager;

    AVLoadingIndicatorView avLoadingIndicatorView;
    TextView activateText;
    TextView activatedText;
    RelativeLayout relativeLayout;
    /**
     * Created on the first addCustomLayout and then kept, so later calls can cancel the pending
     * run before posting again.
     */
    Handler applyThemeHandler;
    Runnable applyThemeRunnable;
    ShuffleCoverDialog balloonCoverDialog;

    ImageView successImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_themes, container, false);
        initRecyclerView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_layout_main_theme);

        activateText = (TextView) view.findViewById(R.id.activite_text);
        activatedText = (TextView) view.findViewById(R.id.activited_text);
        successImageView = (ImageView) view.findViewById(R.id.tick_image_view);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.av_loading_indicator_view);

        addCustomLayout();
    }

    public void loadBalloons() {

        ServerResponse serverResponse = null;
        if (getActivity() != null) {
            serverResponse = ((MainActivity) getActivity()).getServerResponse();
        }

        // The balloon dialog appears only when the activity's server response exists and has the
        // balloons flag, and it is dismissed after 3000 ms.
        if ((serverResponse != null && serverResponse.balloons)) {
            balloonCoverDialog = new ShuffleCoverDialog(getActivity());
            balloonCoverDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    balloonCoverDialog.dismiss();
                    // Once the list has been left, no interstitial follows.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).displayInterstitial("open");
                    }
                }
            }, 3000);

        }
    }

    public void addCustomLayout() {
        reloadView();
        // The server value is multiplied by 1000 to give milliseconds: 5 gives 5000 ms, and 0
        // falls back to 2000 ms.
        long timeToWait = Global.getServerResponse().loadingTopThemes * 1000;
        relativeLayout.setVisibility(View.VISIBLE);
        if (applyThemeHandler == null) {
            applyThemeHandler = new Handler();
            applyThemeRunnable = new Runnable() {
                @Override
                public void run() {
                    showApplied();
                }
            };
            applyThemeHandler.postDelayed(applyThemeRunnable,
                    timeToWait == 0 ? 2000 : timeToWait);
        } else {
            // Removing the queued run first restarts the wait instead of letting two runs fire.
            applyThemeHandler.removeCallbacks(applyThemeRunnable);
            applyThemeHandler.postDelayed(applyThemeRunnable,
                    timeToWait == 0 ? 2000 : timeToWait);
        }
    }

    final void showApplied() {
        // The delayed run may fire after the fragment is detached or hidden, and in that case the
        // banner is left unchanged.
        if (getActivity() == null || !isVisible()) {
            return;
        }
        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        successImageView.setVisibility(View.VISIBLE);
        activateText.setVisibility(View.INVISIBLE);
        activatedText.setVisibility(View.VISIBLE);
        // Balloons are started before the applied notice, and the interstitial shows only once the
        // balloon dialog's 3000 ms delay has passed.
        loadBalloons();
        ApplyUtils.notifyIsApplied(getActivity());
    }

    private void reloadView() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        successImageView.setVisibility(View.INVISIBLE);
        activateText.setVisibility(View.VISIBLE);
        activatedText.setVisibility(View.INVISIBLE);
    }

    private void initRecyclerView(View rootView) {
        // Vertical list with dividers; a fixed size lets the list skip remeasuring itself when its
        // items change.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerThemesAdapter = new ThemesRecyclerAdapter((MainActivity) getActivity(), nativeAdsManager, prt);
        recyclerView.setAdapter(recyclerThemesAdapter);
    }

    void onItemsLoadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void customOnPause() {
    }

    public void customOnResume() {
        // The screen is reported only while the fragment is visible, so calls for a hidden tab
        // send nothing.
        if (isVisible()) {
            Log.v("screen_log", "Top_Themes_List_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_List_Screen");
        }
    }

    public void loadResources(List<PromotedThemesResponse> prt, NativeAdsManager nativeAdsManager) {
        this.prt = prt;
        this.nativeAdsManager = nativeAdsManager;
    }
}
