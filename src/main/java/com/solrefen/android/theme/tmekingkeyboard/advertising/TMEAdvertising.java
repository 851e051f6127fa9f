/*
 * Keeps a priority-sorted list of interstitials from several ad providers, starts their loading,
 * picks which one to show for an action and relays their events to a TMEAdvertisingCallback. Each
 * interstitial gets the shared mTMEInterstitialCallbacks relay. When one reports ready or failed,
 * the relay starts loading the idle members of its group, so with grouping on only the first
 * member of a group loads at add time. Priorities come from the AdvertisingResponse set by
 * setAdvertisingData, and showing an interstitial changes its provider's current priority and
 * re-sorts the list. The owning screen must forward onResume, onPause and onDestroy, since pause
 * drops the callback and activity and resume sets them again.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.advertising.admob.TMEInterstitialAdmob;
import com.solrefen.android.theme.tmekingkeyboard.advertising.facebook.TMECustomInterstitialFacebook;
import com.solrefen.android.theme.tmekingkeyboard.advertising.facebook.TMEInterstitialFacebook;
import com.solrefen.android.theme.tmekingkeyboard.advertising.supersonic.TMEInterstitialSupersonic;
import com.solrefen.android.theme.tmekingkeyboard.api.response.AdvertisingResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.InterstitialToogleResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ProviderResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Responsible for listening to all and relaying the information to TMEAdvertisingCallback
 * <p/>
 * Interstitial showing logic is also implemented here
 */
public class TMEAdvertising {
    /**
     * Group names shared by every Admob and every Facebook interstitial added here; Supersonic
     * gets a null group.
     */
    private final static String GROUP_ADMOB = "admob";
    private final static String GROUP_FACEBOOK = "facebook";

    /**
     * Posts listener callbacks to the main thread, so they run after the show request that
     * triggered them has returned.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives every relayed event; it is set in the constructor and in onResume and cleared by
     * onPause.
     */
    TMEAdvertisingCallback mTMEAC;
    /**
     * Re-sorted by mInterstitialsPriorityComparator after every add and every show, so iteration
     * order is show preference order.
     */
    ArrayList<TMEInterstitial> mTMEInterstitials;
    private Activity mAct;
    private AdvertisingResponse mAdvertisingData;
    /**
     * When false, every added interstitial loads immediately instead of waiting for the first
     * member of its group to report.
     */
    private boolean groupByProvider = true;
    /**
     * When true, showThisInterstitial lets each action string show at most once for the life of
     * this object, tracked in displayed.
     */
    private boolean onlyOneInterstitialPerAction = false;
    //holds all actions an interstitial was already shown for
    private ArrayList<String> displayed;
    /**
     * Orders by the provider's priority.current, lower first. An interstitial with no matching
     * ProviderResponse goes after all that have one, and two without one compare equal. Example:
     * current 2 against 5 gives 2 - 5 = -3, so the first sorts earlier. Collections.sort is
     * stable, so equal priorities keep insertion order.
     */
    private final Comparator<TMEInterstitial> mInterstitialsPriorityComparator = new Comparator<TMEInterstitial>() {
        @Override
        public int compare(TMEInterstitial lhs, TMEInterstitial rhs) {
            ProviderResponse lhsResp = getProviderRespWithName(lhs.getName());
            ProviderResponse rhsResp = getProviderRespWithName(rhs.getName());
            return lhsResp == rhsResp ? 0 : (lhsResp == null ? 1 : (rhsResp == null ? -1 : (lhsResp.priority.current - rhsResp.priority.current)));
        }
    };

