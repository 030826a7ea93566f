package com.jojo.android.zxlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a tick mark that grows stroke by stroke: first the short stroke down to the bottom point,
 * then the long stroke up to the right. Each frame adds a little until the tick is complete.
 * Setting the five progress fields to 0 and invalidating draws it again from the start.
 */
public class DrawHookView extends View {
  /** Horizontal and vertical position of the bottom point, in percent of the view's size. */
  public int offsetPercentX;
  public int offsetPercentY;
  /** Lengths drawn so far of the short and the long stroke, in pixels. */
  public int smallHookWidth;
  public int longHookWidth;
  /** The view height the tick is laid out for; 0 until the first frame. */
  public int itemHeight;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DrawHookView(Context context) {
    this(context, null);
  }

  public DrawHookView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(Color.RED);
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth(), h = getHeight();
    if (w == 0 || h == 0) return;
    if (itemHeight == 0) {
      itemHeight = h;
      offsetPercentX = 40;
      offsetPercentY = 75;
    }
    paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 10f));
    float bottomX = w * offsetPercentX / 100f, bottomY = itemHeight * offsetPercentY / 100f;
    float startX = w * 0.1f, startY = itemHeight * 0.45f;
    float endX = w * 0.9f, endY = itemHeight * 0.15f;
    int smallLength = (int) Math.hypot(bottomX - startX, bottomY - startY);
    int longLength = (int) Math.hypot(endX - bottomX, endY - bottomY);
    int step = Math.max(1, Math.min(w, h) / 12);

    if (smallHookWidth < smallLength) smallHookWidth = Math.min(smallLength, smallHookWidth + step);
    else if (longHookWidth < longLength) longHookWidth = Math.min(longLength, longHookWidth + step);

    float f = smallLength == 0 ? 1f : smallHookWidth / (float) smallLength;
    canvas.drawLine(startX, startY, startX + (bottomX - startX) * f, startY + (bottomY - startY) * f, paint);
    if (longHookWidth > 0) {
      float g = longHookWidth / (float) longLength;
      canvas.drawLine(bottomX, bottomY, bottomX + (endX - bottomX) * g, bottomY + (endY - bottomY) * g, paint);
    }
    if (smallHookWidth < smallLength || longHookWidth < longLength) postInvalidateOnAnimation();
  }
}
