// Stand-in for SpinKit's MultiplePulse under its obfuscated name (e.k.a.a.p.i.d.g; SpinKit is not served by any
// registry): three circles in turn growing from the centre and fading out.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class g extends f {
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
