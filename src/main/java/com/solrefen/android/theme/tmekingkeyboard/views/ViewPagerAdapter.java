package com.solrefen.android.theme.tmekingkeyboard.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main pager. It keeps the caller's list object, so pages added here show in that
 * list too. Pages may be inserted into a live pager: each page has its own item id and reports
 * its current index, so the pager moves the existing pages and binds the new ones.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> pages;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public long getItemId(int position) {
        // The fragment tag is built from this id; a position would point at another page after an
        // insert.
        return pages.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public void addItem(Fragment fragment) {
        pages.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * Inserts without notifying: the caller notifies once after its inserts, so the pager moves
     * the current page once.
     */
    public void addItem(Fragment fragment, int index) {
        pages.add(index, fragment);
    }
}
