// Stand-in for LargeImageView (com.shizhefei.view.largeimage.LargeImageView), which no registry serves: shows one
// (possibly very tall) image at the view's width, keeping its aspect ratio. When the image is taller than the view,
// dragging scrolls it vertically.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LargeImageView extends View {
    private Drawable image;
    private float lastY;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Drawable drawable) {
        image = drawable;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    /** The image's height at the current width, or 0. */
    private int scaledImageHeight() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (image == null || width <= 0 || image.getIntrinsicWidth() <= 0) {
            return 0;
        }
        return Math.round(width * (image.getIntrinsicHeight() / (float) image.getIntrinsicWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || image == null
                || image.getIntrinsicWidth() <= 0) {
            height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        } else {
            int content = width - getPaddingLeft() - getPaddingRight();
            int wanted = Math.round(content * (image.getIntrinsicHeight() / (float) image.getIntrinsicWidth()))
                    + getPaddingTop() + getPaddingBottom();
            height = resolveSize(wanted, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int imageHeight = scaledImageHeight();
        if (imageHeight == 0) {
            return;
        }
        image.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + imageHeight);
        image.draw(canvas);
    }

    private int maxScroll() {
        return Math.max(0, scaledImageHeight() + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                int y = Math.round(Math.max(0, Math.min(maxScroll(), getScrollY() + (lastY - event.getY()))));
                lastY = event.getY();
                scrollTo(0, y);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }
}
