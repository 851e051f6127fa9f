/*
 * Draws a spinner of eight rounded bars spaced evenly around a circle, using the per-bar scale and
 * alpha values held by the parent indicator.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineSpinFadeLoaderIndicator extends BallSpinFadeLoaderIndicator {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            Point point = circleAt(getWidth(), getHeight(), getWidth() / 2.5f - radius, i * (Math.PI / 4));
            canvas.translate(point.x, point.y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            // Each bar is turned to point along its own spoke, so bar 2 sits at PI/2 and is
            // rotated 90 degrees.
            canvas.rotate(i * 45);
            paint.setAlpha(alphas[i]);
            canvas.drawRoundRect(new RectF(-radius, -radius / 1.5f, 1.5f * radius, radius / 1.5f), 5, 5, paint);
            canvas.restore();
        }
    }
}
