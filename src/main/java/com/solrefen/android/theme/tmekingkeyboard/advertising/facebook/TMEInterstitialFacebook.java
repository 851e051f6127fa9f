/*
 * Wraps the Facebook SDK interstitial in the shared TMEInterstitial state machine. Two factories
 * differ only in the provider name given to the base class, "facebook" or "facebook-cpm". The
 * constructor registers the test device, builds the ad for the placement id and attaches the
 * listener. load() requests an ad once until retries is reset. The listener forwards each SDK
 * event to the base class, or records it in mStateInPause while mPaused is set.
 * handleAdFailedErrorCode decides whether a failure leads straight to another load(), and
 * destroy() releases the SDK object.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.advertising.AdvertisingError;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.ShowCloseListener;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.States;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.StateInPause;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitialCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class TMEInterstitialFacebook extends TMEInterstitial {

    private InterstitialAd facebookInterstitial;

    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onAdLoaded(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onError(Ad ad, AdError error) {
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            adClicked();
        }

        // Display is not forwarded; only the dismissal below reaches the base class.
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }
    };

    public static TMEInterstitialFacebook newFillInterstitial(String name, TMEInterstitialCallbacks callbacks, Activity context, String PLACEMENT_ID) {
        return new TMEInterstitialFacebook("facebook", name, callbacks, context, PLACEMENT_ID);
    }
    public static TMEInterstitialFacebook newCpmInterstitial(String name, TMEInterstitialCallbacks callbacks, Activity context, String PLACEMENT_ID) {
        return new TMEInterstitialFacebook("facebook-cpm", name, callbacks, context, PLACEMENT_ID);
    }

    private TMEInterstitialFacebook(String groupName, String name, TMEInterstitialCallbacks callbacks, Activity context, String PLACEMENT_ID) {
        super(groupName, name, callbacks, context);

        FacebookUtils.setup();

        // Unlike the Admob wrapper, there is no null check on context here, and the ad is built
        // with the Activity itself.
        facebookInterstitial = new InterstitialAd(context, PLACEMENT_ID);
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void load() {
        if (retries < 1) {
            ++retries;
            Log.d("[===]", getGroupName() + "." + getName());
            // Set before the call so that a throw can report a failure and change it to invalid.
            mState = States.loading;
            try {
                facebookInterstitial.loadAd();
            } catch (Exception e) {
                adFailed(new AdvertisingError(0, String.valueOf(e)));
            }
        }
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        switch (errorCode) {
            // error code 2001 triggers another load attempt
            case 2001:
                // This call still passes the retries < 1 guard, so it requests again only if
                // retries is below 1 at this point. This branch does not reset it.
                load();
                break;

            // Any other error code starts no retry; the next load() requests again.
            default:
                retries = 0;
                break;
        }
    }

    @Override
    public void show(String uniqueGroupAllInOnePrefix, ShowCloseListener showCloseAdListener) {
        super.show(uniqueGroupAllInOnePrefix, showCloseAdListener);
        // The base show runs first with the prefix and close listener, then the SDK shows the
        // loaded ad.
        facebookInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity context) {
        super.resume(delegate, context);
        // The same listener instance is set again on every resume.
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK object is destroyed before its listener is cleared. destroy must be the last
        // call, because the other methods dereference facebookInterstitial without a null check.
        facebookInterstitial.destroy();
        facebookInterstitial.setAdListener(null);
        facebookListener = null;
        facebookInterstitial = null;
    }

}
