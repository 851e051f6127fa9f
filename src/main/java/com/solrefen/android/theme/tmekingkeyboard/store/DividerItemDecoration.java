/*
 * Item decoration that reserves a gap after every item through getItemOffsets and paints
 * translucent lines into those gaps in onDraw. It uses the bottom or the right edge depending on
 * the orientation given at construction.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line between the items of a RecyclerView: below each row in a vertical list, right of
 * each column in a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int thickness;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Density is truncated to whole pixels with a floor of 1: density 0.75 gives 1, and 2.625
        // gives 2.
        this.thickness = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0x33000000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is handled as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The loop stops one short of the child count, so the last attached child gets its gap but
        // no line; with no children, nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + thickness, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
