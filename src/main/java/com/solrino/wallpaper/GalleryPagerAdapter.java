/*
 * Supplies one pager page per asset name in the activity's backgrounds list, building each page
 * view from that asset's stream when the pager asks for it.
 */
package com.solrino.wallpaper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.diegocarloslima.byakugallery.lib.c_2;
import com.diegocarloslima.byakugallery.lib.m;

import java.io.IOException;

class GalleryPagerAdapter extends PagerAdapter {
    final MainActivity activity;

    GalleryPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.backgrounds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        m view = new m(container.getContext());
        try {
            // If the asset cannot be opened, the stack trace is printed and the page is still
            // added, just without the image.
            c_2.a(view, activity.getAssets().open(activity.backgrounds.get(position)), null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        container.addView(view);
        // The view itself is the page key, so isViewFromObject compares by identity and
        // destroyItem casts it back.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
