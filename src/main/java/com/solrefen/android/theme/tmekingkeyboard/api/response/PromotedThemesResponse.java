/*
 * Holds one promoted theme entry, each field mapped to the JSON key in its SerializedName
 * annotation: theme id, name, package name, googleplay_url, preview image, screenshot list and
 * experiment variant id.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotedThemesResponse {

    @SerializedName("theme_id")
	public String theme_id;

    @SerializedName("name")
	public String name;

    @SerializedName("package_name")
	public String package_name;

    @SerializedName("googleplay_url")
    public String googleplay_url;

    @SerializedName("preview_image")
	public String preview_image;

    @SerializedName("screenshots")
    public ArrayList<String> screenshots;

    @SerializedName("experiment_variant_id")
    public int experiment_variant_id;
}
