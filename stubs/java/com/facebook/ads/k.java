// Stand-in for the Facebook Audience Network AdSettings (short name k): test devices are ignored.
package com.facebook.ads;

public class k {

    public static void a(String testDeviceHash) {
    }
}
