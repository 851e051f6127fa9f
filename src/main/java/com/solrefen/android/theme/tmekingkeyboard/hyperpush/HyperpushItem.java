/*
 * Plain holder for one push entry as public mutable fields; getBestItem filters on id, type and
 * expiration, and toString prints only some of the fields.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import com.solrefen.android.theme.tmekingkeyboard.api.response.BannersEnabledResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.BannersToggleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *  A single item describes a notification 
 */
public class HyperpushItem
{
    /**
     * Matched against the ids from getStoreSeenItems; a matching item is never returned by
     * getBestItem.
     */
    public String id;
    /**
     * Compared with the HyperpushConsts TYPE_ values and used as the key into the clicks
     * preferences file.
     */
    public String type;
    public String title;
    public String text;
    public String big_banner;
    public String banner;
    public boolean vibrate;
    public boolean sound;
    /**
     * Expected as yyyy-MM-dd; null or any text that fails to parse counts as expired.
     */
    public String expiration;
    public ArrayList<HyperpushItemData> items;
    public String package_name;
    /**
     * Starts at -1 rather than 0 when never assigned.
     */
    public int delay = -1;
    public int swype_freq;
    public String app_name;
    public String admob_interstitial_id;
    public String admob_banner_id;
    public String facebook_interstitial_id;
    public String facebook_banner_id;
    public List<BannersEnabledResponse> banners_enabled;
    public List<BannersToggleResponse> banners_on;
    public List<InterstitialToogleResponse> interstitials_on;
    public ArrayList<String> check_packages;

    public String facebook_native_id;

    public int experiment_variant_id;

    @Override
    public String toString() {
        // Leaves out the banners, package_name, the admob and facebook ids, the toggle lists and
        // check_packages.
        return "HyperpushItem [id=" + id + ", type=" + type + ", title=" + title + ", text=" + text + ", vibrate="
                + vibrate + ", sound=" + sound + ", expiration=" + expiration + ", items=" + items + ", delay=" + delay
                + ", swype_freq=" + swype_freq + ", app_name=" + app_name + ", experiment_variant_id="
                + experiment_variant_id + "]";
    }
}
