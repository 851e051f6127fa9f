// Stand-in for the Facebook Audience Network NativeAd.Image (short name ag): always 0x0.
package com.facebook.ads;

public class ag {

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }
}
