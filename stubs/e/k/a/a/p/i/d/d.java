// Stand-in for SpinKit's DoubleBounce under its obfuscated name (e.k.a.a.p.i.d.d; SpinKit is not served by any
// registry): two half-transparent circles, one growing while the other shrinks.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class d extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        paint.setAlpha(paint.getAlpha() / 2);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * pulse(progress), paint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * pulse(phase(progress, 0.5f)), paint);
    }
}
