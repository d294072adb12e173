/*
 * Stand-in for com.wx.wheelview.graphics.CommonDrawable of com.wx.wheelview:wheelview (published
 * on JCenter only, not served here): the background of a wheel in the Common skin, a fill with a
 * shadow fading in from the top and the bottom edge. The shadow colours are one shared, writable
 * table (apps change it by reflection).
 */
package com.wx.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CommonDrawable extends Drawable {

    private static int[] SHADOWS_COLORS = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private final int backgroundColor;
    private final int itemHeight;
    private final Paint paint = new Paint();

    public CommonDrawable(int backgroundColor, int itemHeight) {
        this.backgroundColor = backgroundColor;
        this.itemHeight = itemHeight;
    }

    public static int[] getShadowColors() {
        return SHADOWS_COLORS.clone();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setColor(backgroundColor);
        canvas.drawRect(bounds, paint);

        int shadowHeight = Math.min(itemHeight, bounds.height() / 2);
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        top.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + shadowHeight);
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        bottom.setBounds(bounds.left, bounds.bottom - shadowHeight, bounds.right, bounds.bottom);
        bottom.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
