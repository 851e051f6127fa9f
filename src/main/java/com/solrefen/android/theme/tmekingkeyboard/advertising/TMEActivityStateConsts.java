/*
 * String keys for actions, seen states, banner and native ad slots and button events. Several
 * values repeat, both within this interface and with AdvertisingConsts, so code comparing these
 * strings cannot tell the matching constants apart.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public interface TMEActivityStateConsts {

    /**
     * Same value as AdvertisingConsts.ADS_AWS_NAME.
     */
    String AMAZON_BANNER_NAME = "aws";

    String ACTION_CREATE = "create";

    String ACTION_NONE = "none";

    String ACTION_EXIT = "exit";

    String ACTION_OPEN = "open";

    String SEEN_ACTIVITY = "activity";

    String SEEN_INTERSTITIAL = "interstitial";

    String SEEN_INTERSTITIAL_CLOSING = "interstitial_closing";

    /**
     * Shares "admob" with AdvertisingConsts.ADS_ADMOB_NAME.
     */
    String SMALL_BANNER_ADMOB = "admob";

    String SMALL_BANNER_FACEBOOK = "facebook";

    /**
     * Same value as SMALL_BANNER_FACEBOOK, so the two are interchangeable wherever values are
     * compared.
     */
    String FACEBOOK_BANNER_NAME = "facebook";

    //BANNERS UNIQUE TYPE

    String BANNER_MAIN = "ut_main";
    /**
     * The banner keys and most native ad keys share the ut_ prefix; NATIVE_AD_LOADER does not.
     */
    String BANNER_LOADER = "ut_loader";

    //NATIVE AD
    String NATIVE_AD_WP = "ut_native_wp";

    String NATIVE_AD_MENU = "ut_native_menu";

    String NATIVE_AD_LOADER = "LoaderNative";

    String ACTION_BACK_THEME_APPLIED = "action_back_theme_applied";

    String SWYPE_TO_MENU = "ut_swype_to_menu";

    String ACTION_CLICK_GIFT = "click_button_gift";

    String ACTION_CLICK_ITEM_THEME_STORE = "click_item_theme_store";

    /**
     * Equal to ACTION_OPEN, so an "open" value matches both constants.
     */
    String ACTION_OPEN_THEMES = "open";

    String ACTION_CLICK_THEME = "hyperpush_click_theme";

    String ACTION_BACK_CT = "back_ct";

    String ACTION_BACK_WP = "back_wp";

    String ACTION_BACK_CLICK_WP = "back_click_wp";

    String ACTION_BTN_CLICK_WP = "btn_click_wp";

    String ACTION_BTN_SEEWP = "btn_seewp";

    String ACTION_BTN_APPLYWP = "btn_applywp";

    String ACTION_BTN_CUSTOMIZE = "btn_customize";

    String ACTION_BTN_CUSTOMIZEPRE = "btn_customize_pre";

    String ACTION_BTN_DYNAMIC = "btn_dynamic";

    String ACTION_BTN_SET = "btn_set";

    String ACTION_BTN_MORETH = "btn_moreth";

    String ACTION_BTN_SETT = "btn_sett";

    String ACTION_BTN_RATE = "btn_rate";

    String ACTION_BTN_REMOTE1 = "btn_remote1";

    String ACTION_BTN_REMOTE2 = "btn_remote2";

    String ACTION_BTN_REMOTE3 = "btn_remote3";

    String ACTION_BTN_ENTRY_NEWSLETTER = "btn_entry_newsletter";

    String ACTION_BACK_BTN_THEMES = "hyperpush_back_themes";

    String ACTION_BACK_GOKEYBOARD = "back_gokeyboard";

}
