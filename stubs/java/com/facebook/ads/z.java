// Stand-in for the Facebook Audience Network NativeAd (short name z): no network; a load reports a loaded ad with empty texts and 0x0 images.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class z implements a_2 {

    private i listener;
    boolean loaded;

    public z(Context context, String placementId) {
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a(ah cacheFlag) {
        b();
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(z.this);
                }
            }
        });
    }

    public boolean d() {
        return loaded;
    }

    public ag e() {
        return new ag();
    }

    public ag f() {
        return new ag();
    }

    public String g() {
        return "";
    }

    public String h() {
        return "";
    }

    public String i() {
        return "";
    }

    public String j() {
        return "";
    }

    public String k() {
        return "";
    }

    public void a(View view) {
    }

    public static void a(ag image, ImageView imageView) {
    }
}
