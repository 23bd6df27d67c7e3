/*
 * Opens the prepared popup menu whenever the view it is attached to is clicked;
 * MainActivity.onCreate sets the menu's item handling.
 */
package com.solrino.wallpaper;

import android.view.View;
import android.widget.PopupMenu;

class MenuClickHandler implements View.OnClickListener {
    final MainActivity activity;
    final PopupMenu menu;

    MenuClickHandler(MainActivity activity, PopupMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.show();
    }
}
