// Stand-in for the page image view of an image library that no registry serves.
package com.diegocarloslima.byakugallery.lib;

import android.content.Context;
import android.widget.ImageView;

public class m extends ImageView {
    public m(Context context) {
        super(context);
    }
}
