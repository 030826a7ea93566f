// Stand-in for SpinKit's DoubleBounce (com.github.ybq.android.spinkit.style.DoubleBounce; SpinKit is not served by any
// registry): two half-transparent circles, one growing while the other shrinks.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class DoubleBounce extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        paint.setAlpha(paint.getAlpha() / 2);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * pulse(progress), paint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * pulse(phase(progress, 0.5f)), paint);
    }
}
