/*
 * Adapts the Supersonic mediation SDK's interstitial to the TMEInterstitial base class. The
 * constructor registers a listener on the SDK instance and starts interstitial initialization when
 * an activity is given. load() requests an ad once initialization has succeeded; before that it
 * only sets shouldStartLoading, and init success or resume() then runs the load. Ready, failed and
 * closed callbacks call the base adLoaded, adFailed and adClosed, or, while mPaused is set, only
 * record the outcome in mStateInPause. destroy() detaches the listener and clears both references.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising.supersonic;

import android.app.Activity;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.advertising.AdvertisingError;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitialCallbacks;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class TMEInterstitialSupersonic extends TMEInterstitial
{
    /**
     * Set true only by onInterstitialInitSuccess and never reset, so load() defers every request
     * until then.
     */
    boolean initialized = false;
    /**
     * Records a load() that arrived before init; cleared when a request is actually sent.
     */
    boolean shouldStartLoading = false;
    private InterstitialListener mInterstitialListener = new InterstitialListener()
    {
        public void onInterstitialInitSuccess()
        {
            // Must be set before load() runs below, or load() would take the deferral branch again
            // and no request would be sent.
            initialized = true;

            if (shouldStartLoading) {
                load();
            }
        }

        public void onInterstitialInitFailed(SupersonicError error)
        {
        }

        public void onInterstitialReady()
        {
            if(mPaused) {
                // While paused the ready event is only stored in mStateInPause, and adLoaded is
                // not called from here.
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }
        public void onInterstitialLoadFailed(SupersonicError error) {
            // Kept while paused so the error stays available alongside the ad_failed state; when
            // not paused it is cleared right after reporting.
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if(mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }

        public void onInterstitialOpen()
        {
        }

        public void onInterstitialClose()
        {
            if(mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        public void onInterstitialShowSuccess()
        {
        }

        public void onInterstitialShowFailed(SupersonicError error)
        {
        }

        public void onInterstitialClick()
        {
            // Clicks are forwarded even while paused, unlike ready, failed and close.
            adClicked();
        }
    };
    private Supersonic mSupersonicInstance = SupersonicFactory.getInstance();

    public TMEInterstitialSupersonic(TMEInterstitialCallbacks delegate,
                                     String placementName,
                                     Activity activity,
                                     String appKey, String userId)
    {
        super("supersonic", placementName, delegate, activity);
        // Registered before initInterstitial so that the init callbacks reach this listener.
        mSupersonicInstance.setInterstitialListener(this.mInterstitialListener);

        // With a null activity no init starts, initialized stays false, and load() only sets
        // shouldStartLoading.
        if (activity != null) {
            mSupersonicInstance.initInterstitial(activity, appKey, userId);
            IntegrationHelper.validateIntegration(activity);
        }
    }

    public void load()
    {
        // Only calls made while retries is below 1 do anything; a request increments it, a
        // deferral does not.
        if (retries < 1) {
            Log.d("MARIUS", "Start loading " + (mDelegate != null) + initialized);

            if (initialized) {
                // With no delegate nothing is sent, retries is not incremented and
                // shouldStartLoading keeps its value.
                if (mDelegate != null) {
                    shouldStartLoading = false;
                    retries++;
                    mSupersonicInstance.loadInterstitial();
                }
            } else {
                shouldStartLoading = true;
            }
        }
    }

    @Override
    public void show(final String placementName, ShowCloseListener listener)
    {
        super.show(placementName, listener);
        // The base show always runs, but the SDK is asked to display only when it reports an ad
        // ready.
        if(mSupersonicInstance.isInterstitialReady()) {
            mSupersonicInstance.showInterstitial(placementName);
        }

    }

    @Override
    public void pause() {
        super.pause();

        if(mSupersonicInstance != null && mDelegate != null) {
            mSupersonicInstance.onPause(mDelegate);
        }
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity activity) {
        super.resume(delegate, activity);
        if(mSupersonicInstance != null && activity != null) {
            mSupersonicInstance.onResume(activity);
        }

        // Replays a load that was deferred before init, for example when onInterstitialInitSuccess
        // fired while shouldStartLoading was false.
        if (shouldStartLoading && initialized) {
            load();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mSupersonicInstance.setInterstitialListener(null);
        mInterstitialListener = null;
        mSupersonicInstance = null;
    }

}
