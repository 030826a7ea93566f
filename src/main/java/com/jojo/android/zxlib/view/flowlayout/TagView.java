package com.jojo.android.zxlib.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/** Checkable frame around one tag view of a TagFlowLayout; the tag view shares its checked state. */
public class TagView extends FrameLayout implements Checkable {
  private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
  private boolean checked;

  public TagView(Context context) {
    super(context);
  }

  /** The view the adapter made for this tag. */
  public View getTagView() {
    return getChildAt(0);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (checked) mergeDrawableStates(state, CHECKED_STATE);
    return state;
  }

  @Override
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      refreshDrawableState();
    }
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
