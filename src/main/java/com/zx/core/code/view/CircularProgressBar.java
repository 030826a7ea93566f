/*
 * The setters store progress and max and redraw. onDraw paints the background disc into a square
 * of the view's smaller side at its top-left, then the arc. The arc's colour and stroke width are
 * read from the public fields on each draw.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.taskstep.CircleShape;

/**
 * A round progress: a disc of progressBackgroundColor (drawn by a CircleShape) with an arc of
 * progressColor from 12 o'clock, clockwise, for progress out of max.
 */
public class CircularProgressBar extends View {
    public int progressBackgroundColor = Color.parseColor("#FFEEEEEE");
    public int progressColor = Color.parseColor("#FFFF4040");
    public float strokeWidth;
    private int max = 100;
    private int progress;

    private final ShapeDrawable background = new ShapeDrawable(new CircleShape(this));
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default stroke of 4 dp in pixels, e.g. 8 px at density 2.
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 200×120 view draws in the 120×120 square at its top-left.
        int size = Math.min(getWidth(), getHeight());
        background.setBounds(0, 0, size, size);
        background.draw(canvas);
        // Draws the background only; this also keeps max out of the division below.
        if (max <= 0 || progress <= 0) {
            return;
        }
        float half = strokeWidth / 2f;
        // Inset by half the stroke so the stroke stays inside the square.
        arcBounds.set(half, half, size - half, size - half);
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(strokeWidth);
        // Progress above max is clamped: 25 of 100 sweeps 90° to three o'clock, and 150 of 100
        // draws a full circle.
        canvas.drawArc(arcBounds, -90f, 360f * Math.min(progress, max) / max, false, arcPaint);
    }
}
