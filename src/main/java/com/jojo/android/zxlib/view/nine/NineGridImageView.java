/*
 * Shows a list of items as square image cells in a grid, each loaded into an ImageView by a
 * NineGridImageViewAdapter. setImagesData rebuilds the child ImageViews and fixes the column
 * count; onMeasure then derives one cell size from the width, and onLayout places child i at
 * column i % columns, row i / columns. maxSize, showStyle and adapter are read only by
 * setImagesData, so they must be set before it to take effect.
 */
package com.jojo.android.zxlib.view.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.widget.OnItemImageClickListener;

/**
 * Grid of up to maxSize images, three to a row. Style 0 (grid) always uses three columns;
 * style 1 (fill) uses two columns for two or four images. A single image is drawn at
 * singleImgSize when one is set. A tap on an image reports its index to the listener.
 */
public class NineGridImageView<T> extends ViewGroup {
  public static final int STYLE_GRID = 0;
  public static final int STYLE_FILL = 1;

  private final int gap;
  private NineGridImageViewAdapter<T> adapter;
  private OnItemImageClickListener<T> itemImageClickListener;
  private List<T> imagesData = new ArrayList<>();
  private int maxSize = 9;
  private int showStyle = STYLE_GRID;
  private int singleImgSize;
  private int columns = 3;
  private int cellSize;

  public NineGridImageView(Context context) {
    this(context, null);
  }

  public NineGridImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
  }

  public void setAdapter(NineGridImageViewAdapter<T> adapter) {
    this.adapter = adapter;
  }

  public void setItemImageClickListener(OnItemImageClickListener<T> listener) {
    this.itemImageClickListener = listener;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public void setShowStyle(int showStyle) {
    this.showStyle = showStyle;
  }

  public void setSingleImgSize(int singleImgSize) {
    this.singleImgSize = singleImgSize;
  }

  /** Shows the first maxSize items of list; an empty or null list hides the grid. */
  public void setImagesData(List<T> list) {
    removeAllViews();
    imagesData = new ArrayList<>();
    if (list != null) {
      imagesData.addAll(list.subList(0, Math.min(list.size(), maxSize)));
    }
    setVisibility(imagesData.isEmpty() ? GONE : VISIBLE);
    int count = imagesData.size();
    // Columns are fixed here: four images in style 1 give a 2 x 2 grid, four in style 0 give rows
    // of 3 and 1.
    columns = showStyle == STYLE_FILL && (count == 2 || count == 4) ? 2 : 3;
    for (int i = 0; i < count; i++) {
      final int index = i;
      ImageView imageView = new ImageView(getContext());
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The lambda keeps its own index and passes the whole trimmed list, so the listener gets the
      // tapped position within imagesData.
      imageView.setOnClickListener(v -> {
        if (itemImageClickListener != null) {
          itemImageClickListener.onItemImageClick((ImageView) v, index, imagesData);
        }
      });
      addView(imageView);
      if (adapter != null) adapter.onDisplayImage(getContext(), imageView, imagesData.get(i));
    }
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int inner = width - getPaddingLeft() - getPaddingRight();
    int count = getChildCount();
    // Cells share the inner width left after the gaps: width 300, no padding, gap 4 and 3 columns
    // give (300 - 8) / 3 = 97.
    cellSize = (inner - gap * (columns - 1)) / columns;
    // A lone image uses singleImgSize, capped at the inner width; with none set it is an ordinary
    // cell of a three-column row.
    if (count == 1 && singleImgSize > 0) cellSize = Math.min(singleImgSize, inner);
    // Rounds up: 4 images in 3 columns need 2 rows.
    int rows = (count + columns - 1) / columns;
    for (int i = 0; i < count; i++) {
      getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
    }
    // No children give zero height, so only padding is left; the height spec is not consulted.
    int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap;
    setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
      int top = getPaddingTop() + (i / columns) * (cellSize + gap);
      child.layout(left, top, left + cellSize, top + cellSize);
    }
  }
}
