/*
 * View that owns one indicator and one white anti-aliased paint and hands each draw to the
 * indicator. It starts or stops the indicator's animation on attach, detach and visibility
 * changes, so the animation runs only while the view is both attached and visible.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a spinning LineSpinFadeLoaderIndicator while it is visible and attached.
 */
public class AVLoadingIndicatorView extends View {
    private final LineSpinFadeLoaderIndicator indicator = new LineSpinFadeLoaderIndicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        indicator.setTarget(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A view that is hidden or not yet attached stops the animation; onAttachedToWindow starts
        // it later if the view is visible by then.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }
}
