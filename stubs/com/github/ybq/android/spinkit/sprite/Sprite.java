// Stand-in for SpinKit's Sprite (com.github.ybq.android.spinkit.sprite.Sprite; SpinKit is not served by any registry):
// a looping loading animation drawn as a Drawable. start/stop/isRunning drive a repeating 0..1 progress; each subclass
// draws one frame of its shape for a progress value.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class Sprite extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    protected Sprite() {
        paint.setColor(0xFFFFFFFF);
    }

    /** Draws the frame at progress (0..1) inside bounds. */
    protected abstract void drawFrame(Canvas canvas, Rect bounds, float progress);

    /** Length of one loop in ms. */
    protected long duration() {
        return 1200;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        progress = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!bounds.isEmpty()) {
            int alpha = paint.getAlpha();
            drawFrame(canvas, bounds, progress);
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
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

    /** progress shifted back by delay (both 0..1), wrapped into 0..1. */
    protected static float phase(float progress, float delay) {
        float p = progress - delay;
        return p < 0 ? p + 1 : p;
    }

    /** 0 -> 1 -> 0 over one loop. */
    protected static float pulse(float progress) {
        return progress < 0.5f ? progress * 2 : (1 - progress) * 2;
    }

    protected static float size(Rect bounds) {
        return Math.min(bounds.width(), bounds.height());
    }
}
