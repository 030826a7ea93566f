/*
 * Builds a row of equal-width text segments inside a rounded outline and tracks one selected
 * index. setTabData recreates the segments, and setCurrentTab repaints every segment's text colour
 * and background from currentTab. The listener hears only about taps, never about calls to
 * setCurrentTab.
 */
package com.jojo.android.zxlib.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.tab.OnTabSelectListener;

/**
 * Segmented tab bar: a rounded frame split into one segment per title, the current one filled.
 * A tap selects its segment and tells the listener.
 */
public class SegmentTabLayout extends LinearLayout {
  private static final int COLOR = Color.parseColor("#D23A2C");

  private final int dp;
  private int currentTab;
  private OnTabSelectListener listener;

  public SegmentTabLayout(Context context) {
    this(context, null);
  }

  public SegmentTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    setOrientation(HORIZONTAL);
    GradientDrawable frame = new GradientDrawable();
    frame.setCornerRadius(4 * dp);
    frame.setStroke(dp, COLOR);
    setBackground(frame);
    // The 1dp padding keeps the segment backgrounds inside the 1dp outline stroke.
    setPadding(dp, dp, dp, dp);
  }

  public void setTabData(String[] titles) {
    removeAllViews();
    for (int i = 0; i < titles.length; i++) {
      TextView tab = new TextView(getContext());
      tab.setText(titles[i]);
      tab.setGravity(Gravity.CENTER);
      tab.setTextSize(14);
      tab.setPadding(14 * dp, 5 * dp, 14 * dp, 5 * dp);
      final int position = i;
      tab.setOnClickListener(v -> {
        // A tap on the selected segment reports a reselect and changes nothing.
        if (position == currentTab) {
          if (listener != null) listener.onTabReselect(position);
        } else {
          setCurrentTab(position);
          if (listener != null) listener.onTabSelect(position);
        }
      });
      // Width 0 with weight 1 splits the row evenly among the segments.
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    // Keeps the old selection within the new titles: currentTab 3 with two titles becomes min(3,
    // 1) = 1; an empty array gives 0.
    setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    this.listener = listener;
  }

  public int getCurrentTab() {
    return currentTab;
  }

  public void setCurrentTab(int position) {
    currentTab = position;
    for (int i = 0; i < getChildCount(); i++) {
      TextView tab = (TextView) getChildAt(i);
      boolean selected = i == position;
      tab.setTextColor(selected ? Color.WHITE : COLOR);
      // Each call gives every segment a new drawable, with a 3dp corner radius that sits inside
      // the outline.
      GradientDrawable bg = new GradientDrawable();
      bg.setCornerRadius(3 * dp);
      bg.setColor(selected ? COLOR : Color.TRANSPARENT);
      tab.setBackground(bg);
    }
  }
}
