// Stand-in for the Facebook Audience Network NativeAd media cache flags (short name ah): only the flag the code passes.
package com.facebook.ads;

public enum ah {
    e
}
