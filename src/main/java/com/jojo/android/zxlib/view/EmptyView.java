package com.jojo.android.zxlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Placeholder for a page's content: a spinner while loading, a message when there is nothing to
 * show, or an error message with a reload button. showContent() hides it.
 */
public class EmptyView extends LinearLayout {
  private final ProgressBar progress;
  private final TextView messageTv;
  private final TextView reloadTv;
  private OnReloadClickListener reloadListener;

  public EmptyView(Context context) {
    this(context, null);
  }

  public EmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

    progress = new ProgressBar(context);
    addView(progress, new LayoutParams(36 * dp, 36 * dp));

    messageTv = new TextView(context);
    messageTv.setTextColor(Color.parseColor("#999999"));
    messageTv.setTextSize(14);
    messageTv.setGravity(Gravity.CENTER);
    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.topMargin = 10 * dp;
    addView(messageTv, lp);

    reloadTv = new TextView(context);
    reloadTv.setText("重新加载");
    reloadTv.setTextColor(Color.parseColor("#666666"));
    reloadTv.setTextSize(14);
    reloadTv.setPadding(16 * dp, 6 * dp, 16 * dp, 6 * dp);
    reloadTv.setOnClickListener(v -> {
      if (reloadListener != null) reloadListener.onReloadClick(this);
    });
    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.topMargin = 10 * dp;
    addView(reloadTv, lp);

    showState(false, null, false);
  }

  public void showLoading() {
    showState(true, null, false);
  }

  public void showEmpty(String message) {
    showState(false, message, false);
  }

  /** Shows the message; the reload button only when showReload is true. */
  public void showError(String message, boolean showReload) {
    showState(false, message, showReload);
  }

  /** The content is ready: the placeholder goes away. */
  public void showContent() {
    setVisibility(GONE);
  }

  /** The text view of the placeholder's message. */
  public TextView getEmptyTipsTv() {
    return messageTv;
  }

  /** What the placeholder says once there is nothing to show. */
  public void setEmptyTips(String tips) {
    showState(false, tips, false);
  }

  public void setOnReloadClickListener(OnReloadClickListener listener) {
    this.reloadListener = listener;
  }

  private void showState(boolean loading, String message, boolean reload) {
    setVisibility(VISIBLE);
    progress.setVisibility(loading ? VISIBLE : GONE);
    messageTv.setText(message);
    messageTv.setVisibility(message == null ? GONE : VISIBLE);
    reloadTv.setVisibility(reload ? VISIBLE : GONE);
  }

  public interface OnReloadClickListener {
    void onReloadClick(EmptyView view);
  }
}
