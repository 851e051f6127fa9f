// Stand-in for the Facebook Audience Network AdSize: only the size the banners use.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
