// Stand-in for the Facebook Audience Network AdSize (short name l): only the size the banners use.
package com.facebook.ads;

public class l {

    public static final l c = new l();

    private l() {
    }
}
