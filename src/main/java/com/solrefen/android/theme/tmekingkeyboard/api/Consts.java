/*
 * Holds shared constants: string keys, a request code, a time threshold and a complete settings
 * document written as JSON text. Nothing here runs, and there is no method or mutable state, so no
 * call order applies. Other classes refer to these names instead of repeating the literals. A
 * value edited here reaches every place that reads it once those places are rebuilt.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

/**
 * Every field of an interface is implicitly public, static and final, so each one here is a
 * constant that needs no instance. All are int, long or String values set from constant
 * expressions, so Java copies the values into each class that reads them. After editing a value,
 * recompile every user or it keeps the old copy. A class that implements this interface to use the
 * bare names also exposes all of them as its own inherited members.
 */
public interface Consts {

    /**
     * Plain int value 0. If it is passed as an Android activity request code, the same number
     * comes back to the result callback. It must then differ from every other request code handled
     * by that callback, or the results cannot be told apart. Android treats a negative request
     * code as asking for no result, so keep it at zero or above.
     */
    int PLUS_ONE_REQUEST_CODE = 0;
    /**
     * Lower-case text that, unlike most keys below, does not repeat the constant's own name. Any
     * exact, case-sensitive comparison against it must use this spelling. A search for the
     * constant name will not find places that use the literal text directly, and the reverse is
     * also true.
     */
    String PLUSONE = "plusone";
    /**
     * Computed as int arithmetic, 1000 * 60 = 60000, and only then widened to long. The product
     * fits easily. If more factors are added, make one operand long (for example 1000L) so the
     * multiplication is done in long. Otherwise 60000 * 40000 = 2,400,000,000 exceeds the int
     * maximum of 2,147,483,647 and wraps to -1,894,967,296 before the widening happens.
     */
    long SETTINGS_EXPIRE_THRESHOLD = 1000 * 60;
    /**
     * Key string whose value is its own name. It and the update key on the next line must stay
     * distinct from each other and from every other key used against the same store. Two constants
     * with one value would read and overwrite the same entry.
     */
    String SETTINGS_SETTINGS_KEY = "SETTINGS_SETTINGS_KEY";
    /**
     * Second key of the pair. Renaming the constant in code leaves any stored data alone. Editing
     * the string value means an entry saved under the old text can no longer be reached through
     * the new one.
     */
    String SETTINGS_UPDATE_KEY = "SETTINGS_UPDATE_KEY";

    /**
     * Key following the same name-equals-value pattern. Only its value matters when the program
     * runs, so a rename in code is harmless while a change to the quoted text is not.
     */
    String UPDATE_WALLPAPERS_KEY = "UPDATE_WALLPAPERS_KEY";
    /**
     * This value and the next both end in SHARE_PREFS, unlike the plain KEY values, but they are
     * still ordinary strings. Nothing in this interface ties them to a particular storage, so
     * their role is set by the classes that read them. They must still differ from each other to
     * avoid sharing one entry.
     */
    String MANDATORYUPDATE_SHARE_PREFS = "MANDATORYUPDATE_SHARE_PREFS";
    /**
     * Its value also equals its name. Keep it distinct from the mandatory-update value above,
     * since the two differ only in their first word.
     */
    String RESTORE_SHARE_PREFS = "RESTORE_SHARE_PREFS";

    /**
     * This key and the one on the next line share a prefix and differ only in their endings. Keep
     * their texts distinct if either is edited, since equal values would let one overwrite the
     * other's entry.
     */
    String MULTIKEYBOARDRESPONSE_KEY = "MULTIKEYBOARDRESPONSE_KEY";
    /**
     * Like the value above it, this one is compared as exact text. Any change in case or spelling
     * stops it from matching values written before the change.
     */
    String MULTIKEYBOARDRESPONSE_SHARE_PREFS = "MULTIKEYBOARDRESPONSE_SHARE_PREFS";

