// Stand-in for the Google+ button view (short name h): an empty view.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public class h extends View {

    public h(Context context) {
        super(context);
    }
}
