/*
 * Collects the top-level settings as public fields: feature flags, counts and frequencies, package
 * lists, and nested responses for advertising, promoted themes, buttons, metadata, wallpapers,
 * experiments and the matching theme.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.List;

public class ServerResponse {

	public boolean  showAdvertisingInfo;
	public boolean  disableCustomInterstitialFullClick;
	public boolean  disableNativeInterstitialPreload;
	public int loadingTopThemes;
	public boolean mobileCoreStickee;
	public boolean moreThemesButton;
	public boolean rateThemeButton;
	/**
	 * newsletterButton and newsletterFromApply are boxed Boolean, so they stay null when never
	 * set, while the primitive boolean fields default to false.
	 */
	public Boolean newsletterButton;
	public Boolean newsletterFromApply;
	public String apply_to_package;
	public String apply_to_name;
	public String apply_to_package_install_url;
	public List<String> apply_support_packages;
	public List<String> prefferedPackages;
	public List<SetupImages> package_setup_images;
	public AdvertisingResponse advertising;
	public int zombie_frequency;
    public int marketVersion;
	public boolean isDismissButtonInCustomInterstitial;
	public int zombie_customize_time;
	public List<PromotedThemesResponse> promoted;
    public List<ButtonResponse> buttons;
	public List<ApiMetaDataItem> metadata;
	public String full_metadata;
    public boolean isCarouselInCustomInterstitial;
    public int carouselNrAds;
	public List<WallpaperResponse> wallpapers;
	public int hyperpush_frequency;
	public boolean balloons;
	public boolean onlyOneInterstitialPerAction;
	public boolean isCrossPromo;
	public List<Experiment> experiments;
	public boolean disableMainNativeFullClick;
	public boolean groupInterstitialsByProvider;
	public boolean enableNativeInterstitialMediaView;
	public boolean disableFacebookAdsIfMissing;
	public boolean batteryBooster;
	public boolean entrySwypeHand;
	/**
	 * A single object rather than a list; it is null when never set.
	 */
	public MatchingThemeResponse matching_theme;
	public int maxLoadCountNativeInterstitial; 

}
