package app.taskstep;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled circle of bgColor with number centred on it in textColor (rank and stage marks).
 * radius is in pixels; 0 fits the circle into the bounds. The text takes about the radius as its
 * size, so a smaller radius also makes the number smaller. Callers change the fields and then call
 * invalidateSelf().
 */
public class NumberDrawable extends Drawable {
    public int bgColor = Color.RED;
    public int textColor = Color.WHITE;
    public int number;
    public float radius;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float r = radius > 0 ? radius : Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setAlpha(Color.alpha(bgColor) * alpha / 255);
        canvas.drawCircle(cx, cy, r, paint);

        String text = String.valueOf(number);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline that puts the middle of the glyphs on the centre.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
