// Stand-in for SpinKit's WanderingCubes (com.github.ybq.android.spinkit.style.WanderingCubes; SpinKit is not served by
// any registry): two small squares chasing each other round the corners of the box.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float cube = size(bounds) / 4;
        float track = size(bounds) - cube;
        float left = bounds.exactCenterX() - size(bounds) / 2;
        float top = bounds.exactCenterY() - size(bounds) / 2;
        for (int i = 0; i < 2; i++) {
            float p = phase(progress, i * 0.5f) * 4;
            int side = (int) p;
            float along = (p - side) * track;
            float x;
            float y;
            switch (side) {
                case 0: x = along; y = 0; break;
                case 1: x = track; y = along; break;
                case 2: x = track - along; y = track; break;
                default: x = 0; y = track - along; break;
            }
            canvas.drawRect(left + x, top + y, left + x + cube, top + y + cube, paint);
        }
    }
}
