/*
 * The ticker sets the text and then reposts itself, so one run on attach keeps the clock going
 * until detach removes the pending post.
 */
package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView showing the current time, updated every second while attached (for devices without
 * TextClock).
 */
public class CustomDigitalClock extends TextView {
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            String format = DateFormat.is24HourFormat(getContext()) ? "k:mm:ss" : "h:mm:ss aa";
            setText(DateFormat.format(format, System.currentTimeMillis()));
            // Waits until the next whole second: at 12:00:05.250 the remainder is 250, so the
            // delay is 750 ms.
            postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Needed because otherwise the ticker keeps reposting itself.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
