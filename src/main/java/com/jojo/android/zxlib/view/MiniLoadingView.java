/*
 * A ProgressBar forced into indeterminate mode, so it spins without a progress value; other looks
 * come from the given attributes.
 */
package com.jojo.android.zxlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Small spinning loading indicator. */
public class MiniLoadingView extends ProgressBar {
  public MiniLoadingView(Context context) {
    this(context, null);
  }

  public MiniLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }
}
