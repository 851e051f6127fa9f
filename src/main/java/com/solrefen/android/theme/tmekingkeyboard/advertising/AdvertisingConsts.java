/*
 * Ad provider names as string constants. Most of these values equal the literal case labels that
 * InterstitialsSetup switches on, so changing a value here does not change that switch.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public interface AdvertisingConsts {

    String ADS_ADMOB_NAME = "admob";
    String ADS_FACEBOOK_NAME = "facebook";
    String ADS_APPNEXT_NAME = "appnext";
    String ADS_SUPERSONIC_NAME = "supersonic";
    String ADS_AWS_NAME = "aws";

    String ADS_ANY_NAME = "any";
    String ADS_TME_NAME = "t-me";
    String ADS_ADMOB_CPM_NAME = "admob-cpm";
    String ADS_FACEBOOK_CPM_NAME = "facebook-cpm";
    String ADS_CHEETAH_NAME = "cheetah";
    /**
     * Unlike the others, this value is mixed-case and is not one of the switch labels.
     */
    String ADS_REWARD_VIDEO_HYPERPUSH = "HyperpushRewardVideo";

}