    /**
     * These three upper-case keys each have a value equal to their own name. The names as they
     * stand are the only identification this interface gives them. They are plain strings, so each
     * must stay distinct from the others and from every other key used in the same store.
     */
    String YOUNGACE_HACK = "YOUNGACE_HACK";
    /**
     * Differs from the key above only by the trailing letters ED. Keep the two apart when editing,
     * because a one-word change could make them equal.
     */
    String YOUNGACE_HACKED = "YOUNGACE_HACKED";
    /**
     * Third key of the group, also equal to its own name. Like the other two, it holds only text;
     * any typing or format of the value stored under it is decided by the code that reads it.
     */
    String YOUNGACE_HACKPID = "YOUNGACE_HACKPID";


    /**
     * Lower-case value unlike the upper-case keys above. Like PLUSONE, its text differs from the
     * constant's name, so searching for one will not find the other.
     */
    String SHARED_PREFS_DEFAULT_JSON = "settings_json";
    /**
     * Lower-case value that does not repeat its constant name. It is matched exactly, so its
     * spelling must stay identical wherever it is compared as a key.
     */
    String SHARED_PREFS_HYPERPUSH_AD_BEHAVIOUR = "ad_behaviour";
    /**
     * One constant expression: Java joins the literal pieces into a single String, and the blank
     * lines inside the chain add nothing. It parses as one JSON object. That object holds an
     * advertising section (four providers with start and change numbers, plus banner and
     * interstitial switches by name), top-level flags, a five-number rewardInterval,
     * social_networks at positions 1 to 5, one button, and a wallpapers list of img_url and
     * tmb_url pairs. A source \\/ becomes \/ in the string and / once parsed. The navigate_wp
     * frequency is the string "2", while the banners_enabled frequencies are bare numbers. A
     * missing comma between pieces makes the whole text fail to parse.
     */
    String DEFAULT_SETTINGS_JSON = "{" +
            "\"config_name\":\"Studio Forced Facebook\"," +
            "\"advertising\":{" +
            "\"providers\":[" +
            "{" +
            "\"priority\":{" +
            "\"start\":-5," +
            "\"change\":1" +
            "}," +
            "\"name\":\"admob\"" +
            "}," +
            "{" +
            "\"priority\":{" +
            "\"start\":-10," +
            "\"change\":-10" +
            "}," +
            "\"name\":\"facebook\"" +
            "}," +
            "{" +
            "\"priority\":{" +
            "\"start\":1000," +
            "\"change\":5" +
            "}," +
            "\"name\":\"mobilecore\"," +
            "\"extra\":{" +
            "\"showStickee\":false" +
            "}" +
            "}," +
            "{" +
            "\"priority\":{" +
            "\"start\":-1," +
            "\"change\":-1" +
            "}," +
            "\"name\":\"t-me\"" +
            "}" +
            "]," +
            "\"banners_on\":[" +
            "{" +
            "\"name\":\"facebook\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"admob\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"mobilecore\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"mopub\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"t-me\"," +
            "\"enabled\":false" +
            "}" +
            "]," +
            "\"interstitials_on\":[" +
            "{" +
            "\"name\":\"open\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"" +
            "}," +
            "{" +
            "\"name\":\"exit\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_set\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"" +
            "}," +
            "{" +
            "\"name\":\"btn_rate\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"back_gokeyboard\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"btn_moreth\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"btn_entry_newsletter\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_click_wp\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"back_click_wp\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"btn_seewp\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"" +
            "}," +
            "{" +
            "\"name\":\"btn_remote1\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_remote2\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_remote_3\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_applywp\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"navigate_wp\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"," +
            "\"frequency\":\"2\"" +
            "}," +
            "{" +
            "\"name\":\"back_wp\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"" +
            "}," +
            "{" +
            "\"name\":\"back_ct\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_customize\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_customize_pre\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"back_ta\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"btn_applytm\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"free_stuff\"," +
            "\"enabled\":true," +
            "\"preferred\":\"facebook\"" +
            "}," +
            "{" +
            "\"name\":\"ut_swype_to_menu\"," +
            "\"enabled\":true" +
            "}," +
            "{" +
            "\"name\":\"hyperpush_click_theme\"," +
            "\"enabled\":false" +
            "}," +
            "{" +
            "\"name\":\"hyperpush_back_themes\"," +
            "\"enabled\":false" +
            "}" +
            "]," +
            "\"banners_enabled\":[" +
            "{" +
            "\"name\":\"ut_native_menu\"," +
            "\"enabled\":true," +
            "\"frequency\":0" +
            "}," +
            "{" +
            "\"name\":\"ut_native_wp\"," +
            "\"enabled\":false," +
            "\"frequency\":6" +
            "}," +
            "{" +
            "\"name\":\"ut_main\"," +
            "\"enabled\":true," +
            "\"frequency\":0" +
            "}" +
            "]" +
            "}," +
            "\"newsletterButton\":false," +
            "\"newsletterFromApply\":true," +
            "\"rateThemeButton\":true," +
            "\"moreThemesButton\":true," +
            "\"hyperpush_frequency\":86400," +
            "\"entrySwypeHand\":true," +
            "\"showAdvertisingInfo\":true," +
            "\"rewardInterval\":[" +
            "15," +
            "15," +
            "60," +
            "60," +
            "15" +
            "]," +
            "\"activeButtons\":[" +
            "\"btn_top_keyboards\"," +
            "\"btn_fonts\"," +
            "\"btn_wallpapers\"," +
            "\"btn_live_wallpapers\"," +
            "\"btn_launchers\"" +
            "]," +
            "\"bannerPosition\":0," +
            "\"custom_fonts\":false," +
            "\"social_networks\":[" +