    /**
     * Single relay shared by all interstitials. It forwards each event to mTMEAC and, on ready or
     * failure, starts loading the rest of that interstitial's group.
     */
    private TMEInterstitialCallbacks mTMEInterstitialCallbacks = new TMEInterstitialCallbacks() {
        @Override
        public void onReady(String pName) {
            // A member that is ready or has failed frees its group, so the others that
            // addInterstitial held back can now load.
            startEntireGroup(pName);
            mTMEAC.oneReady(pName);
        }

        @Override
        public void onShow(String pName, String pAction) {

            mTMEAC.onShow(pName, pAction);

        }

        @Override
        public void onFailed(String pName, String pState) {
            startEntireGroup(pName);
            mTMEAC.oneFailed(pName);
        }

        @Override
        public void onClosed(String pName, String pAction) {

            // Only the action is passed on; the provider name is dropped.
            mTMEAC.oneClosed(pAction);
        }

        // Finds the first interstitial with the given name, then calls load() on every other
        // member of its group that is in the invalid state; members that are loading or loaded are
        // left alone. Nothing happens for an unknown name or a null group, as with Supersonic.
        private void startEntireGroup(String pProviderWhoJustDied) {
            TMEInterstitial lProviderWhoJustDied = null;
            for (TMEInterstitial ti : mTMEInterstitials) {
                if (ti.getName().equals(pProviderWhoJustDied)) {
                    lProviderWhoJustDied = ti;
                    break;
                }
            }

            if (lProviderWhoJustDied != null && lProviderWhoJustDied.getGroupName() != null) {
                for (TMEInterstitial ti : mTMEInterstitials) {
                    if (ti != lProviderWhoJustDied && lProviderWhoJustDied.getGroupName().equals(ti.getGroupName()) && ti.isInvalid()) {
                        ti.load();
                    }
                }
            }
        }
    };


    /**
     * Starts with no interstitials; providers come through the add methods and priorities through
     * setAdvertisingData.
     */
    public TMEAdvertising(TMEAdvertisingCallback pTMEAC, Activity pAct) {
        mAct = pAct;
        mTMEAC = pTMEAC;
        mTMEInterstitials = new ArrayList<>();
        displayed = new ArrayList<>();
    }

    public void setOnlyOneInterstitialPerAction(boolean onlyOneInterstitialPerAction) {
        this.onlyOneInterstitialPerAction = onlyOneInterstitialPerAction;
    }

    /**
     * Adds the interstitial, re-sorts, and loads it only if no earlier entry shares its group or
     * grouping is off. Example: adding Admob fill and then Admob cpm loads only the fill one, and
     * the cpm one waits until the fill one reports ready or failed. An interstitial with a null
     * group always loads.
     */
    private void addInterstitial(TMEInterstitial pTMEInterstitial) {
        boolean lLoadNow = true;

        // Checked before the add below, so the new entry never matches itself.
        if (pTMEInterstitial.getGroupName() != null) {
            for (TMEInterstitial lTMEI : mTMEInterstitials) {
                if (pTMEInterstitial.getGroupName().equals(lTMEI.getGroupName())) {
                    lLoadNow = false;
                    break;
                }
            }
        }

        mTMEInterstitials.add(pTMEInterstitial);

        sortInterstitialsByPriority();

        if (lLoadNow || !groupByProvider) {
            pTMEInterstitial.load();
        }

    }

    public void setGroupByProvider(boolean pGroupByProvider) {
        groupByProvider = pGroupByProvider;
    }

    /**
     * Ignores a null id or the literal text "null", and adds nothing unless
     * MainActivity.withFacebook is set.
     */
    public void addInterstitialFacebook(String pPlacementId) {

        if (pPlacementId == null || pPlacementId.equals("null")) {
            return;
        }

        if (MainActivity.withFacebook) {
            addInterstitial(TMEInterstitialFacebook.newFillInterstitial(GROUP_FACEBOOK,
                    mTMEInterstitialCallbacks, mAct, pPlacementId));
        }
    }

