package app.widget;

import android.widget.ImageView;

import java.util.List;

/** Told when an image of an image grid is tapped: the image's view, its index and the grid's data. */
public interface OnItemImageClickListener<T> {
  void onItemImageClick(ImageView imageView, int index, List<T> list);
}
