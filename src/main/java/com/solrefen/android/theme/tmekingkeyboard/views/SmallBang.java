/*
 * Draws a burst of coloured dots from one full-window overlay. attach2Window adds that overlay to
 * the decor view. bang then works out the target's centre in overlay coordinates and a start
 * radius, and starts a 600 ms animator. The animator's fraction lands in progress, which onDraw
 * reads each frame. progress holds -1 while idle, which onDraw takes as draw nothing, and the end
 * listener sets it back to -1.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * A full-window overlay that plays a short burst of dots around a view. The listener is read when
 * the burst starts and ends, so it may be set right after bang.
 */
public class SmallBang extends View {
    private static final int[] COLORS = {0xFFE91E63, 0xFFFFC107, 0xFF03A9F4, 0xFF8BC34A};
    private static final int DOTS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SmallBangListener mListener;
    private float centerX;
    private float centerY;
    private float startRadius;
    /**
     * -1 marks idle; the animator only writes fractions from 0 to 1.
     */
    private float progress = -1f;

    private SmallBang(Context context) {
        super(context);
    }

    public static SmallBang attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        SmallBang smallBang = new SmallBang(activity);
        // Match-parent on the decor view, so the overlay covers the window and the offsets in bang
        // are relative to all of it.
        root.addView(smallBang, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setmListener(SmallBangListener listener) {
        mListener = listener;
    }

    public void bang(View view) {
        int[] target = new int[2];
        int[] own = new int[2];
        view.getLocationOnScreen(target);
        getLocationOnScreen(own);
        // Both screen positions are subtracted so the centre is in the overlay's own coordinates.
        // For example, a 100x40 view at (200,500) with the overlay at (0,24) gives the centre
        // (250,496).
        centerX = target[0] - own[0] + view.getWidth() / 2f;
        centerY = target[1] - own[1] + view.getHeight() / 2f;
        // Dots start at the target's larger half-size, 50 px for that 100x40 view.
        startRadius = Math.max(view.getWidth(), view.getHeight()) / 2f;

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to idle, and the invalidate erases the last frame.
                progress = -1f;
                invalidate();
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        // Started from the queue: ValueAnimator calls its start listeners inside start(), and the
        // caller sets the listener right after bang.
        post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // On density 2 at progress 1, the dots sit 80 px beyond startRadius, and their radius has
        // shrunk from 8 px to 0.
        float distance = startRadius + 40 * density * progress;
        float dotRadius = 4 * density * (1f - progress);
        for (int i = 0; i < DOTS; i++) {
            // Twelve dots 30 degrees apart, whose colours cycle through the four entries three
            // times.
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawCircle(centerX + (float) (distance * Math.cos(angle)),
                    centerY + (float) (distance * Math.sin(angle)), dotRadius, paint);
        }
    }
}
