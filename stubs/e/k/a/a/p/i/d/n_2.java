// Stand-in for SpinKit's WanderingCubes under its obfuscated name (e.k.a.a.p.i.d.n_2; SpinKit is not served by any
// registry): two small squares chasing each other round the corners of the box.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class n_2 extends f {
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
