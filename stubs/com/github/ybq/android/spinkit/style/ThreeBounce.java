// Stand-in for SpinKit's ThreeBounce (com.github.ybq.android.spinkit.style.ThreeBounce; SpinKit is not served by any
// registry): three dots in a row, each growing and shrinking a little after the one before.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = bounds.width() / 6f;
        for (int i = 0; i < 3; i++) {
            float scale = pulse(phase(progress, i * 0.16f));
            canvas.drawCircle(bounds.left + r * (1 + 2 * i), bounds.exactCenterY(), r * scale, paint);
        }
    }
}
