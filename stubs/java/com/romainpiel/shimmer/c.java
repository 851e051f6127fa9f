// Bridge: short name c in the recovered code for Shimmer 1.4.0's Shimmer.
package com.romainpiel.shimmer;

import android.view.View;

public class c extends Shimmer {

    /** setRepeatCount. */
    public c a(int repeatCount) {
        setRepeatCount(repeatCount);
        return this;
    }

    /** setDuration. */
    public c a(long duration) {
        setDuration(duration);
        return this;
    }

    /** setStartDelay. */
    public c b(long startDelay) {
        setStartDelay(startDelay);
        return this;
    }

    /** start. */
    public <V extends View & ShimmerViewBase> void a(V view) {
        start(view);
    }

    /** cancel. */
    public void a() {
        cancel();
    }
}