            "{" +
            "\"name\":\"gPlus\"," +
            "\"position\":1," +
            "\"alone\":false" +
            "}," +
            "{" +
            "\"name\":\"fLike\"," +
            "\"position\":2," +
            "\"alone\":false" +
            "}," +
            "{" +
            "\"name\":\"tFollow\"," +
            "\"position\":3," +
            "\"alone\":false" +
            "}," +
            "{" +
            "\"name\":\"fShare\"," +
            "\"position\":4," +
            "\"alone\":false" +
            "}," +
            "{" +
            "\"name\":\"tTweet\"," +
            "\"position\":5," +
            "\"alone\":false" +
            "}" +
            "]," +
            "\"prefferedPackages\":[" +

            "\"com.gingersoftware.android.keyboard\"" +
            "]," +
            "\"buttons\":[" +
            "{" +
            "\"id\":\"com.example.theme.colorkeyboard\"," +
            "\"url\":\"market:\\/\\/details?id=com.example.theme.colorkeyboard\"," +

            "\"label\":\"Our #1 Keyboard\"" +
            "}" +
            "]," +
            "\"wallpapers\":[{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_53.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_53.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_57.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_57.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_75.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_75.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_8.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_8.jpg\"},{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_16.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_16.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_23.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_23.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_7.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_7.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_72.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_72.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_62.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_62.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_30.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_30.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_52.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_52.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_64.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_64.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_25.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_25.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_69.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_69.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_15.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_15.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_46.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_46.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_66.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_66.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_44.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_44.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_21.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_21.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_45.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_45.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_67.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_67.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_2.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_2.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_70.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_70.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_40.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_40.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_48.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_48.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_71.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_71.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_35.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_35.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_78.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_78.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_63.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_63.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_34.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_34.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_20.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_20.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_42.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_42.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_31.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_31.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_39.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_39.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_56.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_56.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_55.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_55.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_28.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_28.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_50.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_50.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_68.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_68.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_22.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_22.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_11.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_11.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_43.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_43.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_4.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_4.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_37.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_37.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_12.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_12.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_33.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_33.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_32.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_32.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_3.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_3.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_26.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_26.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_58.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_58.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_77.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_77.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_73.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_73.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_76.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_76.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_61.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_61.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_29.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_29.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_65.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_65.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_74.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_74.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_10.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_10.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_5.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_5.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_27.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_27.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_9.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_9.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_47.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_47.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_1.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_1.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_54.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_54.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_41.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_41.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_13.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_13.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_14.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_14.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_17.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_17.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_59.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_59.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_49.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_49.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_6.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_6.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_51.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_51.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_18.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_18.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_60.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_60.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_24.png\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_24.png\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_19.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_19.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_38.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_38.jpg\"}," +
            "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/2560x2560\\/wp_36.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/site.example\\/1536x1536\\/wp_36.jpg\"}]" +
            "}";

}
