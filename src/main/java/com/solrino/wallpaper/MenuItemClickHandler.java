/*
 * Maps popup menu item ids to the activity's website and share actions and to the SDK's rating
 * call; other ids do nothing.
 */
package com.solrino.wallpaper;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.welsatra.wallpaper.orchid.blossom.R;
import com.lorvator.api.OverApi;

class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    MenuItemClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.e:
                activity.openWebsite();
                break;
            case R.id.f:
                activity.shareApp();
                break;
            case R.id.d:
                OverApi.getApi().rateUs();
                break;
        }
        // Returns false for every item, so no click is reported as consumed.
        return false;
    }
}
