/*
 * An infinite one-second ValueAnimator rewrites the per-ball scale and alpha arrays on each frame
 * and invalidates the target view. draw reads those arrays to paint eight circles around the
 * target's centre. setTarget must come before draw or start, since both read the target, and start
 * and stop may each be called repeatedly.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Eight balls on a circle that shrink and fade one after another, for AVLoadingIndicatorView.
 * Subclasses may draw other shapes from scaleFloats and alphas.
 */
public class BallSpinFadeLoaderIndicator {
    float[] scaleFloats = {1, 1, 1, 1, 1, 1, 1, 1};
    int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};
    private View target;
    private ValueAnimator animator;

    void setTarget(View target) {
        this.target = target;
    }

    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    public Point circleAt(int width, int height, float radius, double angle) {
        Point point = new Point();
        point.x = (float) (width / 2 + radius * Math.cos(angle));
        point.y = (float) (height / 2 + radius * Math.sin(angle));
        return point;
    }

    public void draw(Canvas canvas, Paint paint) {
        // Integer division: a view 105 pixels wide gives radius 10, and the balls sit 52 - 10 = 42
        // pixels from the centre, so a full-size ball just reaches the edge.
        float radius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Angle i·π/4 puts ball 0 right of the centre and, since y points down, ball 2
            // straight below it.
            Point point = circleAt(getWidth(), getHeight(), getWidth() / 2 - radius, i * (Math.PI / 4));
            canvas.translate(point.x, point.y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < 8; i++) {
                    // Each ball runs 1/8 of a cycle behind the one before it; 1 is full size and
                    // opacity, 0 the smallest and faintest.
                    float phase = (fraction - i / 8f + 1f) % 1f;
                    // Adding 1 before % keeps phase in [0, 1), because Java's % keeps the
                    // dividend's sign. At fraction 0, ball 0 has level 1 (scale 1, alpha 255) and
                    // ball 4 has phase 0.5, level 0 (scale 0.4, alpha 77).
                    float level = Math.abs(1f - 2f * phase);
                    scaleFloats[i] = 0.4f + 0.6f * level;
                    alphas[i] = (int) (77 + 178 * level);
                }
                target.invalidate();
            }
        });
        animator.start();
    }

    void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public static class Point {
        public float x;
        public float y;
    }
}
