/*
 * Holds app-wide static state: a lazily configured Core, the latest ServerResponse and a cached
 * SettingsRequest. setServerResponse stores the response and also passes it to DynamicPackageName
 * and Experiments. The feature flags and ad lookups then read from that stored response. The flags
 * default to true while no response is stored, whereas the ad lookups fall back to null, false or
 * 0 whenever the response or any list on the way is missing.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.solrefen.android.theme.tmekingkeyboard.api.Core;
import com.solrefen.android.theme.tmekingkeyboard.api.request.SettingsRequest;
import com.solrefen.android.theme.tmekingkeyboard.api.response.BannersEnabledResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.BannersToggleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ButtonResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.NativesEnabledResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;

import java.util.Iterator;
import java.util.Locale;

public class Global {

	/**
	 * Built by the first buildSettingsRequest call and reused by every later call, whatever
	 * context is passed then.
	 */
	private static SettingsRequest settingsRequest;
	private static Core core;
	private static ServerResponse serverResponse;
	
	
	/**
	 * Acts only while no Core is stored, so repeat calls keep the first configuration. It takes
	 * Core.getInst(), sets its newsletter, CDN and direct API base URLs, then stores it.
	 */
	public static void initCoreConfig() {
		if (getCore() == null) {

			Core core = Core.getInst();
			core.getCoreConfig().setDirectNewsLetterUrl("https://reg-api.theme-vendor.example/");
			core.getCoreConfig().setCdnUrl("http://themecdn.theme-vendor.example/");
			core.getCoreConfig().setDirectUrl("http://api.theme-vendor.example/");
			setCore(core);
		}
	}

	public static Core getCore() {
		return core;
	}

	public static void setCore(Core core) {
		Global.core = core;
	}

	/**
	 * resp must not be null, since its experiments field is read. DynamicPackageName and
	 * Experiments receive it before the static field is replaced, so an exception from either
	 * leaves the previous response in place.
	 */
	public static void setServerResponse(ServerResponse resp){
		DynamicPackageName.getInstance().setServerResponse(resp);
		Experiments.getInstance().setExperiments(resp.experiments);
		serverResponse = resp;
	}
	
	public static ServerResponse getServerResponse() {
		return serverResponse;
	}

	/**
	 * This flag and the two below return true until a response is stored, then mirror the matching
	 * response field.
	 */
	public static boolean isMovingHandEnabled(){
		return (serverResponse == null) ? true : serverResponse.entrySwypeHand;
	}
	
	public static boolean isMobileCoreStickeeEnabled() {
		return (serverResponse == null) ? true : serverResponse.mobileCoreStickee;
	}
	
	public static boolean isAdsIdentifierEnabled() {
		return (serverResponse == null) ? true : serverResponse.showAdvertisingInfo;
	}
	
	/**
	 * Returns the first button whose own app (id) is not installed and that either lists no
	 * openWith apps or has at least one of them installed. For example, A installed followed by B
	 * not installed with openWith [X installed] yields B. Any NullPointerException in the walk,
	 * such as no response or no button list, gives null.
	 */
	public static ButtonResponse getDynamicButton(Activity activity){
		try {
		for (ButtonResponse buttonResponse : serverResponse.buttons) {
			if (buttonResponse != null && !Utils.isPromotedAppInstalled(buttonResponse.id, activity)) {
				if (buttonResponse.openWith != null && buttonResponse.openWith.size() > 0) {
					for (String promote : buttonResponse.openWith) {
						if (Utils.isPromotedAppInstalled(promote, activity)) {
							return buttonResponse;
						}
					}
				}
				else
					return buttonResponse;
			}
		}
		return null; // if all the apps are installed
		} catch (NullPointerException e) {
			return null;
		}
	}
	
	
	
	/**
	 * Reads the bannersOn list through getSmallBannerStatus, not the bannersEnabled list that
	 * isBannerEnabled uses; an unknown id gives false.
	 */
	public static boolean isSmallBannerEnabled(String adID) {
		BannersToggleResponse smallBannerObject = getSmallBannerStatus(adID);
		return (smallBannerObject == null)?false:smallBannerObject.enabled;
	}
	
	public static boolean isBannerEnabled(String tag){
		BannersEnabledResponse bannerObject = getBannerStatus(tag);
		return (bannerObject == null)?false:bannerObject.enabled;
	}

	public static boolean isNativeEnabled(String tag){
		NativesEnabledResponse nativeObject = getNativeStatus(tag);
		return (nativeObject == null)?false:nativeObject.enabled;
	}
	
	/**
	 * An enabled entry with frequency 3 gives 3; a disabled or unknown entry gives 0 whatever its
	 * frequency.
	 */
	public static int getBannerEnabledFrequency(String tag)
	{
		BannersEnabledResponse bannerObject = getBannerStatus(tag);
		return ( bannerObject != null && bannerObject.enabled) ?bannerObject.frequency:0;		
	}
	
	
	/**
	 * Returns the first entry whose name equals adID exactly. A null response, advertising
	 * section, list or entry name ends the lookup with null. getNativeStatus, getSmallBannerStatus
	 * and getInterstitialOnObject use the same pattern on their own lists.
	 */
	public static BannersEnabledResponse getBannerStatus(String adID){
		try{
			for (BannersEnabledResponse visible : serverResponse.advertising.bannersEnabled) {
				if (visible.name.equals(adID)) {
					return visible;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}
	
	public static NativesEnabledResponse getNativeStatus(String adID) {
		try {
			for (NativesEnabledResponse visible : serverResponse.advertising.nativeEnabled) {
				if (visible.name.equals(adID)) {
					return visible;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}
	
	/**
	 * Same lookup over bannersEnabled as getBannerStatus, but yields only the entry's preferred
	 * value; a NullPointerException falls through to the final null.
	 */
	public static String getPreferredBanner(String adID ) {
		try {
		for(BannersEnabledResponse enabledBannerResp : serverResponse.advertising.bannersEnabled)
		{
			if(enabledBannerResp.name.equals(adID))
				return enabledBannerResp.preferred;
		}
		}
		catch(NullPointerException e)
		{}
		return null;
	}
	
	public static BannersToggleResponse getSmallBannerStatus(String adID){
		try{
			for (BannersToggleResponse visible : serverResponse.advertising.bannersOn) {
				if (visible.name.equals(adID)) {
					return visible;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static InterstitialToogleResponse getInterstitialOnObject(String adID){
		try{
			for (InterstitialToogleResponse visible : serverResponse.advertising.interstitialsOn) {
				if (visible.name.equals(adID)) {
					return visible;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}
	
	public static SettingsRequest buildSettingsRequest(Context context) {
		if (settingsRequest == null) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Height comes first, so a screen 1080 wide and 1920 tall gives 1920x1080.
			String display = dm.heightPixels + "x" + dm.widthPixels;
			final String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
			String carrier = "";
			String country = "";

			// The SIM country is used when present. An empty value, a missing TelephonyManager or
			// an exception in the lookup all fall back to the default locale's country, and the
			// carrier stays empty unless the TelephonyManager supplies it.
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

				if (null != telephonyManager) {
					carrier = telephonyManager.getNetworkOperatorName();
					country = telephonyManager.getSimCountryIso();
				} else {
					country = Locale.getDefault().getCountry();
				}

			} catch (Exception e) {
				carrier = "";
				country = Locale.getDefault().getCountry();
			}

			if (country.equals(""))
				country = Locale.getDefault().getCountry();

			String language = Locale.getDefault().getLanguage();

			settingsRequest = new SettingsRequest(2, 5043, language, country, carrier, 13009, display,
					dm.density, "googleplay", "timmy", 70, Integer.parseInt(androidVersion));
		}
		return settingsRequest;
	}

}
