// Stand-in for the Google Mobile Ads AdSize: blank ads take its height.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
