/*
 * Adds a footer holding a spinner once, in the constructor, and afterwards only toggles the
 * spinner's visibility. updateFooter runs when load-more is switched, when an adapter is set, and
 * on each change or invalidation reported to the observer.
 */
package com.jojo.android.zxlib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView with a spinner footer that marks that more rows can be loaded. The footer shows while
 * load-more is enabled and the list has rows.
 */
public class LoadMoreListView extends ListView {
  private final FrameLayout footer;
  private final ProgressBar loadingProgress;
  private boolean enabledLoadMore = true;
  /**
   * One observer instance moves from the old adapter to the new one, so a replaced adapter no
   * longer drives the footer.
   */
  private final DataSetObserver observer = new DataSetObserver() {
    @Override public void onChanged() { updateFooter(); }
    @Override public void onInvalidated() { updateFooter(); }
  };

  public LoadMoreListView(Context context) {
    this(context, null);
  }

  public LoadMoreListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    footer = new FrameLayout(context);
    footer.setPadding(0, 8 * dp, 0, 8 * dp);
    loadingProgress = new ProgressBar(context);
    footer.addView(loadingProgress, new FrameLayout.LayoutParams(24 * dp, 24 * dp, Gravity.CENTER));
    // Null data and false isSelectable keep the footer from acting as a selectable row.
    addFooterView(footer, null, false);
  }

  public ProgressBar getLoadingProgress() {
    return loadingProgress;
  }

  public void setEnabledLoadMore(boolean enabled) {
    enabledLoadMore = enabled;
    updateFooter();
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    ListAdapter old = getAdapter();
    if (old != null) old.unregisterDataSetObserver(observer);
    super.setAdapter(adapter);
    if (adapter != null) adapter.registerDataSetObserver(observer);
    updateFooter();
  }

  private void updateFooter() {
    ListAdapter adapter = getAdapter();
    boolean hasRows = adapter != null && !adapter.isEmpty();
    // Only the spinner is hidden; the footer itself, with its 8 dp top and bottom padding, stays
    // in the list. For example, an empty adapter or load-more turned off hides the spinner.
    loadingProgress.setVisibility(enabledLoadMore && hasRows ? VISIBLE : GONE);
  }
}
