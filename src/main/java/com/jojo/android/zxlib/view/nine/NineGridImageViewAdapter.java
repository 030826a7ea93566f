package com.jojo.android.zxlib.view.nine;

import android.content.Context;
import android.widget.ImageView;

/** Loads one item of a NineGridImageView into its ImageView. */
public abstract class NineGridImageViewAdapter<T> {
  public abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
