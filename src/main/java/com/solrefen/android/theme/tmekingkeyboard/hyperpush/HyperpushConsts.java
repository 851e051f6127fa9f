/*
 * Shared keys and values for the push feature: SharedPreferences file names and keys, item type
 * strings compared against HyperpushItem.type, and two numeric limits.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

/**
 * Some constants that are shared around
 *
 */
public interface HyperpushConsts {

    public final static String KEY_NOTIF_ID = "key_notification_id";
    public final static String KEY_HYPERPUSH_ID = "key_hyperpush_id";
    public final static String KEY_ALARM = "key_alarm_time";
    public final static String KEY_NOTIF_PREFIX = "key_notification_index_";
    public final static String KEY_HYPERPUSH_PACKAGE_NAME = "key_hyperpush_package_name";
    public final static String KEY_SEEN = "key_seen";
    public final static String SHAREDPREFS_NAME = "hyperpush_seen";
    /**
     * getBestItem opens this preferences file and reads item.type as a boolean key; true hides
     * every later item of that type.
     */
    public final static String SHAREDPREFS_CLICKS = "hyperpush_clicked";
    public final static String KEY_LAST_NOTIF_ID = "key_last_notif_id";
    public static final int MIN_TEMPLATE_ID = 70;
    public static final String HYPERPUSH_TYPE = "hyper_type";
    public static final String HYPERPUSH_AD_BEHAVIOUR = "ad_behaviour";
    public static final int MAX_TEMPLATE_VERESION = 6;

    /**
     * Matched with a case-sensitive equals, so incoming type strings must equal these exactly; the
     * three GO types are skipped unless the dynamic package is the GO keyboard.
     */
    public static final String TYPE_THEMES = "themes";
    public static final String TYPE_GO_BACKGROUND = "gobackground";
    public static final String TYPE_GO_FONT = "gofont";
    /**
     * Items of this type are skipped once arePackagesInstalled reports their packages present.
     */
    public static final String TYPE_GO_INSTALL = "install";
    public static final String TYPE_FONTS = "fonts";
    public static final String TYPE_WALLPAPERS = "wallpapers";
    public static final String TYPE_HARD_INSTALL = "hard_install";
    public static final String TYPE_GO_SOUND = "gosound";

}
