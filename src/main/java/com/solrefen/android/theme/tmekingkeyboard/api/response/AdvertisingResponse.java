/*
 * Groups lists of banner, native and interstitial entries under the JSON keys named in the
 * SerializedName annotations; providers has no annotation, so Gson matches it by its field name.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisingResponse {

	@SerializedName("banners_on")
	public List<BannersToggleResponse> bannersOn;
	@SerializedName("banners_enabled")
	public List<BannersEnabledResponse> bannersEnabled;
	@SerializedName("native_enabled")
	public List<NativesEnabledResponse> nativeEnabled;
	@SerializedName("interstitials_on")
	public List<InterstitialToogleResponse> interstitialsOn;
    public List<ProviderResponse> providers;
}
