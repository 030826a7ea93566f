// Stand-in for SpinKit's PulseRing under its obfuscated name (e.k.a.a.p.i.d.j_2; SpinKit is not served by any
// registry): a ring widening from the centre while fading out.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class j_2 extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setAlpha(Math.round(paint.getAlpha() * (1 - progress)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r * progress, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