    /**
     * Same checks as addInterstitialFacebook, but builds the cpm variant in the same Facebook
     * group.
     */
    public void addInterstitialFacebookCpm(String pPlacementId) {

        if (pPlacementId == null || pPlacementId.equals("null")) {
            return;
        }

        if (MainActivity.withFacebook) {
            addInterstitial(TMEInterstitialFacebook.newCpmInterstitial(GROUP_FACEBOOK,
                    mTMEInterstitialCallbacks, mAct, pPlacementId));
        }
    }

    /**
     * Uses the defaults trackSystem true, trackCrRates true and minSamples 5.
     */
    public void addCustomInterstitialFacebook(String pPlacementId) {
        addCustomInterstitialFacebook(pPlacementId, true, true, 5);
    }

    public void addCustomInterstitialFacebook(String pPlacementId, boolean trackSystem,
                                              boolean trackCrRates, int minSamples) {

        if (pPlacementId == null || pPlacementId.equals("null")) {
            return;
        }

        if (MainActivity.withFacebook) {
            addInterstitial(new TMECustomInterstitialFacebook(GROUP_FACEBOOK,
                    mTMEInterstitialCallbacks, mAct, pPlacementId,
                    trackSystem, trackCrRates, minSamples));
        }
    }

    /**
     * Same null and "null" check as the Facebook methods, but without a feature flag.
     */
    public void addInterstitialAdmobCpm(String pAdUnitId) {

        if (pAdUnitId == null || pAdUnitId.equals("null")) {
            return;
        }

        addInterstitial(TMEInterstitialAdmob.newCpmInterstitial(GROUP_ADMOB,
                mTMEInterstitialCallbacks, mAct, pAdUnitId));
    }

    public void addInterstitialAdmob(String pAdUnitId) {

        if (pAdUnitId == null || pAdUnitId.equals("null")) {
            return;
        }

        addInterstitial(TMEInterstitialAdmob.newFillInterstitial(GROUP_ADMOB,
                mTMEInterstitialCallbacks, mAct, pAdUnitId));
    }

    /**
     * Only the part before the first "/" is used as the app id, so "abc/def" gives "abc". A null
     * group name means it always loads at once and never starts group loads.
     */
    public void addInterstitialSupersonic(String pAppIds, String pInstanceId) {

        if (pAppIds == null || pAppIds.equals("null")) {
            return;
        }

        String[] ss = pAppIds.split("/");
        addInterstitial(new TMEInterstitialSupersonic(mTMEInterstitialCallbacks, null, mAct, ss[0],
                pInstanceId));

    }

    /**
     * Picks the first ready interstitial in priority order that is allowed for the action. When
     * none qualifies it still posts onClose, so a caller waiting on the listener is not left
     * hanging when nothing is shown.
     */
    public void showInterstitial(String pAction, TMEInterstitial.ShowCloseListener pShowCloseListener) {

        TMEInterstitial lTMEI = decideWhichInterstitialToShow(pAction);
        if (lTMEI != null) {
            showThisInterstitial(lTMEI, pAction, pShowCloseListener);
        } else {
            postInterstitialOnClosed(pShowCloseListener);
        }
    }

    /**
     * Looks up the action's toggle through Global. When the toggle has a restrict list, only names
     * in it qualify; otherwise any ready interstitial does. Returns null when nothing is both
     * ready and allowed.
     */
    private TMEInterstitial decideWhichInterstitialToShow(String pAction) {

        InterstitialToogleResponse lITR = Global.getInterstitialOnObject(pAction);
        List<String> lToTry = null;
        if (lITR != null) {
            lToTry = lITR.restrict;
        }

        for (TMEInterstitial lTMEI : mTMEInterstitials) {
            if (lTMEI.isReady() && (lToTry == null || lToTry.contains(lTMEI.getName()))) {
                return lTMEI;
            }

        }
        return null;
    }


