// Stand-in for SpinKit's ThreeBounce under its obfuscated name (e.k.a.a.p.i.d.m_2; SpinKit is not served by any
// registry): three dots in a row, each growing and shrinking a little after the one before.
package e.k.a.a.p.i.d;

import android.graphics.Canvas;
import android.graphics.Rect;

import e.k.a.a.p.i.c.f;

public class m_2 extends f {
    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, float progress) {
        float r = bounds.width() / 6f;
        for (int i = 0; i < 3; i++) {
            float scale = pulse(phase(progress, i * 0.16f));
            canvas.drawCircle(bounds.left + r * (1 + 2 * i), bounds.exactCenterY(), r * scale, paint);
        }
    }
}
