/*
 * Builds a scrollable row of text tabs from a ViewPager's adapter and draws the indicator bar and
 * dots itself. No tab exists until setViewPager, which registers a page listener, creates one tab
 * per page and selects the pager's current page. Tab taps set the pager's page, the page listener
 * calls setCurrentTab, and setCurrentTab restyles the tabs, scrolls the selected one toward the
 * centre and redraws.
 */
package com.jojo.android.zxlib.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab bar for a ViewPager: one tab per page, titled with the adapter's page titles, and an
 * indicator line under the current tab. A tap on a tab shows its page; a page change moves the
 * selection. showDot marks a tab with a small red dot.
 */
public class SlidingTabLayout extends HorizontalScrollView {
  private static final int SELECTED_COLOR = Color.parseColor("#D23A2C");
  private static final int NORMAL_COLOR = Color.parseColor("#666666");

  private final LinearLayout tabsContainer;
  private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int dp;
  private final Set<Integer> dots = new HashSet<>();
  private ViewPager viewPager;
  private int currentTab;

  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    // Fill viewport stretches the tab row to the view's width when the tabs would be narrower.
    setFillViewport(true);
    setHorizontalScrollBarEnabled(false);
    setWillNotDraw(false);
    tabsContainer = new LinearLayout(context);
    addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    indicatorPaint.setColor(SELECTED_COLOR);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        setCurrentTab(position);
      }
    });
    createTabs();
    setCurrentTab(viewPager.getCurrentItem());
  }

  private void createTabs() {
    tabsContainer.removeAllViews();
    // Dots are keyed by position, so they are dropped whenever the tabs are rebuilt.
    dots.clear();
    PagerAdapter adapter = viewPager.getAdapter();
    // Tabs are made only here, so a later change to the adapter's pages shows only after
    // setViewPager is called again.
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      TextView tab = new TextView(getContext());
      CharSequence title = adapter.getPageTitle(i);
      tab.setText(title == null ? "" : title);
      tab.setGravity(Gravity.CENTER);
      tab.setTextSize(15);
      tab.setPadding(12 * dp, 0, 12 * dp, 0);
      final int position = i;
      tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
      tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
  }

  /** Highlights the tab at position (and shows its page when a ViewPager is bound). */
  public void setCurrentTab(int position) {
    currentTab = position;
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      TextView tab = (TextView) tabsContainer.getChildAt(i);
      boolean selected = i == position;
      tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
      tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
    // The check breaks the loop with the page listener: after a tap sets the page, onPageSelected
    // calls back with the same position and stops here.
    if (viewPager != null && viewPager.getCurrentItem() != position) {
      viewPager.setCurrentItem(position);
    }
    // getChildAt returns null for an out-of-range position, which skips the scroll.
    View tab = tabsContainer.getChildAt(position);
    if (tab != null) {
      // Centres the tab, clamped at 0: tab left 400 and width 100 in a 360-wide view give 400 -
      // 130 = 270.
      smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
    invalidate();
  }

  /** Shows a red dot at the top right of the tab at position (it stays until the tabs are rebuilt). */
  public void showDot(int position) {
    dots.add(position);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int position : dots) {
      View tab = tabsContainer.getChildAt(position);
      // Each dot sits 10dp in from the tab's right edge and 10dp from the top, radius 3dp, in the
      // indicator paint.
      if (tab != null) canvas.drawCircle(tab.getRight() - 10 * dp, 10 * dp, 3 * dp, indicatorPaint);
    }
    View tab = tabsContainer.getChildAt(currentTab);
    if (tab == null) return;
    // The bar is 20dp wide, centred under the tab, and 3dp tall at the bottom edge: with dp = 3 it
    // spans the centre plus or minus 30 px and the bottom 9 px.
    float center = tab.getLeft() + tab.getWidth() / 2f;
    float half = 10 * dp;
    canvas.drawRoundRect(center - half, getHeight() - 3 * dp, center + half, getHeight(), dp, dp, indicatorPaint);
  }
}
