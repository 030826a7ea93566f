// Stand-in for SpinKit's Circle (com.github.ybq.android.spinkit.style.Circle; SpinKit is not served by any registry):
// twelve dots on a circle, each growing and shrinking a little after the one before.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float ring = size(bounds) * 0.4f;
        float dot = size(bounds) * 0.08f;
        for (int i = 0; i < 12; i++) {
            double a = i * Math.PI / 6;
            float scale = pulse(phase(progress, i / 12f));
            canvas.drawCircle(bounds.exactCenterX() + (float) (ring * Math.sin(a)),
                    bounds.exactCenterY() - (float) (ring * Math.cos(a)), dot * scale, paint);
        }
    }
}
