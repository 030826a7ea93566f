/*
 * Draws a round check box whose fill and tick are both scaled by one 0-to-1 fraction, and moves
 * that fraction either at once or through a 200 ms ValueAnimator. Every state change goes through
 * setChecked(checked, animate): a tap and toggle animate, while the Checkable setChecked(boolean)
 * jumps straight to the end state. onDraw only reads fraction, so a redraw during an animation
 * shows the in-between look.
 */
package com.jojo.android.zxlib.view.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/** Round check box: a grey ring when unchecked, a filled circle with a white tick when checked. A tap toggles it. */
public class SmoothCheckBox extends View implements Checkable {
  private static final int CHECKED_COLOR = Color.parseColor("#D23A2C");
  private static final int UNCHECKED_COLOR = Color.parseColor("#DFDFDF");

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path tick = new Path();
  /**
   * Ring width in pixels (1.5dp); it is also the smallest fill radius, and times 1.5 it gives the
   * tick width.
   */
  private final float stroke;
  private boolean checked;
  /** How far the check is drawn, 0 (unchecked) to 1 (checked). */
  private float fraction;
  private ValueAnimator animator;

  public SmoothCheckBox(Context context) {
    this(context, null);
  }

  public SmoothCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
    setOnClickListener(v -> setChecked(!checked, true));
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setChecked(boolean checked) {
    setChecked(checked, false);
  }

  /** Sets the state, with the fill animating in or out when animate is true. */
  public void setChecked(boolean checked, boolean animate) {
    this.checked = checked;
    // Cancelling first stops an older animation's update listener from writing fraction after the
    // new state is set.
    if (animator != null) animator.cancel();
    float target = checked ? 1f : 0f;
    if (animate) {
      // Starting from the current fraction rather than 0 or 1 lets a tap during an animation
      // reverse it from where it is.
      animator = ValueAnimator.ofFloat(fraction, target);
      animator.setDuration(200);
      animator.addUpdateListener(a -> {
        fraction = (float) a.getAnimatedValue();
        invalidate();
      });
      animator.start();
    } else {
      fraction = target;
      invalidate();
    }
  }

  @Override
  public void toggle() {
    setChecked(!checked, true);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f, cy = getHeight() / 2f;
    float r = Math.min(cx, cy) - stroke;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke);
    paint.setColor(UNCHECKED_COLOR);
    canvas.drawCircle(cx, cy, r, paint);
    // At fraction 0 only the ring is drawn, so an unchecked box skips the fill and tick.
    if (fraction <= 0f) return;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(CHECKED_COLOR);
    // The fill grows from radius stroke to r: with r = 20, stroke = 3 and fraction 0.5 it is 10 +
    // 1.5 = 11.5.
    canvas.drawCircle(cx, cy, r * fraction + stroke * (1 - fraction), paint);
    tick.reset();
    tick.moveTo(cx - r * 0.45f, cy);
    tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
    tick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke * 1.5f);
    paint.setColor(Color.WHITE);
    // The tick fades in with the fill, at alpha round(255 * 0.5) = 128 halfway.
    paint.setAlpha(Math.round(255 * fraction));
    canvas.drawPath(tick, paint);
    // The paint is shared between draws, so the alpha is put back to opaque.
    paint.setAlpha(255);
  }
}
