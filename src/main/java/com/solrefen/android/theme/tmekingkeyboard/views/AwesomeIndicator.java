/*
 * LinearLayout that shows one dot view per adapter page. It recolors every dot through select
 * whenever its page-change listener reports a selection. The single listener object moves with
 * each setViewPager call, so only the latest pager drives the dots.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots for a ViewPager. setViewPager may be called again after pages are added: it
 * rebuilds the dots and keeps following the pager.
 */
public class AwesomeIndicator extends LinearLayout {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public AwesomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Dropping the listener first means calling setViewPager twice with the same pager
            // leaves one listener, not two.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);

        removeAllViews();
        // 8dp in pixels: at density 2, each dot is 16 px with 8 px margins on each side, so dots
        // are 16 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // The pager must already have an adapter, since its count sets the number of dots.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFF455A64 : 0xFFB0BEC5);
            getChildAt(i).setBackground(dot);
        }
    }
}
