// Stand-in for SpinKit's PulseRing (com.github.ybq.android.spinkit.style.PulseRing; SpinKit is not served by any
// registry): a ring widening from the centre while fading out.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class PulseRing extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setAlpha(Math.round(paint.getAlpha() * (1 - progress)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * progress, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
