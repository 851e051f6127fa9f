/*
 * Adapts a custom interstitial, held in a c instance, to the shared TMEInterstitial state machine
 * under the provider name "t-me". The constructor reads three display flags from the server
 * response and builds nativeAd with the placement id, the foreground value and those flags. It
 * then passes nativeAd the rotation and tablet-orientation settings. load(), show(), resume() and
 * destroy() each call into nativeAd. The Facebook listener turns ad events into adLoaded,
 * adFailed, adClicked and adClosed, or stores them in mStateInPause while mPaused is set. Within
 * this class the listener is handed to nativeAd only in resume().
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.advertising.AdvertisingError;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.ShowCloseListener;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.States;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.StateInPause;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitialCallbacks;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tme.ads.b.c;

public class TMECustomInterstitialFacebook extends TMEInterstitial {

    private c nativeAd;
    /**
     * All three flags stay false when there is no server response, because they are assigned only
     * inside the null check in the constructor.
     */
    private boolean disableFullClick;
    private boolean isCarouselInCustomInterstitial;
    private boolean isDismissButtonInCustomInterstitial;

    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override public void onAdLoaded(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }
        @Override public void onError(Ad ad, AdError error) {
            // The code and message come from the Facebook AdError. lastError is kept past this
            // method only while paused.
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }
        @Override public void onAdClicked(Ad ad) {
            adClicked();
        }
        @Override public void onInterstitialDisplayed(Ad ad) {
        }
        @Override public void onInterstitialDismissed(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }
    };

    public TMECustomInterstitialFacebook(String name, TMEInterstitialCallbacks callbacks, Activity context, String PLACEMENT_ID, boolean autoRotate, boolean isTabletOrientation, int adForeground) {
        super("t-me", name, callbacks, context);

        // Logs the three layout arguments, using this ad's name as the tag.
        Log.d(mName, autoRotate + " " + isTabletOrientation + " " + adForeground);

        FacebookUtils.setup();

        if (Global.getServerResponse() != null) {
            disableFullClick = Global.getServerResponse().disableCustomInterstitialFullClick;
            isDismissButtonInCustomInterstitial = Global.getServerResponse().isDismissButtonInCustomInterstitial;
            isCarouselInCustomInterstitial = Global.getServerResponse().isCarouselInCustomInterstitial;
        }
        nativeAd = new c(context, PLACEMENT_ID, adForeground, disableFullClick, isDismissButtonInCustomInterstitial, isCarouselInCustomInterstitial);
        nativeAd.a(autoRotate);
        nativeAd.b(isTabletOrientation);

    }

    @Override
    public void load() {
        // Only the first call loads, until a load succeeds or fails.
        if (retries < 1) {
            ++retries;
            // A throw from the call below reports a failure and leaves the state invalid.
            mState = States.loading;
            try {
				 nativeAd.a();
            } catch (Exception e) {
                adFailed(new AdvertisingError(0, String.valueOf(e)));
            }
        }
    }

    @Override
    public void show(String uniqueGroupAllInOnePrefix, ShowCloseListener showCloseAdListener) {
        super.show(uniqueGroupAllInOnePrefix, showCloseAdListener);
        nativeAd.b();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity context) {
        super.resume(delegate, context);
        // Each resume passes the same listener to nativeAd again, after the base resume has run.
        nativeAd.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();

        // After the base cleanup, nativeAd gets a null listener and both references are dropped.
        // destroy must be the last call, because every other method dereferences nativeAd.
        nativeAd.d();
        nativeAd.a(null);
        facebookListener = null;
        nativeAd = null;
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        // Every error code resets retries to 0, so the next load() requests again.
        retries = 0;
        if (mDelegate instanceof MainActivity) {
            if (!Utils.isFacebookInstalled((MainActivity) mDelegate)) {

            }
        }
    }
}
