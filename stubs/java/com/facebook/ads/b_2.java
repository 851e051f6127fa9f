// Stand-in for the Facebook Audience Network AdChoicesView (short name b_2): an empty view.
package com.facebook.ads;

import android.view.ViewGroup;
import android.content.Context;
import android.view.View;

public class b_2 extends View {

    public b_2(Context context, z nativeAd, boolean expandable) {
        super(context);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
