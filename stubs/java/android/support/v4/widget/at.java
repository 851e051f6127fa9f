// Bridge: short name at in the recovered code for the support library's SwipeRefreshLayout (28.0.0).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class at extends SwipeRefreshLayout {

    public at(Context context) {
        super(context);
    }

    public at(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
