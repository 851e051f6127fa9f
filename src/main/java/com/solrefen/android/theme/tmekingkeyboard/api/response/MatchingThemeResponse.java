/*
 * Holds a package name and a cover URL read from the JSON keys package_name and cover; both fields
 * are private and exposed only through read-only getters.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.google.gson.annotations.SerializedName;

public class MatchingThemeResponse {

    @SerializedName("package_name")
    private String package_name;

    @SerializedName("cover")
    private String cover_url;

    public MatchingThemeResponse(){}

    public String getPackage_name() {
        return package_name;
    }

    public String getCover_url() {
        return cover_url;
    }

}
