// Stand-in for the Google Mobile Ads AdSize: the size is not used by the blank ads.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}
