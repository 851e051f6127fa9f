// Stand-in for the Google Play services AdvertisingIdClient: there are no Play services here, so every lookup fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("no Play services here");
    }

    public static class Info {

        public String getId() {
            return null;
        }
    }
}
