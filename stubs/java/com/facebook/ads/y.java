// Stand-in for the Facebook Audience Network InterstitialAdListener (short name y).
package com.facebook.ads;

public interface y extends i {

    void onInterstitialDisplayed(a_2 ad);

    void onInterstitialDismissed(a_2 ad);
}
