/*
 * Builds a full-screen image pager in code: a black FrameLayout holding a ViewPager of
 * IPreviewInfo images and a counter centred near the top. onCreate fills images from the intent
 * once; the inner adapter creates one ImageView per page from that list and loads its url with
 * Glide, and the page listener keeps the counter in step with the page shown.
 */
package com.jojo.android.zxlib.view.preview.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

import lib.view.preview.helper.PreviewHelper;

/**
 * Full-screen image preview. Extras: KEY_IMAGE_PATHS (the IPreviewInfo list) and KEY_POSITION
 * (the image shown first). Pages swipe between the images, a tap closes the preview, and a long
 * press runs PreviewHelper.actionListener on the image shown.
 */
public class PreviewActivity extends Activity {
  public static final String KEY_IMAGE_PATHS = "com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS";
  public static final String KEY_POSITION = "com.xuexiang.xui.widget.preview.KEY_POSITION";

  private final List<IPreviewInfo> images = new ArrayList<>();
  private ViewPager viewPager;
  private TextView indexTv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra leaves images empty, so the pager has no pages and the counter is blank.
    ArrayList<Parcelable> infos = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
    if (infos != null) {
      for (Parcelable info : infos) images.add((IPreviewInfo) info);
    }
    FrameLayout root = new FrameLayout(this);
    root.setBackgroundColor(Color.BLACK);
    viewPager = new ViewPager(this);
    viewPager.setAdapter(new ImagePagerAdapter());
    // -1 is MATCH_PARENT; the -2 below is WRAP_CONTENT.
    root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
    indexTv = new TextView(this);
    indexTv.setTextColor(Color.WHITE);
    indexTv.setTextSize(16);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    lp.topMargin = Math.round(40 * getResources().getDisplayMetrics().density);
    root.addView(indexTv, lp);
    setContentView(root);

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showIndex(position);
      }
    });
    int position = getIntent().getIntExtra(KEY_POSITION, 0);
    // The jump skips the scroll animation; ViewPager keeps the item within its page range, so the
    // counter is set from getCurrentItem rather than from the raw extra.
    viewPager.setCurrentItem(position, false);
    // Called directly because onPageSelected need not fire for the first page, for example when
    // the extra is 0.
    showIndex(viewPager.getCurrentItem());
  }

  private void showIndex(int position) {
    // Positions are 0-based, so position 2 of 5 shows "3/5".
    indexTv.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
  }

  @Override
  public void finish() {
    super.finish();
    // Turns off the window transition when the preview closes.
    overridePendingTransition(0, 0);
  }

  private class ImagePagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // instantiateItem returns the ImageView itself as the page key.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      IPreviewInfo info = images.get(position);
      ImageView imageView = new ImageView(container.getContext());
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setOnClickListener(v -> finish());
      imageView.setOnLongClickListener(v -> {
        // Returning false with no action listener leaves the long press unconsumed.
        if (PreviewHelper.actionListener == null) return false;
        PreviewHelper.actionListener.onAction(PreviewActivity.this, info);
        return true;
      });
      container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
      Glide.with(imageView).load(info.getUrl()).into(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Removes the view that instantiateItem added for this page.
      container.removeView((View) object);
    }
  }
}
