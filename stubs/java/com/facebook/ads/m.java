// Stand-in for the Facebook Audience Network banner AdView (short name m): no network; a load reports a loaded blank banner.
package com.facebook.ads;

import android.view.ViewGroup;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class m extends View implements a_2 {

    private i listener;

    public m(Context context, String placementId, l size) {
        super(context);
        // A blank banner 50dp high, so the screen keeps room for it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(m.this);
                }
            }
        });
    }

    public void b() {
        listener = null;
    }
}
