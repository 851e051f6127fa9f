/*
 * Serves as a plain mutable holder for app-wide settings: URLs, store and sender strings, numeric
 * ids, ad-network unit ids, activity classes and an Activity reference. Each getter returns the
 * stored field and each setter overwrites it, with no validation, copying or cross-field effects.
 * Fields that were never set read as 0, null or false by Java defaults, except googlePlusOneId,
 * which starts at -1.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

import android.app.Activity;

@SuppressWarnings("unused")
public class CoreConfig {
    /**
     * Plain int with no range check; zero until setTemplateVersion is called.
     */
    private int templateVersion;
    /**
     * URL strings are stored exactly as given; nothing checks their format or emptiness.
     */
    private String cdnUrl;
    private String directUrl;
    private String directNewsLetterUrl;
    private String gcmSenderId;
    /**
     * The setter's parameter is named developerId but writes this field.
     */
    private int devId;
    private int exportId;
    private String store;
    /**
     * Not used by any code shown here; only the stored int is returned.
     */
    private int loadingTimeout;
    private int themeId;
    /**
     * Accepts any Class object; nothing checks that it is an Activity subclass.
     */
    private Class<?> updateActivityClass;
    private int iconId;
    /**
     * The array reference itself is stored and returned, so later writes to the caller's array are
     * visible through getDynamicButtonIds.
     */
    private int[] dynamicButtonIds;
    /**
     * Independent of the String adMobBannerId below; setting one never changes the other.
     */
    private int admobId;
    private int mobilecoreId;
    private int layoutID;
    /**
     * Keeps a strong reference to the Activity until it is replaced or set to null.
     */
    private Activity act;

    /**
     * Five separate int slots rather than an array; the four text ids are numbered 0 to 3.
     */
    private int bLoaderBgId;
    private int bLoaderTv0Id;
    private int bLoaderTv1Id;
    private int bLoaderTv2Id;
    private int bLoaderTv3Id;

    /**
     * Set and read only through its own accessors; stikeeSpacerId is a separate field.
     */
    private int mobilecoreStickeeId;
    private int stikeeSpacerId;
    private int notificationTitleId;
    private int notificationBodyId;
    private int appNameId;
    private int doubleBackToExitId;
    /**
     * Starts at -1, so a getter call before any setter returns -1 rather than the 0 other int
     * fields return.
     */
    private int googlePlusOneId = -1;

    /**
     * The four dialog fields are independent ints, each with its own getter and setter.
     */
    private int newVersionDialogTitle;
    private int newVersionDialogMessage;
    private int newVersionDialogGet;
    private int newVersionDialogCancel;

    /**
     * Stored as a raw String; no parsing or validation happens in this class.
     */
    private String themeCustomizeJson;
    private int defaultFontPrevId;
    private int defaultBackgroundPrevId;
    /**
     * Like updateActivityClass, these three fields accept any Class object without checks.
     */
    private Class<?> wallpapersActivityClass;
    private Class<?> fontsActivityClass;
    private Class<?> themesActivityClass;
    /**
     * Ad-unit ids for the different networks are kept as separate Strings with no shared default.
     */
    private String adMobBannerId;
    private String mopubBannerId;
    private String mopubInterstitialId;

    private String facebookInterstitialId;
    private String facebookBannerId;
    
    /**
     * Added alongside interstitialImageId; both are plain ints with no default value.
     */
    private int remoteBannerId;
    private int interstitialImageId;

    public int getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(int templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public int getDevId() {
        return devId;
    }

    public void setDevId(int developerId) {
        this.devId = developerId;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public void setGcmSenderId(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    public int getExportId() {
        return exportId;
    }

    public void setExportId(int exportId) {
        this.exportId = exportId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getLoadingTimeout() {
        return loadingTimeout;
    }

    public void setLoadingTimeout(int loadingTimeout) {
        this.loadingTimeout = loadingTimeout;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public Class<?> getUpdateActivityClass() {
        return updateActivityClass;
    }

    public void setUpdateActivityClass(Class<?> updateActivityClass) {
        this.updateActivityClass = updateActivityClass;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int[] getDynamicButtonIds() {
        return dynamicButtonIds;
    }

    /**
     * Stores the given reference without copying; passing null makes the getter return null.
     */
    public void setDynamicButtonIds(int[] dynamicButtonIds) {
        this.dynamicButtonIds = dynamicButtonIds;
    }

    public int getRemoteBannerId() {
        return remoteBannerId;
    }

    public void setRemoteBannerId(int remoteBannerId) {
        this.remoteBannerId = remoteBannerId;
    }


    public int getInterstitialImageId() {
        return interstitialImageId;
    }

    public void setInterstitialImageId(int interstitialImageId) {
        this.interstitialImageId = interstitialImageId;
    }

    public int getAdmobId() {
        return admobId;
    }

    public void setAdmobId(int admobId) {
        this.admobId = admobId;
    }

    public String getAdMobBannerId() {
        return adMobBannerId;
    }

    public void setAdMobBannerId(String adMobBannerId) {
        this.adMobBannerId = adMobBannerId;
    }

    public int getMobilecoreId() {
        return mobilecoreId;
    }

    public void setMobilecoreId(int mobilecoreId) {
        this.mobilecoreId = mobilecoreId;
    }

    public Activity getAct() {
        return act;
    }

    public void setAct(Activity act) {
        // Overwrites any previously stored Activity; passing null clears the reference.
        this.act = act;
    }

    public int getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    public int getStikeeSpacerId() {
        return stikeeSpacerId;
    }

    public void setStikeeSpacerId(int stikeeSpacerId) {
        this.stikeeSpacerId = stikeeSpacerId;
    }

    public int getNotificationTitleId() {
        return notificationTitleId;
    }

    public void setNotificationTitleId(int notificationTitleId) {
        this.notificationTitleId = notificationTitleId;
    }

    public int getNotificationBodyId() {
        return notificationBodyId;
    }

    public void setNotificationBodyId(int notificationBodyId) {
        this.notificationBodyId = notificationBodyId;
    }

    public int getAppNameId() {
        return appNameId;
    }

    public void setAppNameId(int appNameId) {
        this.appNameId = appNameId;
    }

    public int getBLoaderBgId() {
        return bLoaderBgId;
    }

    public void setBLoaderBgId(int bLoaderBgId) {
        this.bLoaderBgId = bLoaderBgId;
    }

    public int getBLoaderTv0Id() {
        return bLoaderTv0Id;
    }

    public void setBLoaderTv0Id(int bLoaderTv0Id) {
        this.bLoaderTv0Id = bLoaderTv0Id;
    }

    public int getBLoaderTv1Id() {
        return bLoaderTv1Id;
    }

    public void setBLoaderTv1Id(int bLoaderTv1Id) {
        this.bLoaderTv1Id = bLoaderTv1Id;
    }

    public int getBLoaderTv2Id() {
        return bLoaderTv2Id;
    }

    public void setBLoaderTv2Id(int bLoaderTv2Id) {
        this.bLoaderTv2Id = bLoaderTv2Id;
    }

    public int getBLoaderTv3Id() {
        return bLoaderTv3Id;
    }

    public void setBLoaderTv3Id(int bLoaderTv3Id) {
        this.bLoaderTv3Id = bLoaderTv3Id;
    }

    public int getMobilecoreStickeeId() {
        return mobilecoreStickeeId;
    }

    public void setMobilecoreStickeeId(int mobilecoreStickeeId) {
        this.mobilecoreStickeeId = mobilecoreStickeeId;
    }

    public int getDoubleBackToExitId() {
        return doubleBackToExitId;
    }

    public void setDoubleBackToExitId(int doubleBackToExitId) {
        this.doubleBackToExitId = doubleBackToExitId;
    }

    public int getGooglePlusOneId() {
        return googlePlusOneId;
    }

    public void setGooglePlusOneId(int googlePlusOneId) {
        // Overwrites the -1 initial value; any int, including 0, is accepted.
        this.googlePlusOneId = googlePlusOneId;
    }

    public int getNewVersionDialogTitle() {
        return newVersionDialogTitle;
    }

    public void setNewVersionDialogTitle(int newVersionDialogTitle) {
        this.newVersionDialogTitle = newVersionDialogTitle;
    }

    public int getNewVersionDialogMessage() {
        return newVersionDialogMessage;
    }

    public void setNewVersionDialogMessage(int newVersionDialogMessage) {
        this.newVersionDialogMessage = newVersionDialogMessage;
    }

    public int getNewVersionDialogGet() {
        return newVersionDialogGet;
    }

    public void setNewVersionDialogGet(int newVersionDialogGet) {
        this.newVersionDialogGet = newVersionDialogGet;
    }

    public int getNewVersionDialogCancel() {
        return newVersionDialogCancel;
    }

    public void setNewVersionDialogCancel(int newVersionDialogCancel) {
        this.newVersionDialogCancel = newVersionDialogCancel;
    }

    public String getThemeCustomizeJson() {
        return themeCustomizeJson;
    }

    public void setThemeCustomizeJson(String themeCustomizeJson) {
        this.themeCustomizeJson = themeCustomizeJson;
    }

    public int getDefaultFontPrevId() {
        return defaultFontPrevId;
    }

    public void setDefaultFontPrevId(int defaultFontPrevId) {
        this.defaultFontPrevId = defaultFontPrevId;
    }

    public int getDefaultBackgroundPrevId() {
        return defaultBackgroundPrevId;
    }

    public void setDefaultBackgroundPrevId(int defaultBackgroundPrevId) {
        this.defaultBackgroundPrevId = defaultBackgroundPrevId;
    }

    public Class<?> getWallpapersActivityClass() {
        return wallpapersActivityClass;
    }

    public void setWallpapersActivityClass(Class<?> wallpapersActivityClass) {
        this.wallpapersActivityClass = wallpapersActivityClass;
    }

    public Class<?> getFontsActivityClass() {
        return fontsActivityClass;
    }

    public void setFontsActivityClass(Class<?> fontsActivityClass) {
        this.fontsActivityClass = fontsActivityClass;
    }

    public Class<?> getThemesActivityClass() {
        return themesActivityClass;
    }

    public void setThemesActivityClass(Class<?> themesActivityClass) {
        this.themesActivityClass = themesActivityClass;
    }

    public String getMopubBannerId() {
        return mopubBannerId;
    }

    public void setMopubBannerId(String mopubBannerId) {
        this.mopubBannerId = mopubBannerId;
    }

    public String getMopubInterstitialId() {
        return mopubInterstitialId;
    }

    public void setMopubInterstitialId(String mopubInterstitialId) {
        this.mopubInterstitialId = mopubInterstitialId;
    }

    public String getDirectNewsLetterUrl() {
        return directNewsLetterUrl;
    }

    public void setDirectNewsLetterUrl(String directNewsLetterUrl) {
        this.directNewsLetterUrl = directNewsLetterUrl;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public void setFacebookInterstitialId(String facebookInterstitialId) {
        this.facebookInterstitialId = facebookInterstitialId;
    }

    public String getFacebookBannerId() {
        return facebookBannerId;
    }

    public void setFacebookBannerId(String facebookBannerId) {
        this.facebookBannerId = facebookBannerId;
    }
}
