// Stand-in for SpinKit's ChasingDots (com.github.ybq.android.spinkit.style.ChasingDots; SpinKit is not served by any
// registry): two dots circling the centre while growing and shrinking in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ChasingDots extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 4;
        double angle = progress * 2 * Math.PI;
        for (int i = 0; i < 2; i++) {
            double a = angle + i * Math.PI;
            float scale = pulse(phase(progress, i * 0.5f));
            canvas.drawCircle(bounds.exactCenterX() + (float) (r * Math.cos(a)),
                    bounds.exactCenterY() + (float) (r * Math.sin(a)), r * scale, paint);
        }
    }
}
