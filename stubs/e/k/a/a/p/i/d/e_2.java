// Stand-in for SpinKit's FadingCircle under its obfuscated name (e.k.a.a.p.i.d.e_2; SpinKit is not served by any
// registry): twelve dots on a circle, each fading out a little after the one before.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class e_2 extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float ring = size(bounds) * 0.4f;
        float dot = size(bounds) * 0.08f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            double a = i * Math.PI / 6;
            paint.setAlpha(Math.round(alpha * pulse(phase(progress, i / 12f))));
            canvas.drawCircle(bounds.exactCenterX() + (float) (ring * Math.sin(a)),
                    bounds.exactCenterY() - (float) (ring * Math.cos(a)), dot, paint);
        }
    }
}
