/*
 * Keeps the page indicator in step with the pager by handing each newly selected page index to the
 * activity's indicator.
 */
package com.solrino.wallpaper;

import android.support.v4.view.ViewPager;

class PageChangeHandler extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    PageChangeHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the green dot to the page now shown.
        activity.indicator.setSelection(position);
    }
}
