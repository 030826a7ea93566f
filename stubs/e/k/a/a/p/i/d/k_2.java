// Stand-in for SpinKit's RotatingCircle under its obfuscated name (e.k.a.a.p.i.d.k_2; SpinKit is not served by any
// registry): a disc flipping around its vertical axis.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class k_2 extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = size(bounds) / 2;
        float scaleX = (float) Math.abs(Math.cos(progress * 2 * Math.PI));
        canvas.save();
        canvas.scale(Math.max(scaleX, 0.02f), 1, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r, paint);
        canvas.restore();
    }
}
