/*
 * Drives theme application and the optional GO customization pages of the main pager. applyTheme
 * checks the required keyboard through ApplyUtils, then applies either through the GO API or
 * through a content provider insert on the target keyboard, with an explicit activity launch as
 * fallback. A successful provider insert, and a GO apply once the pages already exist, end in
 * finalStepInApply. The static MainActivity.isGoPreparedFromTheBeginning flag is shared by
 * addCustomFragments, customOnActivityResult and addCustomizationFragments, so the font, sound and
 * background pages are added by only one of them. Results from the GO screens trigger
 * interstitials and analytics screens.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.SetupImages;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.ApiGoForTheme;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Constants;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.KeyboardEnabledObserver;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.solrefen.android.theme.tmekingkeyboard.views.Dialogs;

public class MainFragment extends BaseMainFragment {

    private ProgressDialog mProgressDialog;
    private KeyboardEnabledObserver keyboardEnabledObserver;
    private BroadcastReceiver mThemeAppliedReceiver;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //wallpapers shortcut analytics event
        if (((MainActivity) getActivity()).getIntent().getBooleanExtra("key_additional_shortcut_intent", false)) {
            // The check reads the launching intent, so the event is sent again each time the
            // activity is recreated with that same intent.
            AnalyticsUtil.getInstance().sendEvent("Awesome_Wallpapers_Icon", "Click", "Home_Screen");
        }

    }


    @Override
    public void initializeObserver() {
        // The observer is handed to checkIfRequiredApp in applyTheme, so the field stays null
        // there until this has run.
        keyboardEnabledObserver = new KeyboardEnabledObserver(getActivity());
    }

    @Override
    public void addCustomFragments() {

        // The pages go into the base list only when GO was ready from the start and is the target.
        // Otherwise they may be added later by addCustomizationFragments or
        // customOnActivityResult.
        if (hasCustomizationFragment()) {
            pages.add(new CustomFontPage());
            pages.add(new CustomSoundPage());
            pages.add(new CustomBackgroundPage());
        }
    }

    private boolean hasCustomizationFragment() {
        return MainActivity.isGoPreparedFromTheBeginning && DynamicPackageName.getInstance().getPackageName().equals("com.jb.emoji.gokeyboard");
    }


    @Override
    public boolean applyTheme(String themePackageName) {

        // Step texts are read from the server response only while step one is still empty, so once
        // they are set they are not reread.
        if (Constants.ACTIVATE_STEP_ONE.equals(""))
            handleActivationSteps();

        // The template passed to both apply routes is this app's own package name.
        String template = getActivity().getPackageName();
        boolean active = ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, true, keyboardEnabledObserver);

        if (active) {

            switch (DynamicPackageName.getInstance().getPackageName()) {

                case "com.jb.emoji.gokeyboard":
                    applyGo(template);
                    break;

                default:
                    applyDefaultTmeKeyboard(DynamicPackageName.getInstance().getPackageName(), template);
            }

        }

        // Reports whether the keyboard check passed, not whether the apply itself succeeded.
        return active;

    }


    @Override
    public void customOnPause() {
        super.customOnPause();

        if (mThemeAppliedReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                // It is caught so that pausing goes on.
                getActivity().unregisterReceiver(mThemeAppliedReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void customOnActivityResult(int requestCode, int resultCode, Intent data) {

        // The three GO request codes are checked independently. Each one shows the
        // "back_gokeyboard" interstitial and reports its own screen, and any other code goes
        // straight to the page check below.
        if (requestCode == Utils.GO_REQUEST_FONT) {
            ((MainActivity) getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Fonts_Screen");
            AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
        }

        if (requestCode == Utils.GO_REQUEST_SOUND) {
            ((MainActivity) getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Sounds_Screen");
            AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
        }

        if (requestCode == Utils.GO_REQUEST_BACKGROUND) {
            ((MainActivity) getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Background_Screen");
            AnalyticsUtil.getInstance().sendScreen("Background_Screen");
        }


        // Adds the pages when GO became ready after startup. Here checkIfRequiredApp gets false
        // and no observer. The flag is set before the pages are added, so applyGo will not insert
        // a second set.
        if (!MainActivity.isGoPreparedFromTheBeginning && ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, false, null)) {
            if (DynamicPackageName.getInstance().getPackageName().equals("com.jb.emoji.gokeyboard")) {
                MainActivity.isGoPreparedFromTheBeginning = true;
                viewPagerAdapter.addItem(new CustomFontPage());
                viewPagerAdapter.addItem(new CustomSoundPage());
                viewPagerAdapter.addItem(new CustomBackgroundPage());
                awesomeIndicator.setViewPager(viewPager);
            }

        }

    }


    public void customOnInputMethodPicked() {

        boolean isCorrectKeyboard = ApplyUtils.checkCorrectKeyboard(getContext(), imeManager);

        if (isCorrectKeyboard) {

            // The full step event is sent at most once, because the flag is cleared before it is
            // sent.
            if (MainActivity.isFullStepBehaviour) {
                MainActivity.isFullStepBehaviour = false;
                ApplyUtils.sendFullStepBehaviour();
            }

            // Re-enters applyTheme once the picked input method passes checkCorrectKeyboard.
            applyTheme(getContext().getPackageName());

        }

    }

    private void applyDefaultTmeKeyboard(String pack, String prefs) {

        final Uri uri = Uri.parse("content://" + pack);
        final ContentValues values = new ContentValues();
        values.put("PackageName", prefs);
        try {
            getActivity().getContentResolver().insert(uri, values);
            // The success dialog and notification come from here only when there is no network
            // connection. finalStepInApply runs either way after a successful insert.
            if (!Utils.haveNetworkConnection(getActivity())) {
                Dialogs.showApplySuccessfully(getActivity());
                ApplyUtils.notifyIsApplied(getActivity());
            }
            finalStepInApply();
        } catch (Exception e) {
            // Any exception from the insert or from the steps after it falls back to launching the
            // target's activity directly. One example is when no provider exists for that
            // authority.
            applyDefaultTmeKeyboardOld(prefs);
        }

    }

    private void finalStepInApply() {
        // When an interstitial is ready and btn_set's is on, it is shown instead of switching to
        // the themes list; its close opens the list.
        InterstitialToogleResponse toggle = Global.getInterstitialOnObject("btn_set");
        if (((MainActivity) getActivity()).mTMEAdvertising.oneReady() && toggle != null && toggle.enabled) {
            ((MainActivity) getActivity()).displayInterstitial("btn_set");
            return;
        }

        ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
    }

    /**
     * Fallback route: sends an explicit intent to a fixed activity class inside the target package
     * and passes the template as an extra.
     */
    private void applyDefaultTmeKeyboardOld(String template) {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.setClassName(DynamicPackageName.getInstance().getPackageName(), "com.jb.gokeyboard.theme.twamericankeyboard.setup.MoreThemesActivity");
            i.putExtra("template", template);
            // startActivity runs before the interstitial. If the activity is missing, the
            // exception skips the interstitial and only the keyboard-not-found toast appears.
            startActivity(i);
            ((MainActivity) getActivity()).displayInterstitial("btn_set");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.keyboard_not_found, Toast.LENGTH_SHORT).show();
        }

    }

    private void applyGo(String template) {

        // The GO API is set up with the GO package before ApplyUtils.apply runs.
        ApiGoForTheme.setupAPI("com.jb.emoji.gokeyboard");

        boolean applied = ApplyUtils.apply(getActivity(), template);
        // A failed apply does nothing more here, yet applyTheme still returns true.
        if (applied) {
            addCustomizationFragments();
            if (!Utils.haveNetworkConnection(getActivity())) {
                Dialogs.showApplySuccessfully(getActivity());
                ApplyUtils.notifyIsApplied(getActivity());
            }
        }
    }

    public void showErrorMessage(String error) {
        // A plain dialog with a fixed title; its OK button only dismisses it.
        new AlertDialog.Builder(getActivity())
                .setTitle("Theme not applied")
                .setMessage(error)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    private void addCustomizationFragments() {

        // Only the first successful GO apply inserts pages, and later ones go straight to
        // finalStepInApply. The flag is set at once, so a repeat apply cannot insert a second set.
        if (!MainActivity.isGoPreparedFromTheBeginning) {

            ApplyUtils.notifyIsApplied(getActivity());
            MainActivity.isGoPreparedFromTheBeginning = true;

            // The pages go in at indexes 1 to 3, right after the first page. notifyDataSetChanged
            // follows so the pager shows them.
            viewPagerAdapter.addItem(new CustomFontPage(), 1);
            viewPagerAdapter.addItem(new CustomSoundPage(), 2);
            viewPagerAdapter.addItem(new CustomBackgroundPage(), 3);
            viewPagerAdapter.notifyDataSetChanged();
            awesomeIndicator.setViewPager(viewPager);

            // Stepping to 1, 0 and then 1 without animation leaves the pager on index 1, which
            // holds the font page just inserted.
            viewPager.setCurrentItem(1, false);
            viewPager.setCurrentItem(0, false);
            viewPager.setCurrentItem(1, false);

            final LayoutInflater inflater = getActivity().getLayoutInflater();

            // A custom toast layout carries the go_scroll_message text in place of the plain toast
            // view.
            final View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));

            final TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(getActivity().getResources().getString(R.string.go_scroll_message));

            final Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else {
            finalStepInApply();
        }


    }

    public void customCheckForVip() {
    }

    public void handleActivationSteps() {

        ServerResponse serverResponse = ((MainActivity)getActivity()).getServerResponse();

        // Copies the three step values from each setup images entry whose pkg matches the target
        // package, so with several matches the last one wins. A null response or list leaves the
        // constants unchanged.
        if (serverResponse != null && serverResponse.package_setup_images != null) {
            for (SetupImages setupImages : serverResponse.package_setup_images) {
                if (setupImages.pkg.equals(DynamicPackageName.getInstance().getPackageName())) {
                    Constants.ACTIVATE_STEP_ONE = setupImages.step1;
                    Constants.ACTIVATE_STEP_TWO = setupImages.step2;
                    Constants.ACTIVATE_STEP_THREE = setupImages.step3;
                }
            }
        }

    }




}
