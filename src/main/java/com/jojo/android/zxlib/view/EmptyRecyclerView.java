package com.jojo.android.zxlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view instead of itself while its adapter has no items, and
 * reports reaching the end of the list to a load-more listener.
 */
public class EmptyRecyclerView extends RecyclerView {
  private View emptyView;
  private OnAdapterDataUpdateListener dataUpdateListener;
  private OnLoadMoreListener loadMoreListener;

  private final AdapterDataObserver observer = new AdapterDataObserver() {
    @Override public void onChanged() { checkIfEmpty(); }
    @Override public void onItemRangeInserted(int positionStart, int itemCount) { checkIfEmpty(); }
    @Override public void onItemRangeRemoved(int positionStart, int itemCount) { checkIfEmpty(); }
  };

  public EmptyRecyclerView(@NonNull Context context) {
    super(context);
  }

  public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setAdapter(@Nullable Adapter adapter) {
    Adapter old = getAdapter();
    if (old != null) old.unregisterAdapterDataObserver(observer);
    super.setAdapter(adapter);
    if (adapter != null) adapter.registerAdapterDataObserver(observer);
    checkIfEmpty();
  }

  /** The view shown in place of the list while the adapter is missing or empty. */
  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    checkIfEmpty();
  }

  public void setOnAdapterDataUpdate(OnAdapterDataUpdateListener listener) {
    this.dataUpdateListener = listener;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    this.loadMoreListener = listener;
  }

  private void checkIfEmpty() {
    Adapter adapter = getAdapter();
    boolean empty = adapter == null || adapter.getItemCount() == 0;
    if (emptyView != null) {
      emptyView.setVisibility(empty ? VISIBLE : GONE);
      setVisibility(empty ? GONE : VISIBLE);
    }
    if (dataUpdateListener != null && adapter != null) {
      dataUpdateListener.onAdapterDataUpdate(adapter.getItemCount());
    }
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    // Scrolling down onto the last row asks for the next page.
    if (dy > 0 && loadMoreListener != null && !canScrollVertically(1)) {
      loadMoreListener.onLoadMore();
    }
  }

  /** Told each time the adapter's data changes. */
  public interface OnAdapterDataUpdateListener {
    default void onAdapterDataUpdate(int itemCount) {}
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }
}
