// Stand-in for the Facebook Audience Network AdListener (short name i).
package com.facebook.ads;

public interface i {

    void onError(a_2 ad, h error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);
}
