/*
 * Draws three parts from left to right: a thick filled line, the percent text, and a thin grey
 * line for the rest. The filled length scales with progress over the width that is left after the
 * text and two gaps.
 */
package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0 to 100) with the number written at the end of the filled part.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFF66BB6A);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF66BB6A);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are ignored, so the old progress is kept rather than clamped.
        if (progress >= 0 && progress <= MAX) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one text line plus vertical padding, since the text is the tallest part.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = 3 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Example: 300 px wide, no padding, text 30 px, gap 3. At 50 the fill ends at 264 * 50 /
        // 100 = 132; at 100 the text ends one gap before the right edge, so no grey line is drawn.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / MAX;
        float reachedHalf = 1 * density;
        float unreachedHalf = 0.5f * density;

        // At 0 no filled line is drawn, and the text sits one gap from the left.
        if (progress > 0) {
            canvas.drawRect(left, centerY - reachedHalf, reachedEnd, centerY + reachedHalf, reachedPaint);
        }
        float textStart = reachedEnd + gap;
        // Shifts the baseline by half of descent plus ascent so the text is centred on the line.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedHalf, right, centerY + unreachedHalf, unreachedPaint);
        }
    }
}
