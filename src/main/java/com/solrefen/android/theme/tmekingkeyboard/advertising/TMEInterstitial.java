/*
 * Base class for one provider's interstitial: subclasses implement load() and report results
 * through adLoaded, adFailed, adClosed and adClicked, which this class turns into state changes
 * and callbacks. mState tracks loading, loaded, invalid or closed. mIsReady and mIsShown are
 * separate flags for whether the ad may be shown and whether it is showing. Events go to the
 * TMEInterstitialCallbacks in mIRC and to the ShowCloseListener of the current show, whose
 * callbacks are posted to the main thread. pause clears mIRC and the activity, resume sets them
 * again, and restore replays an event recorded in mStateInPause.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * This class, base for all TMEInterstitials
 * <p/>
 * It listens for state changed and based on them, it decides how to act
 * Hides all the complex, platform specific, interstitial lifecycle control and exposes easy to use,
 * matching the application life cycle, public methods
 */
public abstract class TMEInterstitial {
    /**
     * Main-thread handler, so listener onShow and onClose run after the call that triggered them
     * returns.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public AdvertisingError lastError;
    /**
     * Both timestamps are in whole seconds; clickTimestamp stays 0 until a click after the latest
     * show.
     */
    protected long showTimestamp;
    protected long clickTimestamp;
    /**
     * Set by setReady and cleared by setClosed; setClosed alone leaves mState unchanged.
     */
    protected boolean mIsReady;
    protected boolean mIsShown;
    public boolean mPaused;
    protected Activity mDelegate;
    protected TMEInterstitialCallbacks mIRC;
    /**
     * Holds the listener of the current show until its onClose is posted, so each show gets at
     * most one onClose.
     */
    private ShowCloseListener mShowCloseListener;
    public enum States {
        loading, loaded, invalid, closed
    }

    public enum Interactions {
        loading, loaded, invalid, closed
    }

    protected States mState;
    public enum StateInPause {
        none, ad_loaded, ad_closed, ad_failed
    }

    protected String mAction;
    /**
     * Event recorded while paused, for restore to replay; pause resets it to none.
     */
    public StateInPause mStateInPause;
    protected String mName;
    protected String mGroupName;
    protected Context mContext = null;
    /**
     * Automatic reloads made since the last success; handleAdFailedErrorCode allows one.
     */
    protected int retries = 0;
    public TMEInterstitial(String pName, String pGroupName, TMEInterstitialCallbacks pIRC,
                           Activity pDelegate) {

        // Starts paused, invalid and not ready, so nothing can be shown until a load succeeds.
        mName = pName;
        mGroupName = pGroupName;
        mIRC = pIRC;
        mDelegate = pDelegate;
        mPaused = true;
        mState = States.invalid;
        mStateInPause = StateInPause.none;
        mIsReady = false;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    ///////////////////////////////////////////////////////////////////
    // utility - general
    ///////////////////////////////////////////////////////////////////
    public void show(String pAction, ShowCloseListener pShowCloseListener) {
        // mIRC is notified at once, but the listener's onShow arrives 200 ms later on the main
        // thread. Resetting clickTimestamp means a later close is tracked only if no click happens
        // during this show.
        mIsShown = true;

        if (mIRC != null) {
            mIRC.onShow(getName(), pAction);
        }

        showTimestamp = System.currentTimeMillis() / 1000L;
        clickTimestamp = 0L;

        mAction = pAction;
        trackEvent("show");
        postOnShowInterstitial(pShowCloseListener);
    }

    public abstract void load();

    public void resume(TMEInterstitialCallbacks pIRC, Activity pDelegate) {
        // Only rebinds; an event saved during pause is replayed by a separate restore call.
        mIRC = pIRC;
        mDelegate = pDelegate;
        mPaused = false;
    }

    public void pause() {
        mIRC = null;
        mDelegate = null;
        mPaused = true;
        mStateInPause = StateInPause.none;
    }

    public void destroy() {

    }

    public void restore() {
        // A saved failure is replayed only when the state is not invalid and lastError is set.
        // setReady clears lastError, so a failure followed by a success is not replayed.
        if (mStateInPause == StateInPause.ad_loaded) {
            adLoaded();
        } else if (mStateInPause == StateInPause.ad_closed) {
            adClosed();
        } else if (mStateInPause == StateInPause.ad_failed) {
            if (mState != States.invalid && lastError != null) {
                adFailed(lastError);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    // ad event handlers
    ///////////////////////////////////////////////////////////////////
    public void adLoaded() {
        mState = States.loaded;
        setReady();
    }

    public void adClosed() {
        // Clears the shown and ready flags, reports the close, then starts loading the next ad at
        // once.
        setClosed();
        load();
    }

    public void adFailed(AdvertisingError error) {
        mState = States.invalid;
        // The retry load runs before onFailed is sent, so the reported state string is whatever
        // load() left in mState.
        handleAdFailedErrorCode(error.getErrorCode());
        if (mIRC != null) {
            mIRC.onFailed(getName(), mState.toString());
        }
    }

    public void handleAdFailedErrorCode(int errorCode) {
        // At most one automatic retry; setReady resets retries to 0.
        if (retries < 1) {
            retries++;
            load();
        }
    }

    protected void adFailed(String pState) {
        // This overload only marks the ad invalid; it neither retries nor notifies.
        mState = States.invalid;
    }


    public void adClicked() {
        trackEvent("click");
        clickTimestamp = System.currentTimeMillis() / 1000L;
    }
    ///////////////////////////////////////////////////////////////////
    // utility - general, STATE related
    ///////////////////////////////////////////////////////////////////
    public boolean isReady() {
        return mIsReady;
    }

    public boolean isInvalid() {
        return mState == States.invalid;
    }

    public boolean isLoading() {
        return mState == States.loading;
    }

    public boolean isLoaded() {
        return mState == States.loaded;
    }

    public String getState() {
        return mState.toString();
    }

    public boolean isShown() {
        return mIsShown;
    }

    public void setReady() {
        mIsReady = true;
        // Resetting retries gives the next failure one automatic reload again.
        retries = 0;
        lastError = null;
        if (mIRC != null) {
            mIRC.onReady(mName);
        }
    }

    public void setClosed() {
        mIsShown = false;
        mIsReady = false;
        if (mIRC != null) {
            mIRC.onClosed(mName, mAction);
        }
        if (clickTimestamp == 0L) {
            trackEvent("close");
        }

        postOnCloseInterstitial();
    }


    protected void trackEvent(String type) {

    }

    public String getName() {
        return mName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    private void postOnShowInterstitial(final ShowCloseListener pShowCloseListener) {
        if (pShowCloseListener != null) {
            mShowCloseListener = pShowCloseListener;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pShowCloseListener.onShow();
                }
            }, 200); // delay of 200ms
        }
    }

    private void postOnCloseInterstitial() {

        if (mShowCloseListener != null) {
            // The listener is copied to a final local and the field is cleared at once, so a
            // second close before the post runs posts nothing.
            final ShowCloseListener showCloseListener = mShowCloseListener;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCloseListener.onClose();
                }
            });

            mShowCloseListener = null;
        }
    }

    public interface ShowCloseListener {
        void onShow();

        void onClose();
    }
}
