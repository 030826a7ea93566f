// Stand-in for SpinKit's RotatingPlane (com.github.ybq.android.spinkit.style.RotatingPlane; SpinKit is not served by
// any registry): a square flipping over one axis and then the other.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float half = size(bounds) / 2;
        float flip = (float) Math.max(0.02, Math.abs(Math.cos((progress * 2 % 1) * Math.PI)));
        canvas.save();
        if (progress < 0.5f) {
            canvas.scale(1, flip, bounds.exactCenterX(), bounds.exactCenterY());
        } else {
            canvas.scale(flip, 1, bounds.exactCenterX(), bounds.exactCenterY());
        }
        canvas.drawRect(bounds.exactCenterX() - half, bounds.exactCenterY() - half,
                bounds.exactCenterX() + half, bounds.exactCenterY() + half, paint);
        canvas.restore();
    }
}
