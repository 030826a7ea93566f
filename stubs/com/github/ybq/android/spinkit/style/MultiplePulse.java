// Stand-in for SpinKit's MultiplePulse (com.github.ybq.android.spinkit.style.MultiplePulse; SpinKit is not served by
// any registry): three circles in turn growing from the centre and fading out.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulse extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        int alpha = paint.getAlpha();
        for (int i = 0; i < 3; i++) {
            float p = phase(progress, i / 3f);
            paint.setAlpha(Math.round(alpha * (1 - p)));
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * p, paint);
        }
    }
}
