/*
 * Wraps a Google Mobile Ads interstitial in the shared TMEInterstitial state machine. A factory
 * picks the provider name. The constructor builds the ad against the application context and
 * attaches one listener, and load() requests an ad built by AdmobUtils. SDK callbacks arrive on
 * that listener, which forwards them to the base class, or only records them in mStateInPause
 * while mPaused is set. resume() reattaches the listener, and destroy() detaches it and drops both
 * references.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.admob;

import android.app.Activity;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.advertising.AdvertisingError;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.ShowCloseListener;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.States;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial.StateInPause;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitialCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class TMEInterstitialAdmob extends TMEInterstitial {

	private InterstitialAd admobInterstitial;
    /**
     * Shared by the constructor and resume. Each callback checks mPaused at the moment it fires,
     * so an event during a pause is stored rather than delivered.
     */
    private AdListener admobListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the application is the only event counted as a click; onAdOpened above
            // reports nothing.
            adClicked();
        }

        @Override
        public void onAdClosed() {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // While paused, lastError stays set alongside ad_failed, so restore can report it.
            lastError = new AdvertisingError(errorCode, "some admob error");
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                // Cleared after delivery, so only an error recorded during a pause stays in
                // lastError.
                lastError = null;
            }
        }
    };

	/**
	 * Both factories differ only in the provider name handed to the base class: "admob-cpm" here,
	 * "admob" below. Their name argument becomes the group name.
	 */
	public static TMEInterstitialAdmob newCpmInterstitial(String name, TMEInterstitialCallbacks callbacks, Activity context, String code) {
        return new TMEInterstitialAdmob("admob-cpm", name, callbacks, context, code);
    }

	public static TMEInterstitialAdmob newFillInterstitial(String name, TMEInterstitialCallbacks callbacks, Activity context, String code) {
		return new TMEInterstitialAdmob("admob", name, callbacks, context, code);
	}

    private TMEInterstitialAdmob(String groupName, String name, TMEInterstitialCallbacks callbacks, Activity context, String code) {
        super(groupName, name, callbacks, context);
        // With a null context the ad object stays null. load() then reports the resulting
        // exception as a failure with code 0, and the try in resume absorbs it.
        if (context != null) {
            admobInterstitial = new InterstitialAd(context.getApplicationContext());
            admobInterstitial.setAdUnitId(code);
            admobInterstitial.setAdListener(admobListener);
        }
    }

    @Override
    public void load() {
        // Only the first call loads: retries goes from 0 to 1, and later calls do nothing until a
        // load succeeds or fails.
        if (retries < 1) {
			++retries;
            Log.d("[===]", getGroupName() + "." + getName());
            try {
                // Set before the request, so a synchronous throw is reported through adFailed with
                // code 0 and the exception text.
                mState = States.loading;
                admobInterstitial.loadAd(AdmobUtils.newReq());
            } catch (final Exception e) {
                adFailed(new AdvertisingError(0, String.valueOf(e)));
            }
        }
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        // No automatic retry; the next load() requests again.
        retries = 0;
    }

	@Override
	public void show(String uniqueGroupAllInOnePrefix, ShowCloseListener showCloseAdListener) {
        super.show(uniqueGroupAllInOnePrefix, showCloseAdListener);
        // The base show runs first with the prefix and close listener, then the SDK displays the
        // ad.
        admobInterstitial.show();
	}

	@Override
	public void resume(TMEInterstitialCallbacks delegate, Activity context) {
		super.resume(delegate, context);
        try {
            // The listener is set again on every resume, and any exception from this call is
            // ignored.
            admobInterstitial.setAdListener(admobListener);
        } catch (Exception e) {
        }
	}

	@Override
	public void destroy() {
		super.destroy();
        // The null check covers an instance built without a context, and it makes a repeated
        // destroy do nothing here after the base cleanup.
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            admobListener = null;
            admobInterstitial = null;
        }
	}

}
