/*
 * Draws one dot per page along the view's vertical middle, colouring the selected index
 * differently; the owner sets count and selection.
 */
package com.solrino.wallpaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {
    private int selection;
    private int count;
    Paint paint = new Paint();

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth()/2;
        int centerY = getHeight()/2;
        int startX = 0;
        // Dots before half step left and the rest step right, 24 px apart with radius 8; for count
        // 4 and width 200 the x values are 76, 100, 124, 148.
        int half = count/2;
        for (int i=0;i<count;i++) {
            if (selection == i) {
                paint.setColor(0xff22ff22);
            } else {
                paint.setColor(0xaaffffff);
            }

            if (i < half) {
                canvas.drawCircle(centerX+startX - (half-i-1)*3*8, centerY, 8, paint);
            } else {
                canvas.drawCircle(centerX+startX + (i-half+1)*3*8, centerY, 8, paint);
            }
        }
    }

    public void setCount(int count) {
        // Does not invalidate, so a new count shows only on the next redraw, such as after
        // setSelection.
        this.count = count;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // postInvalidate may be called from any thread and schedules onDraw.
        postInvalidate();
    }
}
