/*
 * Adds four buttons on top of the base carousel: apply theme, a server-configured dynamic button
 * that falls back to rating, more themes and wallpapers. onViewCreated sets the labels from
 * Global's dynamic button, and onResume then overrides them with Experiments values. onClick reads
 * whether mTMEAdvertising.oneReady() holds and may ask MainActivity for an interstitial under a
 * button name. From network state and the server's interstitial toggles it then decides whether to
 * open the store, a preview fragment or nothing more. The static dynamicButton lets
 * updateDynamicButton relabel the last created view from outside.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ButtonResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Experiments;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.google.android.gms.plus.h;
import com.romainpiel.shimmer.ShimmerButton;
import com.romainpiel.shimmer.Shimmer;

public class ApplyThemePage extends BaseApplyThemePage {

    private static final int PLUS_ONE_REQUEST_CODE = 0;

    Button applyThemeBtn;
    /**
     * Static so updateDynamicButton can reach it without an instance; it keeps pointing at the
     * most recently created view.
     */
    public static ShimmerButton dynamicButton;
    Button moreThemes;

    h plusOneButton;
    Button wallpaperBtn;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyThemeBtn = (Button) view.findViewById(R.id.btn_apply_theme);
        applyThemeBtn.setOnClickListener(this);

        dynamicButton = (ShimmerButton) view.findViewById(R.id.btn_rate);
        dynamicButton.setOnClickListener(this);
        if (Global.getDynamicButton(getActivity()) != null) {
            ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
            dynamicButton.setText(dynamicButtonResponse.label);
        }

        Shimmer shimmer = new Shimmer();
        // One repeat of a 2500 ms sweep, after a 300 ms delay.
        shimmer.setRepeatCount(1).setDuration(2500L).setStartDelay(300L);
        shimmer.start(dynamicButton);

        moreThemes = (Button) view.findViewById(R.id.btn_moreth);
        moreThemes.setOnClickListener(this);

        wallpaperBtn = (Button) view.findViewById(R.id.btn_wallpapers);
        wallpaperBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onViewCreated, so a non-null experiment value replaces the label set there;
        // null keeps the layout or Global text.
        String applyButtonText = Experiments.getInstance().getValue("apply_button");
        if (applyButtonText != null) {
            applyThemeBtn.setText(applyButtonText);
        }
        String dynamicButtonText = Experiments.getInstance().getValue("dynamic_button");
        if (dynamicButtonText != null) {
            dynamicButton.setText(dynamicButtonText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Read once per click and reused by both the dynamic and the more-themes branches.
        boolean isOneReady = ((MainActivity) getActivity()).mTMEAdvertising.oneReady();

        if (v.getId() == R.id.btn_apply_theme) {
            Log.d("applytheme", "Click_SetActive_Theme_Button_ApplyTheme_Screen");
            AnalyticsUtil.getInstance().sendEvent("Click_SetActive_Theme_Button_ApplyTheme_Screen", "Click", "Set_Active_Screen");
            // After tracking, the parent fragment is cast to BaseMainFragment and given this app's
            // own package name to apply.
            Experiments.getInstance().trackClick("apply_button");
            ((BaseMainFragment) getParentFragment()).applyTheme(getActivity().getPackageName());
        } else if (v.getId() == R.id.btn_rate) {
            if (Global.getDynamicButton(getActivity()) != null) {
                Experiments.getInstance().trackClick("dynamic_button");
                if (isOneReady) {
                    ((MainActivity) getActivity()).displayInterstitial("btn_dynamic");
                }
                // Trace: ready with network skips this block. Not ready, or ready but offline,
                // opens the button's url and returns, so offline the store opens even after an
                // interstitial request. A null url falls through to the toggle loop.
                if (!isOneReady || !Utils.haveNetworkConnection(getActivity())) {
                    ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
                    if (dynamicButtonResponse != null) {
                        if (dynamicButtonResponse.url != null) {
                            Utils.openGooglePlay(getActivity(), dynamicButtonResponse.url);
                            return;
                        }
                    }
                }
                for (InterstitialToogleResponse response : ((MainActivity) getActivity()).getServerResponse().advertising.interstitialsOn) {
                    // Only a disabled btn_dynamic toggle leads on; with the toggle enabled or
                    // absent, the interstitial is the whole result.
                    if (response.name.equals("btn_dynamic") && !response.enabled) {
                        ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
                        // The preview fragment needs a url and at least one screenshot; otherwise
                        // Utils.openDynamicButton handles the response.
                        if (dynamicButtonResponse != null && dynamicButtonResponse.url != null && dynamicButtonResponse.screenshots != null && dynamicButtonResponse.screenshots.size() > 0) {
                            ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, dynamicButtonResponse.id, dynamicButtonResponse.screenshots, -1, -1);
                            MainActivity.isCarouselFragmentLauncher = true;
                        } else {
                            Utils.openDynamicButton(getActivity(), dynamicButtonResponse);
                        }

                    }
                }
            } else {
                ((MainActivity) getActivity()).displayInterstitial("btn_rate");
                // Without a dynamic button the button acts as rate: the interstitial is requested
                // under btn_rate before the rating flow opens.
                Utils.rateUs(getActivity());

            }
        } else if (v.getId() == R.id.btn_moreth) {
            // The interstitial path needs both network and a ready ad; otherwise the store listing
            // opens at once.
            if (Utils.haveNetworkConnection(getActivity()) && isOneReady) {
                ((MainActivity) getActivity()).displayInterstitial("btn_moreth");
            } else {
                Utils.moreApps(getActivity());
                return;
            }

            // Runs after an interstitial was asked for: a disabled "btn_moreth" toggle shows none,
            // so the store listing opens here.
            for (InterstitialToogleResponse response : ((MainActivity) getActivity()).getServerResponse().advertising.interstitialsOn) {
                if (response.name.equals("btn_moreth") && !response.enabled) {

                    Utils.moreApps(getActivity());
                }
            }
        } else if (v.getId() == R.id.btn_wallpapers) {
            ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        }
    }

    /**
     * Does nothing until a view has set dynamicButton, or while Global has no button configured.
     */
    public static void updateDynamicButton(Activity activity) {
        if (Global.getDynamicButton(activity) != null) {
            ButtonResponse button = Global.getDynamicButton(activity);
            if (dynamicButton != null) {
                assert button != null;
                dynamicButton.setText(button.label);
            }
        }
    }
}
