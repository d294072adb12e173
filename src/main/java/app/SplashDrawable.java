/*
 * Draws the launch background scaled to a height of twice the canvas width and centred vertically.
 * It gets its Context from the application entry point at construction.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.injection.ApplicationModule;

import javax.inject.Inject;

public class SplashDrawable extends Drawable {
    @Inject protected Context context;

    public SplashDrawable() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Drawable d = context.getResources().getDrawable(R.drawable.background_launch);
        // For a 1080×1920 canvas, y = (2160−1920)/2 = 120, so the bounds run from −120 to 2040,
        // 2160 tall, and are cropped evenly top and bottom.
        int y = ((canvas.getWidth() * 2) - canvas.getHeight()) / 2;
        d.setBounds(0, -y, canvas.getWidth(), canvas.getHeight() + y);
        d.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
