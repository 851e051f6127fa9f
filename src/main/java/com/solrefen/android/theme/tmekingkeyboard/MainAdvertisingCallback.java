/*
 * Receives interstitial events for the main activity. Ready and failed events both go through
 * maybeStopLoading, which signals the loading dialog only when canCloseLoadingDialog finds nothing
 * worth waiting for. A close event notifies the activity, runs InterstitialClosedTask on the UI
 * thread, and then acts on the closed interstitial's id: it opens more apps, broadcasts the
 * apply-dismiss event, or opens the dynamic button. All the state read here belongs to the
 * activity.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEAdvertisingCallback;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ButtonResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

class MainAdvertisingCallback implements TMEAdvertisingCallback {
    /**
     * Set once in the static block from MainActivity's assertion status; when it is false and no
     * dynamic button exists, oneClosed throws AssertionError.
     */
    static final boolean assertionsDisabled;
    final MainActivity activity;

    MainAdvertisingCallback(MainActivity activity) {
        this.activity = activity;
    }

    static {
        assertionsDisabled = !MainActivity.class.desiredAssertionStatus();
    }

    public void oneReady(String interstitialId) {
        Log.d("JONAS", "oneReady " + interstitialId);
        maybeStopLoading();
    }

    public void oneFailed(String interstitalId) {
        Log.d("JONAS", "oneFailed " + interstitalId);
        maybeStopLoading();
    }

    public void onShow(String placement, String interstitialSource) {
    }

    public void oneClosed(String interstitialId) {
        this.activity.handleOneClosed();
        // runOnUiThread runs the task at once if the caller is already on the UI thread, and
        // otherwise posts it, so the switch below may run before or after the task.
        this.activity.runOnUiThread(new InterstitialClosedTask(this));
        // A null id skips the switch, because switching on a null String throws
        // NullPointerException; any id other than the three cases does nothing more.
        if (interstitialId != null) {
            Intent i;
            switch (interstitialId) {
                case "btn_moreth":
                    Utils.moreApps(this.activity);
                    return;
                case "btn_set":
                    i = new Intent("apply_button_dismiss_ad");
                    // The extra carries the action's own name. ApplyDismissReceiver reacts by showing
                    // the top-themes list.
                    i.putExtra("apply_button_dismiss_ad", true);
                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(i);
                    return;
                case "btn_dynamic":
                    // A button that has screenshots opens the preview fragment and sets the
                    // carousel launcher flag; one with a null or empty list is opened directly.
                    // For example, two screenshots lead to the preview, and an empty list leads to
                    // openDynamicButton.
                    ButtonResponse dynamicButtonObject = Global.getDynamicButton(this.activity);
                    if (assertionsDisabled || dynamicButtonObject != null) {
                        if (dynamicButtonObject.screenshots == null || dynamicButtonObject.screenshots.size() <= 0) {
                            Utils.openDynamicButton(this.activity, dynamicButtonObject);
                            return;
                        } else {
                            this.activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, dynamicButtonObject.id, dynamicButtonObject.screenshots, -1, -1);
                            MainActivity.isCarouselFragmentLauncher = true;
                            return;
                        }
                    }
                    throw new AssertionError();
                default:
                    return;
            }
        }
    }

    /**
     * Called on every ready or failed event; the dialog gets adLoaded only when it exists and
     * canCloseLoadingDialog agrees.
     */
    private void maybeStopLoading() {
        if (this.activity.loadingScreenDialog != null && canCloseLoadingDialog()) {
            this.activity.loadingScreenDialog.adLoaded();
        }
    }

    /**
     * Returns true when there is nothing worth waiting for. If all providers failed, it returns
     * true. If the open setting names a preferred provider that exists, that provider decides
     * while it is loading (false) or ready (true); otherwise the scan decides. The scan walks
     * interstitials by index, and the first one that is ready or loading settles the result. For
     * example, [failed, ready, loading] gives true at index 1 and [failed, loading, ready] gives
     * false. If none is ready or loading, it returns true.
     */
    private boolean canCloseLoadingDialog() {
        if (this.activity.mTMEAdvertising.allFailed()) {
            return true;
        }
        InterstitialToogleResponse openResponse = Global.getInterstitialOnObject("open");
        if (!(openResponse == null || openResponse.preferred == null) && this.activity.mTMEAdvertising.hasProvider(openResponse.preferred)) {
            if (this.activity.mTMEAdvertising.isProviderLoading(openResponse.preferred)) {
                return false;
            }
            if (this.activity.mTMEAdvertising.isProviderReady(openResponse.preferred)) {
                return true;
            }
        }
        int i = 0;
        while (i < this.activity.mTMEAdvertising.getInterstitalsCount()) {
            TMEInterstitial intersitial = this.activity.mTMEAdvertising.getInterstitial(i);
            if (intersitial.isReady()) {
                return true;
            }
            if (intersitial.isLoading()) {
                return false;
            }
            i++;
        }
        return true;
    }
}
