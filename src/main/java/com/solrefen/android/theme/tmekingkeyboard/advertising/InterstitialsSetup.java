/*
 * Configures a TMEAdvertising instance from a server response. It copies the advertising data and
 * the grouping flag, sorts the providers by ascending priority start, and registers an
 * interstitial for each recognised provider whose start is at most 999. Names are matched against
 * fixed literals, and appnext, cheetah, aws and unknown names add nothing. The supersonic branch
 * looks up an advertising id in a background task and registers only when that task finishes, then
 * calls onResume a second time. The method itself ends with an onResume call on the caller's
 * thread.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

import android.app.Activity;
import android.os.AsyncTask;

import com.solrefen.android.theme.tmekingkeyboard.api.response.ProviderResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Collections;
import java.util.Comparator;

public class InterstitialsSetup {
    public static void initAdvertising(final Activity activity, final TMEAdvertising advertising, final TMEAdvertisingCallback callback, ServerResponse serverResponse){

        // If setAdvertisingData throws, the method returns at once: no provider is registered and
        // onResume is not called.
        try {
            advertising.setAdvertisingData(serverResponse.advertising);
        } catch (Exception e) {
            return;
        }
        advertising.setGroupByProvider(serverResponse.groupInterstitialsByProvider);

        // Sorts the server's list in place so providers are added in priority order; starts 5, 1,
        // 3 are added as 1, 3, 5. Collections.sort is stable, so equal starts keep their server
        // order.
        Collections.sort(serverResponse.advertising.providers, new Comparator<ProviderResponse>() {
            @Override
            public int compare(ProviderResponse lhs, ProviderResponse rhs) {
                // Uses explicit comparisons rather than subtracting the starts, so very large or
                // very negative values cannot overflow the result.
                return lhs.priority.start < rhs.priority.start ? -1 : (lhs.priority.start == rhs.priority.start ? 0 : 1);
            }
        });

        for (ProviderResponse provider : serverResponse.advertising.providers) {
            // The bound is inclusive: a start of 999 is registered and a start of 1000 is skipped.
            if (provider.priority.start<=999){
                // Matching is exact and case-sensitive, and a name outside these labels falls
                // through without registering anything.
                switch (provider.name) {
                    case "admob":
                        advertising.addInterstitialAdmob(BaseConstants.ADMOB_INTERSTITIAL_ID);
                        break;
                    case "facebook":
                        advertising.addInterstitialFacebook(BaseConstants.FACEBOOK_INTERSTITIAL_ID);
                        break;
                    case "appnext":
                        break;
                    case "supersonic":
                        // Fetch the advertising id off the main thread before registering the interstitial
                        new AsyncTask<Void, Void, Void>() {
                            // Stays null if the lookup throws, in which case null is passed on as
                            // the user id.
                            String mUserId = null;
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // getAdvertisingIdInfo blocks and must not be called on the
                                    // main thread, which is why it runs in doInBackground.
                                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                                    mUserId = adInfo.getId();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                // Runs on the main thread after the lookup ends, so this
                                // registration and second onResume come after the synchronous
                                // onResume at the end of initAdvertising.
                                advertising.addInterstitialSupersonic("57f61745/Interstitial/DefaultInterstitial",mUserId);
                                advertising.onResume(callback, activity);
                            }
                        }.execute();
                        break;
                    case "t-me":
                        // The preload flag is the inverse of disableNativeInterstitialPreload; the
                        // other two options are passed through unchanged.
                        advertising.addCustomInterstitialFacebook(BaseConstants.FACEBOOK_NATIVE_AD_WALLPAPERS, !serverResponse.disableNativeInterstitialPreload, serverResponse.enableNativeInterstitialMediaView, serverResponse.maxLoadCountNativeInterstitial);
                        break;
                    case "admob-cpm":
                        advertising.addInterstitialAdmobCpm(BaseConstants.ADMOB_INTERSTITIAL_CPM_ID);
                        break;
                    case "facebook-cpm":
                        advertising.addInterstitialFacebookCpm(BaseConstants.FACEBOOK_INTERSTITIAL_CPM_ID);
                        break;
                    case "cheetah":
                        break;
                    case "aws":
                        break;
                }
            }
        }
        // Only ever sets true, so a false value in the response leaves any earlier setting on the
        // advertising object as it was.
        if (serverResponse.onlyOneInterstitialPerAction) {
            advertising.setOnlyOneInterstitialPerAction(true);
        }

        // Reached once the synchronous registrations are done, while a supersonic registration may
        // still be pending.
        advertising.onResume(callback, activity);
    }
}
