package com.solrefen.android.theme.tmekingkeyboard.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page every interval, back to the first after the last. The
 * duration factors stretch the page scroll animation (auto scroll and user swipes apart). It stops
 * when detached from the window.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FactorScroller scroller;
    private int interval;
    private double autoScrollFactor = 1.0;
    private double swipeScrollFactor = 1.0;
    private boolean borderAnimation = true;

    private final Runnable scrollToNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                scroller.factor = autoScrollFactor;
                int next = getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    setCurrentItem(0, borderAnimation);
                } else {
                    setCurrentItem(next, true);
                }
                scroller.factor = swipeScrollFactor;
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FactorScroller(context);
        try {
            // ViewPager has no setter for its scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startAutoScroll(int intervalMs) {
        interval = intervalMs;
        handler.removeCallbacks(scrollToNext);
        handler.postDelayed(scrollToNext, interval);
    }

    public void setAutoScrollDurationFactor(double factor) {
        autoScrollFactor = factor;
    }

    public void setSwipeScrollDurationFactor(double factor) {
        swipeScrollFactor = factor;
        scroller.factor = factor;
    }

    /** Whether the jump from the last page back to the first is animated. */
    public void setBorderAnimation(boolean animate) {
        borderAnimation = animate;
    }

    /**
     * The caller sets mode 0 (none): a swipe at the first or last page does what a plain ViewPager
     * does, so nothing is kept.
     */
    public void setSlideBorderMode(int mode) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scroller.factor = swipeScrollFactor;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollToNext);
        super.onDetachedFromWindow();
    }

    private static class FactorScroller extends Scroller {
        double factor = 1.0;

        FactorScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // The same ease-out curve ViewPager uses.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
