// Stand-in for the Supersonic mediation SDK SupersonicFactory: one shared instance, no network; every call reports success, posted to the main looper.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.model.Placement;

/**
 * Unlike the real SDK, no failure callback (init, load or show failed) is ever called here, and
 * the app key, user id and placement names are ignored.
 */
public class SupersonicFactory {

    private static final Supersonic INSTANCE = new Sdk();

    public static Supersonic getInstance() {
        return INSTANCE;
    }

    private static class Sdk implements Supersonic {

        private static final int INTERSTITIAL_INIT = 0;
        private static final int INTERSTITIAL_READY = 1;
        private static final int INTERSTITIAL_OPEN = 2;
        private static final int INTERSTITIAL_SHOWN = 3;
        private static final int INTERSTITIAL_CLOSE = 4;
        private static final int VIDEO_INIT = 5;
        private static final int VIDEO_AVAILABLE = 6;
        private static final int VIDEO_OPENED = 7;
        private static final int VIDEO_START = 8;
        private static final int VIDEO_END = 9;
        private static final int VIDEO_REWARDED = 10;
        private static final int VIDEO_CLOSED = 11;

        private InterstitialListener interstitialListener;
        private RewardedVideoListener videoListener;
        private boolean interstitialReady;
        private boolean videoAvailable;

        @Override
        public void setInterstitialListener(InterstitialListener listener) {
            interstitialListener = listener;
        }

        @Override
        public void initInterstitial(Activity activity, String appKey, String userId) {
            post(INTERSTITIAL_INIT);
        }

        @Override
        public void loadInterstitial() {
            post(INTERSTITIAL_READY);
        }

        @Override
        public boolean isInterstitialReady() {
            return interstitialReady;
        }

        /**
         * No show failure is reported here, even when loadInterstitial was never called.
         */
        @Override
        public void showInterstitial(String placementName) {
            interstitialReady = false;
            post(INTERSTITIAL_OPEN);
            post(INTERSTITIAL_SHOWN);
            post(INTERSTITIAL_CLOSE);
        }

        @Override
        public void setRewardedVideoListener(RewardedVideoListener listener) {
            videoListener = listener;
        }

        @Override
        public void initRewardedVideo(Activity activity, String appKey, String userId) {
            post(VIDEO_INIT);
            post(VIDEO_AVAILABLE);
        }

        @Override
        public boolean isRewardedVideoAvailable() {
            return videoAvailable;
        }

        /**
         * Nothing plays: opened, start, end, rewarded and closed are reported on every call, even
         * when no video is available, and availability stays true afterwards.
         */
        @Override
        public void showRewardedVideo(String placementName) {
            post(VIDEO_OPENED);
            post(VIDEO_START);
            post(VIDEO_END);
            post(VIDEO_REWARDED);
            post(VIDEO_CLOSED);
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void onResume(Activity activity) {
        }

        private void post(final int event) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }

        private void deliver(int event) {
            if (event == INTERSTITIAL_READY) {
                interstitialReady = true;
            } else if (event == VIDEO_AVAILABLE) {
                videoAvailable = true;
            }
            InterstitialListener il = interstitialListener;
            RewardedVideoListener vl = videoListener;
            if ((event <= INTERSTITIAL_CLOSE && il == null) || (event >= VIDEO_INIT && vl == null)) {
                return;
            }
            switch (event) {
                case INTERSTITIAL_INIT: il.onInterstitialInitSuccess(); break;
                case INTERSTITIAL_READY: il.onInterstitialReady(); break;
                case INTERSTITIAL_OPEN: il.onInterstitialOpen(); break;
                case INTERSTITIAL_SHOWN: il.onInterstitialShowSuccess(); break;
                case INTERSTITIAL_CLOSE: il.onInterstitialClose(); break;
                case VIDEO_INIT: vl.onRewardedVideoInitSuccess(); break;
                case VIDEO_AVAILABLE: vl.onVideoAvailabilityChanged(true); break;
                case VIDEO_OPENED: vl.onRewardedVideoAdOpened(); break;
                case VIDEO_START: vl.onVideoStart(); break;
                case VIDEO_END: vl.onVideoEnd(); break;
                case VIDEO_REWARDED: vl.onRewardedVideoAdRewarded(new Placement()); break;
                default: vl.onRewardedVideoAdClosed(); break;
            }
        }
    }
}
