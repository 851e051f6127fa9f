/*
 * Builds the main screen, gets its settings and then runs its ads and start-up steps. onCreate
 * shows the loading dialog, registers two receivers, places the main fragment and sends the
 * settings request. handleSuccess stores a fresh response, and handleError falls back to a stored
 * or built-in one; both feed setUpFromSettings, which keeps the response, sets up the ads and
 * calls runStartActions. runStartActions needs serverResponse set and the loading dialog closed,
 * so whichever of setUpFromSettings and onLoaderDismissed comes last posts StartOverridesTask, and
 * the startActionsDone flag allows that only once per activity instance. The back press, resume
 * and pause calls go to whichever fragment is on top of the one container.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.advertising.InterstitialsSetup;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEAdvertising;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEAdvertisingCallback;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.api.Consts;
import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.solrefen.android.theme.tmekingkeyboard.api.request.SettingsRequest;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.fragments.ApplyThemePage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.BaseMainFragment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.CustomBackgroundPage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.CustomFontPage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.CustomSoundPage;
import com.solrefen.android.theme.tmekingkeyboard.fragments.MainFragment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.StickerDetailFragment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.StickersListFragment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.WallpaperPreviewFragment;
import com.solrefen.android.theme.tmekingkeyboard.fragments.WallpapersFragment;
import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushConsts;
import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushHandler;
import com.solrefen.android.theme.tmekingkeyboard.store.TopThemesFragment;
import com.solrefen.android.theme.tmekingkeyboard.store.TopThemesPreviewFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.InputMethodActivity;
import com.solrefen.android.theme.tmekingkeyboard.util.KeyboardEnabledObserver;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.solrefen.android.theme.tmekingkeyboard.views.LoadingScreenDialog;
import com.facebook.ads.NativeAdsManager;
import com.google.gson.Gson;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.util.List;

/**
 * The launcher screen. It hosts the main pager and the other screens in one fragment container,
 * loads the settings from the server (or the stored or built-in ones), runs the ads and hands the
 * lifecycle on to the visible fragment. Its listeners, receivers and tasks are classes of their
 * own in this package.
 */
public class MainActivity extends InputMethodActivity {

    /**
     * Every screen goes into this one container, and getVisibleFragment finds the current one by
     * this id, so the back stack and the lifecycle routing depend on it.
     */
    private static final int FRAGMENT_CONTAINER = R.id.fragment_container;
    /**
     * Serves as the request code of the PendingIntent and as the notification id, so posting it
     * again replaces an earlier rate notification.
     */
    private static final int RATE_NOTIFICATION_ID = 2001;

    /**
     * Static, so it outlives the activity: onCreate sets it back to true and setUpFromSettings may
     * clear it.
     */
    public static boolean withFacebook = true;
    public static boolean isGoPreparedFromTheBeginning;
    public static boolean isFullStepBehaviour;
    /**
     * Set to true by MainAdvertisingCallback when the dynamic button opens a theme preview, and to
     * false when the main screen is shown; onBackPressed reads it to choose where back goes.
     */
    public static boolean isCarouselFragmentLauncher;
    public static long nativeAdInitTime;

    public TMEAdvertising mTMEAdvertising;
    public Supersonic mSupersonic;
    public LoadingScreenDialog loadingScreenDialog;
    public Dialog rewardDialog;
    public View topToast;
    public boolean isLoaderDismissed;
    /**
     * Read with rewardingProcessEnabled in onLoadingAdLoaded: the open interstitial plays unless
     * rewarding is on and this is false.
     */
    public boolean skipVideoReward;
    /**
     * Set to true only in onCreate, for starts whose intent carries a hyperpush type.
     */
    public boolean rewardingProcessEnabled;
    SharedPreferences preferences;
    /**
     * Stays null until setUpFromSettings runs; runStartActions and the top-themes case of
     * swapToFragment check for that.
     */
    ServerResponse serverResponse;
    private TMEAdvertisingCallback advertisingCallback;
    private BroadcastReceiver applyDismissReceiver;
    private BroadcastReceiver requiredAppReceiver;
    private NativeAdsManager themesAdsManager;
    /**
     * Set before StartOverridesTask is posted, so a later call to runStartActions finds it true
     * and posts nothing.
     */
    private boolean startActionsDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Preferences come first because the settings handlers, the override steps and the
        // RealTimeDownloadTask check below all read them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        topToast = findViewById(R.id.top_toast);
        findViewById(R.id.btn_gift).setOnClickListener(new GiftClickListener(this));

