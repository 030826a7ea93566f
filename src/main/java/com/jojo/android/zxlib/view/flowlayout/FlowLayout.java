/*
 * Places children in rows that wrap at the available width, with the same gap between items and
 * between rows. onMeasure and onLayout walk the children with the same wrap rule, so the row
 * breaks found when measuring are the ones used when placing. GONE children take no space in
 * either pass.
 */
package com.jojo.android.zxlib.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out left to right, starting a new row when the next child does not fit. */
public class FlowLayout extends ViewGroup {
  /** Gap between children, both across and down. */
  protected final int spacing;

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // With no width limit every child stays on one row.
    int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
        : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int x = 0, rowHeight = 0, height = 0, widest = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
      // The x > 0 test means a child wider than the row never leaves an empty row before it; it
      // gets a row to itself. Example: maxWidth 200, spacing 8 and two 100-wide children: the
      // second sees 108 + 100 > 200 and wraps.
      if (x > 0 && x + w > maxWidth) {
        height += rowHeight + spacing;
        x = 0;
        rowHeight = 0;
      }
      x += w + spacing;
      // x already holds the spacing after the last child, which is taken off to get the row width.
      widest = Math.max(widest, x - spacing);
      rowHeight = Math.max(rowHeight, h);
    }
    height += rowHeight;
    int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
        : widest + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
    int x = 0, y = getPaddingTop(), rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
      // Same wrap test as onMeasure, with the width taken from the final bounds.
      if (x > 0 && x + w > maxWidth) {
        y += rowHeight + spacing;
        x = 0;
        rowHeight = 0;
      }
      int left = getPaddingLeft() + x;
      child.layout(left, y, left + w, y + h);
      x += w + spacing;
      rowHeight = Math.max(rowHeight, h);
    }
  }
}
