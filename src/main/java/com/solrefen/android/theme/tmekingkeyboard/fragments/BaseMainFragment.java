/*
 * Hosts the app's main swipeable screen: a ViewPager with a welcome page, any pages a subclass
 * adds, and a final apply-theme page. It also manages the ad views placed around that pager. Views
 * are looked up in onViewCreated, and the pager is built in onActivityCreated. From then on,
 * onPageSelected drives the screen title, analytics screen names, the toast and the visibility of
 * the native ad card. Native ads load from the Facebook library first and fall back to an AdMob
 * express ad; the small banner does the same in the same order. Shared fields such as nativeAd,
 * nativeError and the banner references carry ad state across these callbacks.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.PromotedThemesResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants.fragmentType;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.solrefen.android.theme.tmekingkeyboard.views.AwesomeIndicator;
import com.solrefen.android.theme.tmekingkeyboard.views.Dialogs;
import com.solrefen.android.theme.tmekingkeyboard.views.ViewPagerAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement applyTheme. They may override the empty hooks addCustomFragments and
 * initializeObserver to insert pages or set up observers.
 */
public abstract class BaseMainFragment extends Fragment {
    public ViewPager viewPager;
    public ViewPagerAdapter viewPagerAdapter;
    public ArrayList<Fragment> pages;
    public InputMethodManager imeManager;
    public BaseApplyThemePage applyThemePage;
    public AwesomeIndicator awesomeIndicator;
    AdView bannerAdmob;
    LinearLayout bannerLayout;
    CardView adLayout;
    MediaView mediaView;
    /**
     * Host activity cast to MainActivity in onActivityCreated; it stays null before that, which is
     * why the ad callbacks check it.
     */
    MainActivity activity;
    RelativeLayout mInnerCardLayout;
    /**
     * Set once the AdMob express fallback fails to load. After that, every page change hides the
     * native ad card instead of showing it.
     */
    boolean nativeError;
    private NativeExpressAdView nativeExpressAdView;
    Button nativeAdCallToAction;
    com.facebook.ads.AdView bannerFacebook;
    AdChoicesView adChoicesView;
    LinearLayout adChoiceLayout;
    NativeAd nativeAd;
    /**
     * Counts clicks on the current Facebook native ad so that every third click triggers a fresh
     * ad load.
     */
    int nativeAdCounter;
    TextView adTitle;
    TextView adSubtitle;
    ImageView adIcon;

    /**
     * Returns the application context rather than the activity. The input method manager and the
     * toast helper are obtained through it.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Subclass hook, empty here, that runs before the connectivity check.
        initializeObserver();

        if (!Utils.haveNetworkConnection(getActivity())) {
            Dialogs.showNoInternetConnectionDialog(getActivity());
        }

        return view;
    }

    public abstract boolean applyTheme(String from);

    /**
     * Runs before onActivityCreated in the fragment lifecycle, so initViewPager can rely on
     * viewPager and awesomeIndicator already being found here.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        awesomeIndicator = (AwesomeIndicator) v.findViewById(R.id.indicator);
        viewPager = (ViewPager) v.findViewById(R.id.view_pager);
        imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        adLayout = (CardView) v.findViewById(R.id.adCardViewOnMainActivity);
        adIcon = (ImageView) v.findViewById(R.id.native_ad_icon);
        adTitle = (TextView) v.findViewById(R.id.native_ad_title);
        adSubtitle = (TextView) v.findViewById(R.id.native_ad_subtitle);
        mediaView = (MediaView) v.findViewById(R.id.ad_media_view);
        adChoiceLayout = (LinearLayout) v.findViewById(R.id.ad_choices_container);
        nativeAdCallToAction = (Button) v.findViewById(R.id.native_ad_call_to_action);
        mInnerCardLayout = (RelativeLayout) v.findViewById(R.id.innerCardLayoutOnAdViewPager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((MainActivity) getActivity());
        // Must run before the two checks below, because both read viewPagerAdapter.
        initViewPager();

        if (activity.comingFromPlayStore()) {
            // Passing getCount(), one past the last index, lands on the last page because
            // ViewPager clamps out-of-range items. The last page is the apply-theme page.
            setCurrentViewPagerItem(viewPagerAdapter.getCount());
            applyTheme("installed");
        }

        if (activity.comingFromWallpaperSource()) {
            goToWallpapersFragment();
        }
    }

    /**
     * Moves the pager to its last page, then swaps in a wallpaper fragment. The fragment is the
     * preview when the launching intent carries "wallpaper_full_res" and the list otherwise.
     */
    public void goToWallpapersFragment() {
        viewPager.setCurrentItem(viewPagerAdapter.getCount());

        if (activity.getIntent().hasExtra("wallpaper_full_res")) {
            String wallpuperjson = activity.getIntent().getStringExtra("wallpaper_full_res");
            // The intent's string extra is handed to the preview fragment together with null and
            // two -1 arguments.
            activity.swapToFragment(fragmentType.WALLPAPER_PREVIEW_FRAGMENT, wallpuperjson, null, -1, -1);
        } else {
            activity.swapToFragment(fragmentType.WALLPAPER_LIST_FRAGMENT);
        }
    }

