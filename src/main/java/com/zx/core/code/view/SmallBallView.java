package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One node of a vertical timeline: a ball in the middle and a grey line above and below it. The first row
 * of a timeline hides its top line, the last its bottom line.
 */
public class SmallBallView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ballColor = Color.GRAY;
    private final int lineColor = 0xffdddddd;
    private boolean showTopLine = true;
    private boolean showBottomLine = true;

    public SmallBallView(Context context) {
        super(context);
    }

    public SmallBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBallColor(int color) {
        ballColor = color;
        invalidate();
    }

    public void setShowTopLine(boolean show) {
        showTopLine = show;
        invalidate();
    }

    public void setShowBottomLine(boolean show) {
        showBottomLine = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setStrokeWidth(Math.max(1f, radius / 3f));
        paint.setColor(lineColor);
        if (showTopLine) {
            canvas.drawLine(cx, 0, cx, cy, paint);
        }
        if (showBottomLine) {
            canvas.drawLine(cx, cy, cx, getHeight(), paint);
        }
        paint.setColor(ballColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
