// Stand-in for SpinKit's FoldingCube (com.github.ybq.android.spinkit.style.FoldingCube; SpinKit is not served by any
// registry): a square of four tiles, turned 45 degrees, whose tiles appear and vanish one after another.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

public class FoldingCube extends com.github.ybq.android.spinkit.sprite.Sprite {
    private static final int[][] TILES = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float tile = size(bounds) * 0.35f;
        int alpha = paint.getAlpha();
        canvas.save();
        canvas.rotate(45, bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < TILES.length; i++) {
            paint.setAlpha(Math.round(alpha * pulse(phase(progress, i / 4f))));
            float left = bounds.exactCenterX() - tile + TILES[i][0] * tile;
            float top = bounds.exactCenterY() - tile + TILES[i][1] * tile;
            canvas.drawRect(left, top, left + tile, top + tile, paint);
        }
        canvas.restore();
    }
}
