/*
 * Fills a circle in the progress bar's background colour, for use as a drawable shape.
 */
package app.taskstep;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import com.zx.core.code.view.CircularProgressBar;

public class CircleShape extends Shape {
    public final CircularProgressBar progressBar;

    public CircleShape(CircularProgressBar progressBar) {
        super();
        this.progressBar = progressBar;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Overwrites the caller's paint style and colour. The radius is half the width, so a
        // 100x60 shape gives radius 50 centred at (50, 30).
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressBar.progressBackgroundColor);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f, paint);
    }
}