    /**
     * A named provider is shown only if one of its entries is ready. Otherwise its invalid entries
     * are asked to load, and the call falls back to the priority-based choice, which may pick
     * another provider. "any" goes straight to that choice.
     */
    public void showInterstitial(String pProvider, String pAction,
                                 TMEInterstitial.ShowCloseListener pShowCloseListener) {

        if (!pProvider.equals("any")) {
            for (TMEInterstitial lTMEI : mTMEInterstitials) {
                if (lTMEI.getName().equals(pProvider)) {
                    if (lTMEI.isReady()) {
                        showThisInterstitial(lTMEI, pAction, pShowCloseListener);
                        return;
                    }
                    if (lTMEI.isInvalid()) {
                        lTMEI.load();
                    }
                }
            }
            showInterstitial(pAction, pShowCloseListener);

        } else {
            showInterstitial(pAction, pShowCloseListener);
        }
    }

    /**
     * With onlyOneInterstitialPerAction on, the first request for an action records it and shows,
     * and any repeat posts onClose instead of showing.
     */
    private void showThisInterstitial(TMEInterstitial pTMEI, String pAction,
                                      TMEInterstitial.ShowCloseListener pShowCloseListener) {
        boolean show = true;
        if (onlyOneInterstitialPerAction) {
            if (displayed.contains(pAction)) {
                show = false;
                postInterstitialOnClosed(pShowCloseListener);
            } else {
                displayed.add(pAction);
            }
        }
        if (show) {
            pTMEI.show(pAction, pShowCloseListener);
            // Raises the shown provider's priority.current by its change, e.g. 1 + 3 = 4, and
            // re-sorts the list, so the next show follows the new priorities.
            changePriorityFor(pTMEI.getName());
        }

    }

    /**
     * Changes the shared ProviderResponse from setAdvertisingData, so every interstitial whose
     * name matches moves together. Without data it only re-sorts.
     */
    private void changePriorityFor(String pName) {
        ProviderResponse lPR = getProviderRespWithName(pName);

        if (lPR != null) {
            logPriorities();
            lPR.priority.current = lPR.priority.current + lPR.priority.change;
            logPriorities();
        }
        sortInterstitialsByPriority();
    }

    private void sortInterstitialsByPriority() {
        Collections.sort(mTMEInterstitials, mInterstitialsPriorityComparator);
    }

    /**
     * Linear search of the providers by exact name. It returns null when no data is set or nothing
     * matches, which the comparator treats as lowest preference.
     */
    final ProviderResponse getProviderRespWithName(String pN) {

        if (mAdvertisingData != null && mAdvertisingData.providers != null) {
            for (ProviderResponse a : mAdvertisingData.providers) {
                if (a.name.equals(pN)) {
                    return a;
                }
            }

        }

        return null;
    }

    private void logPriorities() {
    }

    ///////////////////////////////////////////////////////////////////
    // lifecycle callbacks
    ///////////////////////////////////////////////////////////////////
    public void onResume(TMEAdvertisingCallback pTMEAC, Activity pAct) {
        mAct = pAct;
        mTMEAC = pTMEAC;
        for (TMEInterstitial lModel : mTMEInterstitials) {
            lModel.resume(mTMEInterstitialCallbacks, mAct);
        }

        // Runs only after every interstitial is resumed, so events replayed by restore reach the
        // new mTMEAC and siblings loaded by a replay are already rebound.
        for (TMEInterstitial lModel : mTMEInterstitials) {
            lModel.restore();
        }
    }

    /**
     * Each interstitial drops its callbacks before mTMEAC is cleared, so base-class events stop
     * reaching the relay while paused.
     */
    public void onPause() {
        for (TMEInterstitial lModel : mTMEInterstitials) {
            lModel.pause();
        }
        mTMEAC = null;
        mAct = null;
    }

    /**
     * After this the list is empty, so allFailed and noneShown both return true.
     */
    public void onDestroy() {
        for (TMEInterstitial lModel : mTMEInterstitials) {
            lModel.destroy();
        }

        mTMEInterstitials.clear();
    }

