/*
 * Looks up NewcomerWelfareActivity's list and countdown views in the inflated layout and sets two
 * click handlers: the bottom button opens EverydayWelfareActivity and the back view finishes the
 * activity. The clicked views are kept in fields so that unbind can remove their listeners and
 * clear the activity's view fields.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;

import app.util.ActivityNavigator;

public class NewcomerWelfareActivity_ViewBinding implements Unbinder {
  public NewcomerWelfareActivity activity;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  public View bottomView;

  public View backView;

  public NewcomerWelfareActivity_ViewBinding(final NewcomerWelfareActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.recyclerView = Utils.findRequiredViewAsType(source, 2131297569, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'bottom'");
    Button bottomButton = Utils.castView(view, R.id.bottom, "field 'bottom'", Button.class);
    bottomView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // opens the welfare screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ActivityNavigator.start(activity, EverydayWelfareActivity.class);
      }
    });
    activity.countdownView = Utils.findRequiredViewAsType(source, 2131296640, "field 'countdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.finish();
      }
    });
  }

  @Override
  public void unbind() {
    NewcomerWelfareActivity activity = this.activity;
    // A second call throws, because the first call sets this.activity to null on the next line.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.countdownView = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