    public void setCurrentViewPagerItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void customOnDestroy() {
        if (bannerFacebook != null) {
            bannerFacebook.destroy();
        }
    }

    public void customOnPause() {
    }

    /**
     * Returns true only when the user is on the first page with the theme activated; in that case
     * the exit interstitial has been requested. On any later page it steps back one page and
     * returns false. On the font page with the theme not activated, a dialog is shown first and
     * the back handling below still runs.
     */
    public boolean customOnBackPressed() {
        boolean backToAdotonClicked = false;

        if (isCustomFontPage() && !ApplyUtils.isThemeActivated(getActivity())) {
            Dialogs.showKeyboardNotActivatedDialog(getActivity(), viewPager);
        }

        if (viewPager.getCurrentItem() == 0) {
            if (!ApplyUtils.isThemeActivated(getActivity())) {
                Dialogs.showExitDialog(getActivity());
            } else {
                ((MainActivity) getActivity()).displayInterstitial("exit");
                backToAdotonClicked = true;
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }

        return backToAdotonClicked;
    }

    /**
     * Plays a hint animation only on the first page, when the hint is enabled and the theme is not
     * yet activated. Over 2000 ms the hand slides from 500px to 0 and back to 100px, tilts from 10
     * to -10 to 0 degrees, and fades from 0.4 up to 1 and down to 0.
     */
    public void initMovingHand() {
        if (Global.isMovingHandEnabled() && viewPager.getCurrentItem() == 0 && getView() != null && !ApplyUtils.isThemeActivated(getActivity())) {
            final ImageView androidHand = (ImageView) getView().findViewById(R.id.andoid_hand);
            // Raises the hand above sibling views so the animation is not hidden behind the pager.
            androidHand.bringToFront();

            AnimatorSet handAnimation = new AnimatorSet();

            ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(androidHand, "rotation", 10f, -10f, 0f);
            ObjectAnimator transformationAnimation = ObjectAnimator.ofFloat(androidHand, "translationX", 500f, 0f, 100f);
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(androidHand, "alpha", 0.4f, 1f, 0f);

            handAnimation.playTogether(rotationAnimation, transformationAnimation, alphaAnimation);

            handAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    androidHand.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Hidden again at the end so the hand does not stay on screen at its final
                    // offset.
                    androidHand.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            handAnimation.setDuration(2000);
            handAnimation.start();
        }
    }

    public void addCustomFragments() {
    }

    /**
     * Builds the page list in a fixed order: WelcomePage at index 0, then subclass pages, then
     * applyThemePage last. Other code depends on this order, namely back navigation to index 0 and
     * jumps to the last page.
     */
    public void initViewPager() {
        // Records in a static flag on MainActivity whether the required app check passes at this
        // moment.
        MainActivity.isGoPreparedFromTheBeginning = ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, false, null);

        applyThemePage = new ApplyThemePage();
        pages = new ArrayList<>();
        pages.add(new WelcomePage());

        addCustomFragments();

        pages.add(applyThemePage);

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(viewPagerAdapter);

        awesomeIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows or hides the ad card for the newly selected page based on nativeError. The
                // apply-theme branch below hides it again regardless.
                if (nativeError) {
                    hideNativeAd();
                } else {
                    showNativeAd();
                }
                if (isWelcomePage()) {
                    Log.v("screen_log", "Welcome_Screen");
                    AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
                    setTitle(R.string.title_welcome);
                    initMovingHand();
                } else if (isApplyThemePage()) {
                    hideNativeAd();
                    Experiments.getInstance().trackView("apply_button");
                    Experiments.getInstance().trackView("dynamic_button");
                    Log.v("screen_log", "ApplyTheme_Screen");
                    AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
                    setTitle(R.string.title_apply_theme);
                    // Every time the apply page is reached, its carousel order is reset and the
                    // carousel restarted, and an interstitial is requested.
                    applyThemePage.resetViewPagerOrder();
                    applyThemePage.startCarousel(getActivity());
                    activity.displayInterstitial("ut_swype_to_menu");
                } else if (isCustomizationPage()) {
                    if (isCustomFontPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
                        setTitle(R.string.title_custom_font);
                        // At index 1 with the theme activated, the top toast's text is replaced
                        // with the remove-system-fonts message before showing. Otherwise the toast
                        // is shown with whatever text it already holds.
                        if (ApplyUtils.isThemeActivated(getActivity()) && viewPager.getCurrentItem() == 1) {
                            TextView removeSystemFontText =
                                    (TextView) ((MainActivity) getActivity()).
                                            topToast.
                                            findViewById(R.id.topTextView);
                            removeSystemFontText.setText(getString(R.string.remove_system_fonts));
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        } else {
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        }
                    }
                    if (isCustomSoundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
                        setTitle(R.string.title_custom_sound);
                    }
                    if (isCustomBackgroundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Background_Screen");
                        setTitle(R.string.title_custom_background);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Resolves a string resource id and sets it as the host activity's title.
     */
    final void setTitle(int title) {
        getActivity().setTitle(getResources().getString(title));
    }

    /**
     * Does nothing until initViewPager has created applyThemePage. After that it reloads the
     * carousel with the promoted themes and ads and restarts it.
     */
    public void handleCarouselStore(final List<PromotedThemesResponse> promotedThemesResponse, final NativeAdsManager nativeExpressAdView) {
        if (applyThemePage != null) {
            applyThemePage.reloadCarouselAdapter(promotedThemesResponse, nativeExpressAdView);
            applyThemePage.startCarousel(getActivity());
        }
    }

    /**
     * Page checks compare the class name string of the current adapter item. Only an exact class
     * match counts, so a subclass of one of these pages would not match.
     */
    final boolean isCustomizationPage() {
        String isCurrentRequestedPage = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (isCurrentRequestedPage.equals(CustomFontPage.class.toString())
                || isCurrentRequestedPage.equals(CustomSoundPage.class.toString())
                || isCurrentRequestedPage.equals(CustomBackgroundPage.class.toString()));
    }

    final boolean isCustomFontPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomFontPage.class.toString());
    }

    final boolean isCustomSoundPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomSoundPage.class.toString());
    }

    final boolean isCustomBackgroundPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomBackgroundPage.class.toString());
    }

    final boolean isWelcomePage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(WelcomePage.class.toString());
    }

    public boolean isApplyThemePage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(ApplyThemePage.class.toString());
    }

    public void initializeObserver() {
    }

    /**
     * When visible, reports the current page's screen name to analytics, mirroring the names used
     * in onPageSelected.
     */
    public void customOnResume() {
        if (isVisible()) {
            if (isWelcomePage()) {
                Log.v("screen_log", "Welcome_Screen");
                AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
            }
            if (isCustomFontPage()) {
                Log.v("screen_log", "Fonts_Screen");
                AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
            }
            if (isCustomSoundPage()) {
                Log.v("screen_log", "Sounds_Screen");
                AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
            }
            if (isCustomBackgroundPage()) {
                Log.v("screen_log", "Background_Screen");
                AnalyticsUtil.getInstance().sendScreen("Background_Screen");
            }
            if (isApplyThemePage()) {
                Log.v("screen_log", "ApplyTheme_Screen");
                AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
            }
        }
    }

    /**
     * Stamps the start time used later for the load-time metric. A new Facebook native ad is
     * created only when none is held. If the "ut_native_menu" ad is disabled, the card is hidden
     * instead.
     */
    public void customInitNativeAd() {
        MainActivity.nativeAdInitTime = System.currentTimeMillis();
        if (nativeAd == null) {
            if (!Global.isBannerEnabled("ut_native_menu")) {
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                nativeAd = new NativeAd(getActivity(), BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY);
                nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a Facebook load error, falls back to the AdMob express ad and hides
                        // the inner custom card layout, which the express view replaces.
                        customInitExpressNative();
                        mInnerCardLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A loaded ad stays hidden when the user arrived from the Play Store or is
                        // on the apply page.
                        if ((activity != null && activity.comingFromPlayStore()) || isApplyThemePage()) {
                            hideNativeAd();
                        } else {
                            showNativeAd();
                        }
                        String adTitle = nativeAd.getAdTitle();
                        String adSubtitle = nativeAd.getAdSubtitle();
                        NativeAd.Image adIcon = nativeAd.getAdIcon();
                        if (adIcon != null)
                            NativeAd.downloadAndDisplayImage(adIcon, BaseMainFragment.this.adIcon);
                        BaseMainFragment.this.adTitle.setText(adTitle);
                        BaseMainFragment.this.adSubtitle.setText(adSubtitle);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        mediaView.setNativeAd(nativeAd);
                        // The AdChoices view is added only once, so reloads after clicks do not
                        // stack duplicates in its container.
                        if (adChoicesView == null) {
                            adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                            adChoiceLayout.addView(adChoicesView, 0);
                        }
                        // A server flag decides whether only the call-to-action button or the
                        // whole card responds to clicks.
                        if (Global.getServerResponse().disableMainNativeFullClick) {
                            nativeAd.registerViewForInteraction(nativeAdCallToAction);
                        } else {
                            nativeAd.registerViewForInteraction(adLayout);
                        }

                        // Elapsed time since customInitNativeAd began, reported as the native ad
                        // load time.
                        long mDiff = System.currentTimeMillis() - MainActivity.nativeAdInitTime;
                        Log.v("time_log", "Load_Time_Native_Ad " + mDiff);
                        AnalyticsUtil.getInstance().sendTimeEvent("Load_Time_Native_Ad", mDiff);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Example: clicks one and two raise the counter to 1 and 2. The third
                        // click finds it above 1, drops the ad, loads a new one and resets the
                        // counter to 0.
                        if (nativeAdCounter > 1) {
                            nativeAd = null;
                            customInitNativeAd();
                            nativeAdCounter = 0;
                        } else {
                            nativeAdCounter++;
                        }
                    }
                });

                nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
            }
        }
    }

    /**
     * Builds a 300x150 AdMob express ad inside the ad card; it does nothing until activity is set
     * in onActivityCreated. The card background is made transparent so only the express ad shows.
     */
    public void customInitExpressNative() {
        if (activity != null) {
            nativeExpressAdView = new NativeExpressAdView(activity);
            nativeExpressAdView.setAdSize(new AdSize(300, 150));
            nativeExpressAdView.setAdUnitId(BaseConstants.ADMOB_NATIVE_ID);
            nativeExpressAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    hideNativeAd();
                    // Set after hiding, so later page changes also keep the card hidden.
                    nativeError = true;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // On load it is shown only when the apply page is not current, matching the
                    // rule that page keeps the ad hidden.
                    if (!isApplyThemePage()) {
                        showNativeAd();
                        showExpressNativeAd();
                    }
                }
            });

            adLayout.addView(nativeExpressAdView);
            adLayout.setCardBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            nativeExpressAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the card only while the "ut_native_menu" ad is enabled. A null card, before
     * onViewCreated runs, is ignored.
     */
    final void showNativeAd() {
        if (Global.isBannerEnabled("ut_native_menu")) {
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    final void hideNativeAd() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the custom native layout out for the express ad view inside the card.
     */
    final void showExpressNativeAd() {
        if (mInnerCardLayout != null) {
            mInnerCardLayout.setVisibility(View.GONE);
        }
        if (nativeExpressAdView != null) {
            nativeExpressAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads at most one small banner and skips small screens entirely. Once either banner field is
     * set, later calls return early, so repeated calls do not stack banners. The Facebook banner
     * is tried first when enabled and withFacebook is true; otherwise AdMob is used if enabled.
     */
    public void customInitBanner() {
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if ((screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)) {
            return;
        }

        if (bannerFacebook != null || bannerAdmob != null) {
            return;
        }
        // The banner container is looked up lazily here, because this can be called before or
        // after the view exists.
        if (getView() != null)
            bannerLayout = (LinearLayout) getView().findViewById(R.id.bannerLayoutOnMainAcitivity);
        if (bannerLayout != null) {
            if (Global.isSmallBannerEnabled("facebook") && MainActivity.withFacebook) {
                loadFacebookBanner();
            } else if (Global.isSmallBannerEnabled("admob")) {
                loadAdMobBanner();
            }
        }
    }

    final void loadAdMobBanner() {
        bannerAdmob = new AdView(getActivity());
        bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        bannerAdmob.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears the container so a previously added banner is replaced, not stacked.
                bannerLayout.removeAllViews();
                if (bannerAdmob != null)
                    bannerLayout.addView(bannerAdmob);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        bannerAdmob.loadAd(adRequest);
    }

    private void loadFacebookBanner() {
        bannerFacebook = new com.facebook.ads.AdView(getActivity(), BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerFacebook.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a Facebook banner error, falls back to AdMob, but only while still attached
                // to an activity and only if AdMob banners are enabled.
                if (getActivity() != null && Global.isSmallBannerEnabled("admob")) {
                    loadAdMobBanner();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerLayout.removeAllViews();
                bannerLayout.addView(bannerFacebook);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        bannerFacebook.loadAd();
    }
}
