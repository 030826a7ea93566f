// Stand-in for SpinKit's Pulse under its obfuscated name (e.k.a.a.p.i.d.i_2; SpinKit is not served by any registry):
// a circle growing from the centre while fading out.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class i_2 extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        paint.setAlpha(Math.round(paint.getAlpha() * (1 - progress)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size(bounds) / 2 * progress, paint);
    }
}
