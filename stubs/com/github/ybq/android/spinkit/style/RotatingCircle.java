// Stand-in for SpinKit's RotatingCircle (com.github.ybq.android.spinkit.style.RotatingCircle; SpinKit is not served by
// any registry): a disc flipping around its vertical axis.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingCircle extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        float scaleX = (float) Math.abs(Math.cos(progress * 2 * Math.PI));
        canvas.save();
        canvas.scale(Math.max(scaleX, 0.02f), 1, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r, paint);
        canvas.restore();
    }
}
