// Stand-in for SpinKit's Pulse (com.github.ybq.android.spinkit.style.Pulse; SpinKit is not served by any registry): a
// circle growing from the centre while fading out.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Pulse extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        paint.setAlpha(Math.round(paint.getAlpha() * (1 - progress)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size(bounds) / 2 * progress, paint);
    }
}