    ///////////////////////////////////////////////////////////////////
    // state checks
    ///////////////////////////////////////////////////////////////////
    public boolean noneShown() {
        for (TMEInterstitial a : mTMEInterstitials) {
            if (a.isShown()) {
                return false;
            }
        }
        return true;
    }

    public boolean oneReady() {
        // Returns at the first ready entry. As a side effect, every invalid entry met before it is
        // asked to load; entries after a ready one are not touched.
        for (TMEInterstitial a : mTMEInterstitials) {
            if (a.isReady()) {
                return true;
            }
            if (a.isInvalid()) {
                a.load();
            }
        }
        return false;
    }

    public boolean oneLoading() {
        for (TMEInterstitial a : mTMEInterstitials) {
            if (a.isLoading()) {
                return true;
            }
        }
        return false;
    }

    public boolean allFailed() {
        // True for an empty list and when every entry is invalid, including entries held back by
        // their group that have not loaded yet.
        for (TMEInterstitial a : mTMEInterstitials) {
            if (!a.isInvalid()) {
                return false;
            }
        }
        return true;
    }

    public boolean oneInterstitialLoaded() {
        for (TMEInterstitial a : mTMEInterstitials) {
            if (a.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////
    // provider queries, setters and getters
    ///////////////////////////////////////////////////////////////////
    public boolean hasProvider(String pN) {
        // True only when a matching entry is not invalid and has no retry pending; retries goes
        // back to 0 when setReady runs.
        for (TMEInterstitial i : mTMEInterstitials) {
            if (i.getName().equals(pN)) {
                if (!i.isInvalid() && i.retries == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isProviderInvalid(String pProvider) {

        // "any" means at least one entry is invalid. For a name, only the first match counts, and
        // an unknown name counts as invalid.
        if (pProvider.equals("any")) {
            for (TMEInterstitial i : mTMEInterstitials) {
                if (i.isInvalid()) {
                    return true;
                }
            }
            return false;
        } else {
            for (TMEInterstitial i : mTMEInterstitials) {
                if (i.getName().equals(pProvider)) {
                    return i.isInvalid();
                }
            }
            return true;
        }
    }


    public boolean isProviderReady(String pProvider) {
        // Any matching entry that is ready counts. "any" goes to oneReady, which may also start
        // loads.
        if (!pProvider.equals("any")) {
            for (TMEInterstitial i : mTMEInterstitials) {
                if (i.getName().equals(pProvider)) {
                    if (i.isReady()) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return oneReady();
        }
    }


    public boolean isProviderLoading(String pProvider) {
        if (!pProvider.equals("any")) {
            for (TMEInterstitial i : mTMEInterstitials) {
                if (i.getName().equals(pProvider)) {
                    if (i.isLoading()) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return oneLoading();
        }
    }


    public boolean isProviderInterstitialLoaded(String pProvider) {

        if (!pProvider.equals("any")) {
            for (TMEInterstitial i : mTMEInterstitials) {
                if (i.getName().equals(pProvider)) {
                    if (i.isLoaded()) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return oneInterstitialLoaded();
        }
    }

    public int getInterstitalsCount() {
        return mTMEInterstitials.size();
    }

    /**
     * Indexes the sorted list, so after a show or add re-sorts it, an index can refer to a
     * different interstitial.
     */
    public TMEInterstitial getInterstitial(int pIndex) {
        return mTMEInterstitials.get(pIndex);
    }

    public void setAdvertisingData(AdvertisingResponse pAD) {

        // Every provider's current priority goes back to its start value; pAD and its providers
        // list must not be null here.
        mAdvertisingData = pAD;
        for (ProviderResponse a : pAD.providers) {
            a.priority.current = a.priority.start;
        }
    }

    /**
     * Posted rather than called, so onClose runs after the caller's showInterstitial returns; a
     * null listener is skipped.
     */
    private void postInterstitialOnClosed(final TMEInterstitial.ShowCloseListener pShowCloseListener) {
        if (pShowCloseListener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    pShowCloseListener.onClose();
                }
            });
        }
    }
}
