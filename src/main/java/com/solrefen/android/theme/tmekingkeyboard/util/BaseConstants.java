/*
 * Gathers the app's fixed values in one class with no methods: server base addresses, fragment
 * tags, analytics and ad unit ids, keyboard package names, broadcast action and key strings,
 * wallpaper intent names, request codes, a default settings document in JSON and a fragment enum.
 * Most fields are public static final, but the fragment tags, GOOGLE_ANALYTICS_ID and every ad id
 * from FACEBOOK_NATIVE_AD_WALLPAPERS down lack final, so any code can reassign them at run time.
 * DEFAULT_SETTINGS_JSON has no modifiers, which makes it a package-private instance field
 * reachable only through a BaseConstants object.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

public class BaseConstants {

    /**
     * The two base addresses here end in a slash, so appending a relative path to either forms a
     * complete address.
     */
    public static final String DIRECT_URL = "http://api.studio.example/";
    public static final String REAL_TIME_DOWNLOAD_ENDPOINT = "http://harvester.studio.example/";
    /**
     * Shares its host with REAL_TIME_DOWNLOAD_ENDPOINT but names a complete script path rather
     * than a base, so it has no trailing slash.
     */
    public static final String APP_DETAILS_POST_ENDPOINT = "http://harvester.studio.example/devices/appdetails.php";

    public static final String CDN_URL = "http://themecdn.studio.example/";
    /**
     * These two are short name strings, not addresses; they pair by name with
     * APP_DETAILS_POST_ENDPOINT and REAL_TIME_DOWNLOAD_ENDPOINT above.
     */
    public static final String APP_DETAILS_POST = "app_detail_post";
    public static final String REAL_TIME_REQUEST = "real_time_request";
    /**
     * Each tag's text is the lower-case form of its field name, and each has a matching
     * fragmentType value at the end of the class; because the tags are not final, any of them can
     * be reassigned while the app runs.
     */
    public static String MAIN_FRAGMENT_TAG = "main_fragment_tag";
    public static String WALLPAPERS_FRAGMENT_TAG = "wallpapers_fragment_tag";
    public static String WALLPAPERS_PREVIEW_FRAGMENT_TAG = "wallpapers_preview_fragment_tag";
    public static String TOP_THEMES_FRAGMENT_TAG = "top_themes_fragment_tag";
    public static String TOP_THEMES_PREVIEW_FRAGMENT_TAG = "top_themes_preview_fragment_tag";
    public static String STICKER_LIST_FRAGMENT_TAG = "sticker_list_fragment_tag";
    public static String STICKER_DETAIL_FRAGMENT_TAG = "sticker_detail_fragment_tag";
    /**
     * GOOGLE_ANALYTICS_ID can be reassigned at run time, while TEST_ANALYTICS_ID below is final.
     */
    public static String GOOGLE_ANALYTICS_ID = "YOUR_GOOGLE_ANALYTICS_ID";
    public static final String TEST_ANALYTICS_ID = "YOUR_TEST_ANALYTICS_ID";

    public static final String CAROUSEL_FIRST_NATIVE_AD = "YOUR_CAROUSEL_FIRST_NATIVE_AD_ID";
    public static final String CAROUSEL_SECOND_NATIVE_AD = "YOUR_CAROUSEL_SECOND_NATIVE_AD_ID";
    public static final String WALLPAPERS_LIST_NATIVE_AD = "YOUR_WALLPAPERS_LIST_NATIVE_AD_ID";
    public static final String NATIVE_AD_NEW = "YOUR_NATIVE_AD_NEW_ID";
    public static final String WALLPAPERS_NATIVE_AD = "YOUR_WALLPAPERS_NATIVE_AD_ID";
    /**
     * This holds the four-character text "null", not a null reference, so a null check or
     * TextUtils.isEmpty treats it as a set value; the same is true of every other field below
     * whose value is "null".
     */
    public static final String PROMOTED_NATIVE_AD = "null";

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public static final int THEME_ID = 5043;
    public static final String STORE = "googleplay";

    /**
     * GO_KEYBOARD_PACKAGE_NAME has the same text as Constants.GO_KEYBOARD_PACKAGE_NAME.
     * REDRAW_KEYBOARD_PACKAGE_NAME equals Constants.DEFAULT_PACKAGE_NAME and the apply_to_package
     * entry in DEFAULT_SETTINGS_JSON, but not Constants.REDRAW_PACKAGE_NAME, which has an extra
     * segment.
     */
    public static final String GO_KEYBOARD_PACKAGE_NAME = "com.jb.emoji.gokeyboard";
    public static final String REDRAW_KEYBOARD_PACKAGE_NAME = "com.redraw.keyboard";

    /**
     * The value is one string made of three slash-separated segments; any splitting of it is left
     * to the code that reads it.
     */
    public static final String SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY/Interstitial/DefaultInterstitial";

    /**
     * From here to ADMOB_NATIVE_ID the ad ids are static but not final, unlike the native ad ids
     * above.
     */
    public static String FACEBOOK_NATIVE_AD_WALLPAPERS = "YOUR_FACEBOOK_NATIVE_AD_WALLPAPERS_ID";
    public static String FACEBOOK_NATIVE_AD_ACTIVITY = "YOUR_FACEBOOK_NATIVE_AD_ACTIVITY_ID";
    public static String FACEBOOK_NATIVE_AD_BOOSTER = "null";

    public static String FACEBOOK_NATIVE_AD_LOADER = "null";

    public static String FACEBOOK_INTERSTITIAL_ID = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String FACEBOOK_INTERSTITIAL_CPM_ID = "YOUR_FACEBOOK_INTERSTITIAL_CPM_ID";
    public static String APPNEXT_INTERSTITIAL_ID = "null";
    public static String CHEETAH_INTERSTITIAL_ID = "null";
    public static String AMAZON_INTERSTITIAL_ID = "null";

    public static String FACEBOOK_BANNER_ID = "YOUR_FACEBOOK_BANNER_ID";
    public static String FACEBOOK_BANNER_ID_LOADER = "YOUR_FACEBOOK_BANNER_ID_LOADER";
    public static String AMAZON_BANNER_ID_LOADER = "null";

    public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_INTERSTITIAL_CPM_ID = "null";
    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";

    /**
     * Java escapes turn each \" into a plain quote and each \\/ into \/, which a JSON parser reads
     * back as /, so the image addresses come out as normal URLs. The document has an advertising
     * block (eight providers, each with a priority start and change, plus banner, interstitial and
     * native on/off lists), top-level flags and counters, and four apply_support_packages that
     * include this app's own package. It also has apply_to_package equal to
     * REDRAW_KEYBOARD_PACKAGE_NAME, one cross-promotion button, four wallpapers with full and
     * thumbnail URLs, and setup images for three packages, the last of which has one key beyond
     * step1 to step3.
     */
    String DEFAULT_SETTINGS_JSON = "{\"config_name\":\"DEFAUL - In APP\",\"advertising\":{\"providers\":[{\"priority\":{\"start\":1,\"change\":1},\"name\":\"admob\"},{\"priority\":{\"start\":-10,\"change\":1},\"name\":\"facebook\"},{\"priority\":{\"start\":1000,\"change\":5},\"name\":\"mobilecore\",\"extra\":{\"showStickee\":false}},{\"priority\":{\"start\":-100,\"change\":1},\"name\":\"t-me\"},{\"priority\":{\"start\":10,\"change\":5},\"name\":\"supersonic\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"appnext\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"cheetah\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"aws\"}],\"banners_on\":[{\"name\":\"facebook\",\"enabled\":true},{\"name\":\"admob\",\"enabled\":true},{\"name\":\"mobilecore\",\"enabled\":false},{\"name\":\"mopub\",\"enabled\":false},{\"name\":\"t-me\",\"enabled\":false}],\"banners_enabled\":[{\"name\":\"ut_native_menu\",\"enabled\":true,\"frequency\":0},{\"name\":\"ut_native_wp\",\"enabled\":true,\"frequency\":6},{\"name\":\"ut_main\",\"enabled\":true,\"frequency\":0}],\"interstitials_on\":[{\"name\":\"open\",\"enabled\":true,\"preferred\":\"t-me\"},{\"name\":\"exit\",\"enabled\":false},{\"name\":\"btn_set\",\"enabled\":true},{\"name\":\"btn_dynamic\",\"enabled\":true},{\"name\":\"btn_rate\",\"enabled\":false},{\"name\":\"back_gokeyboard\",\"enabled\":true},{\"name\":\"btn_moreth\",\"enabled\":true},{\"name\":\"btn_entry_newsletter\",\"enabled\":false},{\"name\":\"btn_click_wp\",\"enabled\":true},{\"name\":\"back_click_wp\",\"enabled\":true},{\"name\":\"btn_seewp\",\"enabled\":true},{\"name\":\"btn_remote1\",\"enabled\":false},{\"name\":\"btn_remote2\",\"enabled\":false},{\"name\":\"btn_remote_3\",\"enabled\":false},{\"name\":\"btn_applywp\",\"enabled\":true},{\"name\":\"navigate_wp\",\"enabled\":true,\"frequency\":\"2\"},{\"name\":\"back_wp\",\"enabled\":true},{\"name\":\"back_ct\",\"enabled\":false},{\"name\":\"btn_customize\",\"enabled\":false},{\"name\":\"btn_customize_pre\",\"enabled\":false},{\"name\":\"back_ta\",\"enabled\":false},{\"name\":\"btn_applytm\",\"enabled\":true},{\"name\":\"free_stuff\",\"enabled\":true},{\"name\":\"ut_swype_to_menu\",\"enabled\":true},{\"name\":\"hyperpush_click_theme\",\"enabled\":false},{\"name\":\"click_item_theme_store\",\"enabled\":false},{\"name\":\"open_main_app\",\"enabled\":false},{\"name\":\"disableCustomInterstitialFullClick\",\"enabled\":false},{\"name\":\"disableMainNativeFullClick\",\"enabled\":false}],\"native_enabled\":[{\"name\":\"main\",\"enabled\":true},{\"name\":\"WpList\",\"enabled\":true},{\"name\":\"MainPage\",\"enabled\":true},{\"name\":\"MainGift\",\"enabled\":false}]},\"newsletterButton\":false,\"rateThemeButton\":true,\"moreThemesButton\":true,\"entrySwypeHand\":true,\"showAdvertisingInfo\":true,\"hyperpush_frequency\":86400,\"apply_support_packages\":[\"com.redraw.keyboard\",\"com.newapp.emoji.keyboard\",\"com.jb.gokeyboard.theme.twamericankeyboard\",\"com.solrefen.android.theme.tmekingkeyboard\"],\"apply_to_package\":\"com.redraw.keyboard\",\"apply_to_package_install_url\":\"market:\\/\\/details?id=com.redraw.keyboard&referrer=utm_source%3Dexamplestudio%26utm_campaign%3Dgokeyboard_US\",\"apply_to_name\":\"Redraw Keyboard\",\"batteryBooster\":false,\"balloons\":false,\"disableNativeInterstitialPreload\":true,\"enableNativeInterstitialMediaView\":true,\"maxLoadCountNativeInterstitial\":3,\"onlyOneInterstitialPerAction\":false,\"disableFacebookAdsIfMissing\":false,\"disableCustomInterstitialFullClick\":false,\"disableMainNativeFullClick\":false,\"carouselNrAds\":0,\"isCrossPromo\":true,\"loadingTopThemes\":5,\"buttons\":[{\"id\":\"com.jb.gokeyboard.theme.twelectriccolorkeyboard\",\"url\":\"market:\\/\\/details?id=com.jb.gokeyboard.theme.twelectriccolorkeyboard&referrer=utm_source%3Dexamplestudio%26utm_campaign%3Dhyperpush_6\",\"label\":\"Our #1 Keyboard\"}],\"wallpapers\":[{\"img_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100004753.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100004753.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008725.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008725.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008754.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008754.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008810.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.studio.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008810.jpg\"}],\"package_setup_images\":[{\"package\":\"com.redraw.keyboard\",\"step3\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step3.jpg\",\"step1\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step2.jpg\"},{\"package\":\"com.newapp.emoji.keyboard\",\"step3\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step3.jpg\",\"step1\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step2.jpg\"},{\"package\":\"com.jb.gokeyboard.theme.twamericankeyboard\",\"step3\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step3.jpg\",\"Untitled-2\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/Untitled-2.png\",\"step1\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.studio.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step2.jpg\"}]}";

    /**
     * Action strings in the app's own theme namespace; a broadcast reaches a receiver only when
     * the intent action matches the filter's text exactly.
     */
    public static final String BATTERY_PERCENTAGE = "com.jb.gokeyboard.theme.battery_percentage";
    public static final String DISABLE_SERVICE = "com.jb.gokeyboard.theme.disable_service";
    public static final String ACTIVITY_DESTROYED = "com.jb.gokeyboard.theme.activity_destroyed";
    /**
     * Despite its name this carries the app's prefix, so it is a different action from the system
     * power-disconnected broadcast and only matches intents sent with this exact text.
     */
    public static final String POWER_DISCONNECTED =
            "com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED";
    public static final String BATTERY_BOOSTER_STATUS =
            "com.jb.gokeyboard.theme.battery_booster_status";

    /**
     * Same text as Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF; Android delivers these two only
     * to receivers registered from code, not to receivers declared in the manifest.
     */
    public static final String SCREEN_ON = "android.intent.action.SCREEN_ON";
    public static final String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

    /**
     * Key strings whose text often differs from the field name; for example,
     * IS_GO_KEYBOARD_INSTALLED holds "isRequiredAppInstalled", so search by the value, not the
     * constant name, when tracing where a key is read.
     */
    public static final String IS_GO_KEYBOARD_INSTALLED = "isRequiredAppInstalled";
    public static final String IS_ZOMBIE_EFFECT = "zombieeffect";
    public static final String IS_ZOMBIE_SERVICE_CANCELED = "zombieservicecanceled";
    public static final String IS_ADS_IDENTIFIER_FIRST_SHOW = "firstAdsIdentifierShow";
    public static final String IS_SETTINGS_JSON_AVAILABLE = "is_settings_json_available";
    public static final String IS_BACK_FROM_WIFI = "backfromwifi";

    public static final String IS_FIRST_INSTALL_GO_NOTIFICATION_SHOW =
            "activateGoNotificationShown";
    public static final String IS_FIRST_NOTIFICATION_SHOW = "activateNotificationShown";
    public static final String IS_NOTIFY_INSTALL_SHOW = "notifyInstallServiceShown";
    public static final String START_ACTIVATE_SERVICE_ELAPSED_TIME = "startActivateNotification";
    public static final String IS_FIRST_RATE_NOTIFICATION_SHOW = "rateNotificationShown";
    public static final String IS_BACK_IN_APP = "activateNotificationBackInApp";
    public static final String KEY_CHARGE_STATUS = "key_charge_status";
    public static final String KEY_ADDITIONAL_SHORTCUT_INTENT = "key_additional_shortcut_intent";
    public static final String KEY_ADDITIONAL_SHORTCUT_INSTALLED = "key_additional_shortcut_installed";

    public static final String SENDER_INFORMATION = "sender_information";

    /**
     * A separate base address for the newsletter calls; it ends in a slash like the bases at the
     * top but uses HTTPS.
     */
    public static final String DIRECT_URL_NEWSLETTER = "https://reg-api.studio.example/";

    /**
     * The Play Store app's package name, and the same text as Intent.ACTION_SET_WALLPAPER, the
     * system action for choosing a wallpaper.
     */
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
    public static final String SYSTEM_SET_WALLPAPER_ACTION = "android.intent.action.SET_WALLPAPER";

    //Wallpaper constants
    public static final String WALLPAPER_FULL_RES = "wallpaper_full_res";
    public static final String ON_SUCCESS_ACTION = "on_success_action";
    /**
     * The three widget actions and the extra key share the wallpapers.widget. prefix; sender and
     * receiver must use these exact strings for an intent to match.
     */
    public static final String TOUCH_ACTION = "wallpapers.widget.TOUCH_ACTION";
    public static final String UP_VOTE_ACTION = "wallpapers.widget.UP_VOTE_ACTION";
    public static final String DOWN_VOTE_ACTION = "wallpapers.widget.DOWN_VOTE_ACTION";
    public static final String EXTRA_ITEM = "wallpapers.widget.EXTRA_ITEM";

    //Adapters view types
    public static final int AD_VIEW_TYPE  = 77777;
    public static final int EXPORT_ID = 13009;

    /**
     * Request code handed to the permission request and echoed back in the permission result
     * callback, so the handler can tell this request apart from others.
     */
    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 101;

    public static final String STICKER_GIF_DRAWABLE_POSITION = "sticker_gif_drawable_position";
    public static final String STICKER_STATIC_GIF_DRAWABLE_POSITION = "sticker_static_gif_drawable_position";

    public static final String APPLY_BUTTON_DISMISS_AD = "apply_button_dismiss_ad";

    /**
     * Seven values, one per *_FRAGMENT_TAG string above; the enum holds no link to those strings,
     * so the pairing exists only in the names, and adding one does not add the other.
     */
    public static enum fragmentType{
        MAIN_FRAGMENT,WALLPAPER_LIST_FRAGMENT, WALLPAPER_PREVIEW_FRAGMENT,
        TOP_THEMES_LIST_FRAGMENT,TOP_THEMES_PREVIEW_FRAGMENT,STICKER_LIST_FRAGMENT,
        STICKER_DETAIL_FRAGMENT
    }
}
