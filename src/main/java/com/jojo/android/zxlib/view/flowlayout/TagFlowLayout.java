package com.jojo.android.zxlib.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout of tags made by a TagAdapter. A tap toggles the tag's checked state, then reports
 * the tap to the OnTagClickListener. Several tags can be checked at once.
 */
public class TagFlowLayout extends FlowLayout {
  private TagAdapter<?> adapter;
  private OnTagClickListener onTagClickListener;

  public TagFlowLayout(Context context) {
    super(context);
  }

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TagAdapter<?> getAdapter() {
    return adapter;
  }

  public void setAdapter(TagAdapter<?> adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      addTag(adapter, i);
    }
  }

  private <T> void addTag(TagAdapter<T> adapter, final int position) {
    View tagView = adapter.getView(this, position, adapter.getItem(position));
    tagView.setDuplicateParentStateEnabled(true);
    final TagView frame = new TagView(getContext());
    frame.addView(tagView);
    frame.setOnClickListener(v -> {
      frame.toggle();
      if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, this);
    });
    addView(frame);
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.onTagClickListener = listener;
  }

  /** Positions of the checked tags, in layout order. */
  public Set<Integer> getSelectedList() {
    Set<Integer> selected = new LinkedHashSet<>();
    for (int i = 0; i < getChildCount(); i++) {
      if (((TagView) getChildAt(i)).isChecked()) selected.add(i);
    }
    return selected;
  }

  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }
}
