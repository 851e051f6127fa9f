/*
 * A layout that paints expanding rings under its children, driven by one repeating animator whose
 * fraction reaches onDraw through the progress field. Each frame stores the fraction and
 * invalidates, and onDraw turns it into three phase-shifted circles. Detaching from the window
 * cancels the animator and clears the field, so a later startRippleAnimation can build a new one.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws three growing, fading circles behind its children once
 * startRippleAnimation is called.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4FC3F7);
        // A ViewGroup skips onDraw by default, so without this no ring would ever be drawn.
        setWillNotDraw(false);
    }

    public void startRippleAnimation() {
        // A second call while running does nothing, so only one animator writes progress.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        // Only onDetachedFromWindow stops the endless repeat.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before dispatchDraw draws the children, so the rings sit behind them.
        if (animator == null) {
            return;
        }
        // Half the smaller side, so the largest ring just reaches the nearer edges.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // Each ripple trails the one before it by a third of the cycle.
            float phase = (progress + (float) i / RIPPLES) % 1f;
            // Alpha falls as the ring grows, e.g. progress 0.5 and i=1 give phase 0.833, alpha
            // (int)(120*0.167)=20 and radius 0.833*maxRadius.
            paint.setAlpha((int) (120 * (1f - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Cleared so startRippleAnimation can start again after the view is reattached.
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
