package com.jojo.android.zxlib.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jojo.android.zxlib.widget.tab.BottomBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar: items share the width equally and one is selected. A tap on an item,
 * or setCurrentItem, selects it and tells the listener the previous and the new position (the
 * same position twice for a repeated tap). With a ViewPager bound, the selected item and the
 * shown page follow each other.
 */
public class BottomBarLayout extends LinearLayout {
  private final List<BottomBarItem> items = new ArrayList<>();
  private int currentItem;
  private OnItemSelectedListener onItemSelectedListener;
  private ViewPager viewPager;

  public BottomBarLayout(Context context) {
    super(context);
  }

  public BottomBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addItem(BottomBarItem item) {
    final int position = items.size();
    items.add(item);
    item.setOnClickListener(v -> setCurrentItem(position));
    addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    item.setStatus(position == currentItem);
  }

  public void setCurrentItem(int position) {
    if (position < 0 || position >= items.size()) return;
    int previous = currentItem;
    currentItem = position;
    for (int i = 0; i < items.size(); i++) {
      items.get(i).setStatus(i == position);
    }
    if (viewPager != null && viewPager.getCurrentItem() != position) {
      viewPager.setCurrentItem(position, false);
    }
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onItemSelected(items.get(position), previous, position);
    }
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    if (viewPager == null) return;
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (position != currentItem) setCurrentItem(position);
      }
    });
    if (viewPager.getCurrentItem() != currentItem) viewPager.setCurrentItem(currentItem, false);
  }

  /** Shows count on the unread badge of the item at position. */
  public void setUnread(int position, int count) {
    if (position >= 0 && position < items.size()) items.get(position).setUnreadNum(count);
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  public interface OnItemSelectedListener {
    void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
  }
}
