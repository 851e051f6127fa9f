/*
 * Sizes carousel images from the screen and runs an auto-scrolling pager of promoted themes inside
 * the carousel layout. onViewCreated finds the pager. onActivityCreated calls startCarousel only
 * when MainActivity reports a wallpaper source; startCarousel builds the adapter once from the
 * stored server response and configures the pager. reloadCarouselAdapter swaps in a new list only
 * after that adapter exists. Each load replaces the list with Utils.newPrt's result for the
 * carousel_cover experiment, and onDestroyView clears the carousel state so the next view starts
 * over.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.Experiment;
import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.store.AutoScrollViewPager;
import com.solrefen.android.theme.tmekingkeyboard.store.CarouselAdapter;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class BaseApplyThemePage extends Fragment implements View.OnClickListener {
    /**
     * Static, so the size from the last generateCarouselImageSize call is shared by every instance
     * and readable by other classes.
     */
    public static int imageWidth;
    public static int imageHeight;
    private AutoScrollViewPager pager;
    private CarouselAdapter carouselAdapter;
    /**
     * Replaced on each load; the page listener reads the field at call time, so it sees the latest
     * list.
     */
    List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<>();
    private ViewPager.OnPageChangeListener onCarouselPageChangeListener = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carousel_frame_layout, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        generateCarouselImageSize();
        // Looked up only while null; onDestroyView resets it so a new view gets its own pager.
        if (pager == null) {
            pager = (AutoScrollViewPager) v.findViewById(R.id.pager);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity.comingFromWallpaperSource()) {
            startCarousel(mainActivity);
        }
    }

    private void generateCarouselImageSize() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Half the screen height minus 160 dp: 1920 px at density 3 gives 960 - 480 = 480 high and
        // 960 wide. Short, dense screens can give zero or negative sizes, e.g. 480 px at density 2
        // gives -80.
        imageHeight = (int) (displayMetrics.heightPixels / 2 - 160 * displayMetrics.density);
        imageWidth = imageHeight * 2;
    }


    @Override
    public void onClick(View v) {

    }

    public void reloadCarouselAdapter(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager facebookNativeAd) {
        // Without an adapter the new list is ignored; startCarousel must run first.
        if (carouselAdapter != null) {
            loadPromotedThemesResponse(promotedThemesResponses);

            carouselAdapter.setPromotedThemesResponses(this.promotedThemesResponses, facebookNativeAd);
            carouselAdapter.notifyDataSetChanged();
        }
    }

    public void startCarousel(FragmentActivity activity) {
        if (pager != null) {
            // The short-circuit stops themesAvailable, which loads the list, from running once an
            // adapter exists. It runs before the constructor, so the adapter gets the freshly
            // loaded list. With no promoted themes the adapter stays null, and the pager is still
            // configured with it.
            if (carouselAdapter == null && themesAvailable(activity)) {
                carouselAdapter = new CarouselAdapter(activity.getSupportFragmentManager(), promotedThemesResponses);
            }
            setCarouselAdapter(activity);
        }
    }

    private void loadPromotedThemesResponse(List<PromotedThemesResponse> promotedThemesResponses) {
        Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");
        if (experiment != null) {
            Log.d("Experiments", experiment.value);
        }

        this.promotedThemesResponses = Utils.newPrt((MainActivity) getActivity(), promotedThemesResponses, experiment);
    }

    public void resetViewPagerOrder() {
        if (pager != null) {
            pager.setCurrentItem(0, false);
        }
    }

    private void setCarouselAdapter(FragmentActivity activity) {
        pager.setAdapter(carouselAdapter);
        pager.startAutoScroll(5000);
        pager.setAutoScrollDurationFactor(20);
        pager.setSwipeScrollDurationFactor(1.0);
        pager.setBorderAnimation(true);
        pager.setSlideBorderMode(0);

        // The listener is created and added once per view; later calls do not add it again.
        if (this.onCarouselPageChangeListener == null) {
            this.onCarouselPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    BaseMainFragment baseMainFragment = (BaseMainFragment) BaseApplyThemePage.this.getParentFragment();
                    // Skips selections while the parent is on another page, and positions past the
                    // end of the list.
                    if (baseMainFragment.isApplyThemePage() && promotedThemesResponses.size() > position) {
                        PromotedThemesResponse promotedThemesResponse = promotedThemesResponses.get(position);
                        Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");
                        // A view is tracked only when the selected theme's package matches the
                        // experiment's package_name attribute.
                        if (experiment != null && experiment.getAttribute("package_name").equals(promotedThemesResponse.package_name)) {
                            Experiments.getInstance().trackView("carousel_cover");
                        }
                        Log.d("Experiment", "Scrolled to " + promotedThemesResponse.package_name);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };


            this.pager.addOnPageChangeListener(this.onCarouselPageChangeListener);
        }
        if (promotedThemesResponses != null && promotedThemesResponses.size() > 0) {
            pager.setCurrentItem(0);
            // Keeps every carousel page loaded: with 5 themes, 5 pages on each side of the current
            // one are retained.
            pager.setOffscreenPageLimit(promotedThemesResponses.size());
        }
        // getDimension returns pixels as a float; the cast truncates, e.g. 12.6 becomes 12.
        int margin = Integer.valueOf((int) activity.getResources().getDimension(R.dimen.flexible_VPMargin));
        pager.setPageMargin(margin);
    }


    private boolean themesAvailable(Context context) {
        // Loads the list as a side effect when the stored response has a promoted list; a null
        // response or list leaves it untouched.
        ServerResponse response = Utils.readServerResponseFromSharedPref(context);
        if (response != null && response.promoted != null) {
            loadPromotedThemesResponse(response.promoted);
            return true;
        } else {
            return false;
        }
    }

    private void insertAds(ServerResponse response) {
        PromotedThemesResponse promotedThemesResponse = new PromotedThemesResponse();
        promotedThemesResponse.preview_image = "ad";
        // Passes 1, the promoted count minus one, and 2 to Utils.generateRandomPositionsAds, and
        // uses its first two results as indexes. Both inserts add the same placeholder object,
        // marked by preview_image "ad", and the second index applies to the list as grown by the
        // first insert.
        List<Integer> journeyStepsPositions = Utils.generateRandomPositionsAds(1, response.promoted.size() - 1, 2);
        promotedThemesResponses.add(journeyStepsPositions.get(0), promotedThemesResponse);
        promotedThemesResponses.add(journeyStepsPositions.get(1), promotedThemesResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the list and drops the adapter, pager and page listener, so a recreated view
        // builds a fresh carousel.
        promotedThemesResponses.clear();
        carouselAdapter = null;
        pager = null;
        onCarouselPageChangeListener = null;
    }
}
