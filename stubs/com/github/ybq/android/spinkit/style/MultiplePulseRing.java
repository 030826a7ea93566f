// Stand-in for SpinKit's MultiplePulseRing (com.github.ybq.android.spinkit.style.MultiplePulseRing; SpinKit is not
// served by any registry): three rings in turn widening from the centre and fading out.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulseRing extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        int alpha = paint.getAlpha();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        for (int i = 0; i < 3; i++) {
            float p = phase(progress, i / 3f);
            paint.setAlpha(Math.round(alpha * (1 - p)));
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * p, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
