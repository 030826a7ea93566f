// Stand-in for SpinKit's Wave (com.github.ybq.android.spinkit.style.Wave; SpinKit is not served by any registry): five
// bars stretching and shrinking one after another like a wave.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float bar = bounds.width() / 5f;
        float height = bounds.height();
        for (int i = 0; i < 5; i++) {
            float half = height / 2 * (0.4f + 0.6f * pulse(phase(progress, i * 0.1f)));
            float left = bounds.left + bar * i + bar * 0.15f;
            canvas.drawRect(left, bounds.exactCenterY() - half, left + bar * 0.7f, bounds.exactCenterY() + half, paint);
        }
    }
}