        Global.initCoreConfig();
        // Starts each instance at true because the static flag may still be false from an earlier
        // instance.
        withFacebook = true;
        // The callback is built before TMEAdvertising because the constructor takes it, and
        // setUpFromSettings later passes the same object to InterstitialsSetup.
        advertisingCallback = new MainAdvertisingCallback(this);
        mTMEAdvertising = new TMEAdvertising(advertisingCallback, this);
        loadingScreenDialog = new LoadingScreenDialog(this);
        // While this dialog shows, runStartActions does nothing; the load checks in
        // MainAdvertisingCallback call adLoaded on it.
        loadingScreenDialog.show();

        applyDismissReceiver = new ApplyDismissReceiver(this);
        // Registered with the local manager; ApplyDismissReceiver opens the top-themes list unless
        // the intent's extra is an explicit false. onDestroy must unregister it from the same
        // manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(applyDismissReceiver,
                new IntentFilter(BaseConstants.APPLY_BUTTON_DISMISS_AD));
        requiredAppReceiver = new RequiredAppReceiver(this);
        // A system-wide receiver whose action is the app's package name; it is unregistered with
        // the plain unregisterReceiver in onDestroy.
        registerReceiver(requiredAppReceiver, new IntentFilter(getPackageName()));

        // No main fragment exists yet, so this takes the replace branch. The commit is not
        // immediate, so the fragment's view may not exist when settings arrive, which
        // setUpFromSettings checks.
        swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);

        if (getIntent().hasExtra(HyperpushConsts.HYPERPUSH_TYPE)) {
            rewardingProcessEnabled = true;
            mSupersonic = SupersonicFactory.getInstance();
            mSupersonic.setRewardedVideoListener(new RewardedVideoHandler(this));
            // split takes the text before the first slash, or the whole key if it has none: for a
            // key "x/y" the app key passed is "x".
            mSupersonic.initRewardedVideo(this, BaseConstants.SUPERSONIC_APP_KEY.split("/")[0], null);
        }

        // The request's fields are passed one by one in the order getSettings takes them; the
        // answer goes to SettingsCallback.
        SettingsRequest request = Global.buildSettingsRequest(this);
        NetService.getRestApi("cdn", this).getSettings(request.tv, request.t, request.l, request.c, request.cr,
                request.e, request.ds, request.dst, request.s, request.p, request.sv, new SettingsCallback(this));

        // A missing flag reads as false, so the download task runs on each start until the flag is
        // stored as true.
        if (!preferences.getBoolean(BaseConstants.REAL_TIME_REQUEST, false)) {
            new RealTimeDownloadTask(this, this).execute();
        }
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    /**
     * Writes the full response as JSON under the default-settings key and marks settings as
     * available before setting the app up from it.
     */
    final void handleSuccess(ServerResponse result) {
        preferences.edit()
                .putString(Consts.SHARED_PREFS_DEFAULT_JSON, new Gson().toJson(result))
                .putBoolean(BaseConstants.IS_SETTINGS_JSON_AVAILABLE, true)
                .apply();
        setUpFromSettings(result);
    }

    /**
     * Without an answer the app runs on the settings stored from an earlier start, else on the
     * built-in ones.
     */
    final void handleError() {
        ServerResponse stored = Utils.readServerResponseFromSharedPref(this);
        if (stored == null) {
            // Used only when nothing could be read back from preferences; the built-in JSON is
            // parsed into the same type.
            stored = new Gson().fromJson(Consts.DEFAULT_SETTINGS_JSON, ServerResponse.class);
        }
        Global.setServerResponse(stored);
        setUpFromSettings(stored);
    }

    private void setUpFromSettings(ServerResponse response) {
        // Assigned first so that runStartActions at the end of this method sees a non-null
        // response.
        serverResponse = response;
        // Facebook ads are turned off only when the response asks for it and the Facebook app is
        // not installed; otherwise the flag keeps its value.
        if (response.disableFacebookAdsIfMissing && !Utils.isFacebookInstalled(this)) {
            withFacebook = false;
        }
        InterstitialsSetup.initAdvertising(this, mTMEAdvertising, advertisingCallback, response);
        // With zero interstitials the load checks are never reached.
        if (mTMEAdvertising.getInterstitalsCount() == 0) {
            // No interstitial will report, so the loader goes on as if all had failed.
            loadingScreenDialog.adLoaded();
        }

        // The manager is kept in a field so that the top-themes case of swapToFragment can hand it
        // to TopThemesFragment; until this line runs it is null there.
        themesAdsManager = new NativeAdsManager(this, BaseConstants.CAROUSEL_FIRST_NATIVE_AD, response.carouselNrAds);
        themesAdsManager.loadAds();
        BaseMainFragment mainFragment = getMainFragment();
        // If the main fragment or its view does not exist yet, the banner, native ad and carousel
        // setup is skipped here.
        if (mainFragment != null && mainFragment.getView() != null) {
            mainFragment.customInitBanner();
            mainFragment.customInitNativeAd();
            mainFragment.handleCarouselStore(response.promoted, themesAdsManager);
        }
        ApplyThemePage.updateDynamicButton(this);

        // Zero or a negative frequency schedules no alarm.
        if (response.hyperpush_frequency > 0) {
            HyperpushHandler.getInst(this).scheduleFirstAlarm(response.hyperpush_frequency);
        }
        // If the loader still shows, this call does nothing and onLoaderDismissed retries later.
        runStartActions();
    }

    /**
     * The first ready ad while the loader shows: the "open" interstitial, after which the loader
     * goes. The rewarded video, when offered and not skipped, takes its place.
     */
    public void onLoadingAdLoaded() {
        if (!rewardingProcessEnabled || skipVideoReward) {
            displayInterstitial("open", new OpenInterstitialListener(this));
        }
    }

    public void onLoaderDismissed() {
        runStartActions();
    }

    /**
     * Runs StartOverridesTask once per start, when both the settings and the loader are through.
     */
    private void runStartActions() {
        // All three conditions must hold: start actions not yet run, settings present and loader
        // closed.
        if (!startActionsDone && serverResponse != null && !loadingScreenDialog.isShowing()) {
            startActionsDone = true;
            // Posting to a Handler of the current thread runs the task after the current message,
            // not inside this call.
            new Handler().post(new StartOverridesTask(this));
        }
    }

    /**
     * Called from MainAdvertisingCallback.oneClosed for every closed interstitial; the check keeps
     * a closed loader from being dismissed again.
     */
    final void handleOneClosed() {
        if (loadingScreenDialog != null && loadingScreenDialog.isShowing()) {
            loadingScreenDialog.dismiss();
        }
    }

    public void displayInterstitial(String action) {
        displayInterstitial(action, null);
    }

    /**
     * Shows an interstitial for the action when its toggle is on; otherwise the listener is closed
     * at once, so the caller's flow goes on.
     */
    public void displayInterstitial(String action, TMEInterstitial.ShowCloseListener listener) {
        // The toggle is looked up by the action name. Example: "open" with enabled true and
        // preferred null calls showInterstitial("any", "open", listener).
        InterstitialToogleResponse toggle = Global.getInterstitialOnObject(action);
        if (toggle != null && toggle.enabled) {
            mTMEAdvertising.showInterstitial(toggle.preferred == null ? "any" : toggle.preferred, action, listener);
        } else if (listener != null) {
            listener.onClose();
        }
    }

    final void showAdsIdentifier() {
        // The toast shows only when the identifier is enabled and the first-show flag is unset.
        if (Global.isAdsIdentifierEnabled() && !preferences.getBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, false)) {
            // The flag is written before the toast, so later calls return at the check above and
            // the toast appears once while the preference lasts.
            preferences.edit().putBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, true).apply();
            Toast.makeText(this, R.string.ads_identifier, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call builds a new dialog and stores it in rewardDialog, replacing the earlier
     * reference.
     */
    final void showRewardDialog() {
        rewardDialog = new Dialog(this);
        rewardDialog.setContentView(R.layout.dialog_reward);
        rewardDialog.findViewById(R.id.btn_reward_watch).setOnClickListener(new RewardWatchClickListener(this));
        rewardDialog.findViewById(R.id.btn_reward_decline).setOnClickListener(new RewardDeclineClickListener(this));
        rewardDialog.setOnKeyListener(new RewardDialogKeyListener(this));
        // Not cancelable, so back and outside touches don't close it; only the two buttons and the
        // key listener act.
        rewardDialog.setCancelable(false);
        rewardDialog.show();
    }

    /**
     * Keeps the ad settings of the hyperpush item that opened the app under ad_behaviour; a start
     * that did not come from a notification clears them.
     */
    final void overrideInterstitialBehaviour() {
        // Both extras are needed; a hyperpush start without ad settings also clears the stored
        // value.
        Intent intent = getIntent();
        if (intent.hasExtra(HyperpushConsts.HYPERPUSH_TYPE) && intent.hasExtra(HyperpushConsts.HYPERPUSH_AD_BEHAVIOUR)) {
            preferences.edit().putString(Consts.SHARED_PREFS_HYPERPUSH_AD_BEHAVIOUR,
                    intent.getStringExtra(HyperpushConsts.HYPERPUSH_AD_BEHAVIOUR)).apply();
        } else {
            preferences.edit().remove(Consts.SHARED_PREFS_HYPERPUSH_AD_BEHAVIOUR).apply();
        }
    }

    /**
     * The kept hyperpush ad settings replace the interstitial toggles of the same name.
     */
    final void overrideWithHyperpushData() {
        String json = preferences.getString(Consts.SHARED_PREFS_HYPERPUSH_AD_BEHAVIOUR, null);
        if (json == null) {
            return;
        }
        // The stored value is a JSON array of toggles, the same type that displayInterstitial
        // looks up.
        InterstitialToogleResponse[] overrides = new Gson().fromJson(json, InterstitialToogleResponse[].class);
        // The list inside serverResponse is edited in place, so serverResponse and its advertising
        // object must be non-null here.
        List<InterstitialToogleResponse> toggles = serverResponse.advertising.interstitialsOn;
        // Each override drops the toggle of the same name and is appended. Example: [open,
        // btn_set] with override open2 gives [btn_set, open2]. If the found toggle is not in this
        // list, remove changes nothing and the override is still appended.
        for (InterstitialToogleResponse override : overrides) {
            InterstitialToogleResponse current = Global.getInterstitialOnObject(override.name);
            if (current != null) {
                toggles.remove(current);
            }
            toggles.add(override);
        }
    }

    /**
     * Opens the screen for the hyperpush type that started the app.
     */
    final void resolveIncomingIntent() {
        // A start with no hyperpush type leaves the current screen as it is.
        String type = getIntent().getStringExtra(HyperpushConsts.HYPERPUSH_TYPE);
        if (type == null) {
            return;
        }
        BaseMainFragment mainFragment = getMainFragment();
        // Types matching none of these cases do nothing; a null main fragment only stops the
        // showPage cases.
        switch (type) {
            case HyperpushConsts.TYPE_WALLPAPERS:
                swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
                break;
            case HyperpushConsts.TYPE_THEMES:
                swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
                break;
            case HyperpushConsts.TYPE_GO_FONT:
                showPage(mainFragment, CustomFontPage.class);
                break;
            case HyperpushConsts.TYPE_GO_SOUND:
                showPage(mainFragment, CustomSoundPage.class);
                break;
            case HyperpushConsts.TYPE_GO_BACKGROUND:
                showPage(mainFragment, CustomBackgroundPage.class);
                break;
            // Both install types open the same apply-theme page.
            case HyperpushConsts.TYPE_GO_INSTALL:
            case HyperpushConsts.TYPE_HARD_INSTALL:
                showPage(mainFragment, ApplyThemePage.class);
                break;
        }
    }

    /**
     * Does nothing without a main fragment or its page list.
     */
    private void showPage(BaseMainFragment mainFragment, Class<? extends Fragment> page) {
        if (mainFragment == null || mainFragment.pages == null) {
            return;
        }
        // Matches the exact class, not subclasses, and does not stop at the first match, so the
        // last matching index wins. Example: pages [A, ApplyThemePage, B] selects index 1.
        for (int i = 0; i < mainFragment.pages.size(); i++) {
            if (mainFragment.pages.get(i).getClass() == page) {
                mainFragment.setCurrentViewPagerItem(i);
            }
        }
    }

    final void checkForVip() {
        MainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customCheckForVip();
        }
    }

    public boolean comingFromPlayStore() {
        return getIntent().getBooleanExtra(BaseDownloadActivity.REQUIRED_APP_INSTALLED, false);
    }

    /**
     * True if the full-resolution wallpaper extra is present with any value, or if the shortcut
     * flag is true.
     */
    public boolean comingFromWallpaperSource() {
        return getIntent().hasExtra(BaseConstants.WALLPAPER_FULL_RES)
                || getIntent().getBooleanExtra(BaseConstants.KEY_ADDITIONAL_SHORTCUT_INTENT, false);
    }

    /**
     * Uses no data, no images and -1 for both numbers.
     */
    public void swapToFragment(BaseConstants.fragmentType type) {
        swapToFragment(type, null, null, -1, -1);
    }

    /**
     * Shows a screen in the fragment container. The main screen is the root; every other screen
     * goes on the back stack above the one it hides, which keeps its view. data is the wallpaper
     * URL or the theme package, images the theme's screenshots.
     */
    public void swapToFragment(BaseConstants.fragmentType type, String data, List<String> images, int first, int second) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment;
        String tag;
        // CASE_NUMBERS maps each type to a fixed number; a type with no entry reads 0 and reaches
        // the default case, which changes nothing.
        switch (FragmentTypeCases.CASE_NUMBERS[type.ordinal()]) {
            case 1:
                // Clearing the flag here makes a later back press from a theme preview take the
                // list branch again.
                isCarouselFragmentLauncher = false;
                if (getMainFragment() != null) {
                    // Pops every entry, including the first, so all stacked screens go and the
                    // main fragment, which was never on the back stack, shows again.
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    // The first placement uses replace with no back-stack entry, so back on the
                    // main screen is left to the fragment.
                    manager.beginTransaction().replace(FRAGMENT_CONTAINER, new MainFragment(), BaseConstants.MAIN_FRAGMENT_TAG).commit();
                }
                // Returns so the main fragment is not also added by the common transaction below.
                return;
            case 2:
                fragment = new WallpapersFragment();
                tag = BaseConstants.WALLPAPERS_FRAGMENT_TAG;
                break;
            case 3:
                fragment = WallpaperPreviewFragment.newInstance(data);
                tag = BaseConstants.WALLPAPERS_PREVIEW_FRAGMENT_TAG;
                break;
            case 4:
                TopThemesFragment topThemes = new TopThemesFragment();
                // Before settings arrive both the promoted list and themesAdsManager are null.
                topThemes.loadResources(serverResponse == null ? null : serverResponse.promoted, themesAdsManager);
                fragment = topThemes;
                tag = BaseConstants.TOP_THEMES_FRAGMENT_TAG;
                break;
            case 5:
                TopThemesPreviewFragment preview = new TopThemesPreviewFragment();
                preview.setPackageForTheme(data);
                preview.setFullResImages(images);
                fragment = preview;
                tag = BaseConstants.TOP_THEMES_PREVIEW_FRAGMENT_TAG;
                break;
            case 6:
                fragment = new StickersListFragment();
                tag = BaseConstants.STICKER_LIST_FRAGMENT_TAG;
                break;
            case 7:
                fragment = new StickerDetailFragment();
                tag = BaseConstants.STICKER_DETAIL_FRAGMENT_TAG;
                break;
            default:
                return;
        }
        // Hides the current top fragment rather than removing it and stacks the new one under its
        // tag; popping the entry removes the new fragment and shows the hidden one again.
        manager.beginTransaction().hide(getVisibleFragment()).add(FRAGMENT_CONTAINER, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Null until the main fragment has been added under its tag.
     */
    MainFragment getMainFragment() {
        return (MainFragment) getSupportFragmentManager().findFragmentByTag(BaseConstants.MAIN_FRAGMENT_TAG);
    }

    private Fragment getVisibleFragment() {
        return getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER);
    }

    @Override
    protected void onResume() {
        // The ads resume before the visible screen's own resume hook.
        super.onResume();
        mTMEAdvertising.onResume(advertisingCallback, this);
        Fragment visible = getVisibleFragment();
        if (visible instanceof BaseMainFragment) {
            ((BaseMainFragment) visible).customOnResume();
        } else if (visible instanceof WallpapersFragment) {
            ((WallpapersFragment) visible).customOnResume();
        } else if (visible instanceof WallpaperPreviewFragment) {
            ((WallpaperPreviewFragment) visible).customOnResume();
        } else if (visible instanceof TopThemesFragment) {
            ((TopThemesFragment) visible).customOnResume();
        } else if (visible instanceof TopThemesPreviewFragment) {
            ((TopThemesPreviewFragment) visible).customOnResume();
        } else if (visible instanceof StickersListFragment) {
            ((StickersListFragment) visible).customOnResume();
        } else if (visible instanceof StickerDetailFragment) {
            ((StickerDetailFragment) visible).customOnResume();
        }
    }

    @Override
    protected void onPause() {
        // Only the five types checked here get customOnPause, and they get it before the ads and
        // super are paused.
        Fragment visible = getVisibleFragment();
        if (visible instanceof BaseMainFragment) {
            ((BaseMainFragment) visible).customOnPause();
        } else if (visible instanceof WallpapersFragment) {
            ((WallpapersFragment) visible).customOnPause();
        } else if (visible instanceof WallpaperPreviewFragment) {
            ((WallpaperPreviewFragment) visible).customOnPause();
        } else if (visible instanceof TopThemesFragment) {
            ((TopThemesFragment) visible).customOnPause();
        } else if (visible instanceof TopThemesPreviewFragment) {
            ((TopThemesPreviewFragment) visible).customOnPause();
        }
        mTMEAdvertising.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The main fragment is cleaned up even when another screen is on top, and before the ads
        // are destroyed.
        MainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnDestroy();
        }
        mTMEAdvertising.onDestroy();
        // Each receiver is unregistered from the manager it was registered with in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyDismissReceiver);
        unregisterReceiver(requiredAppReceiver);
        // Closing a dialog that still shows before the activity goes avoids leaking its window.
        if (loadingScreenDialog.isShowing()) {
            loadingScreenDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The main screen handles back itself; a theme preview opened from the themes list goes back
     * to the list; any other screen goes back to the main screen.
     */
    @Override
    public void onBackPressed() {
        // Example: a theme preview opened by the dynamic button has isCarouselFragmentLauncher
        // true, so back takes the last branch and returns to the main screen.
        Fragment visible = getVisibleFragment();
        if (visible instanceof BaseMainFragment) {
            // The activity finishes only when the main fragment's handler returns true.
            if (((BaseMainFragment) visible).customOnBackPressed()) {
                finish();
            }
        } else if (visible instanceof TopThemesPreviewFragment && !isCarouselFragmentLauncher) {
            getSupportFragmentManager().popBackStack();
        } else {
            swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls to getIntent, as in resolveIncomingIntent or comingFromPlayStore, read this
        // new intent.
        setIntent(intent);
        MainFragment mainFragment = getMainFragment();
        // The theme is applied with this app's own package, and only when the observer flag is
        // true and the main fragment exists.
        if (intent.getBooleanExtra(KeyboardEnabledObserver.OBSERVER_MAIN, false) && mainFragment != null) {
            mainFragment.applyTheme(getPackageName());
        }
    }

    @Override
    protected void onInputMethodPicked() {
        // Only the main fragment is told; other screens get no call.
        MainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnInputMethodPicked();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainFragment mainFragment = getMainFragment();
        // The result goes on to the main fragment only, even when another screen is on top.
        if (mainFragment != null) {
            mainFragment.customOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts the reminder to rate this app, once.
     */
    public static void rateNotification(Context context) {
        // Reads the same default preferences as the activity; once the flag is set, no further
        // notification is posted.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, false)) {
            return;
        }
        // Opens this app's page through the market URI scheme.
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.rate_notification_title))
                .setContentText(context.getString(R.string.rate_notification_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, RATE_NOTIFICATION_ID, rate, 0));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(RATE_NOTIFICATION_ID, builder.build());
        // Set after notify, so a notify that throws leaves the flag unset.
        prefs.edit().putBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, true).apply();
    }
}
