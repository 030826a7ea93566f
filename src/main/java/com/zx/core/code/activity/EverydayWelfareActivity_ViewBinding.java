/*
 * Binds the welfare screen's list, countdown view and title text into the activity's fields and
 * makes the back view close the activity through a debounced click listener. The constructor runs
 * once per target. unbind undoes it by clearing the target's fields and detaching the listener,
 * and it can succeed only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;

public class EverydayWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields; a null value marks the bindings as already
   * cleared.
   */
  public EverydayWelfareActivity target;

  public View backView;

  public EverydayWelfareActivity_ViewBinding(final EverydayWelfareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, so each bound field is set once construction finishes.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297569, "field 'recyclerView'", RecyclerView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, 2131296640, "field 'countdownView'", CountdownView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    EverydayWelfareActivity target = this.target;
    // A second unbind call ends here with an exception rather than clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.countdownView = null;
    target.title_tv = null;

    // The listener is detached before the reference is dropped, so the back view no longer calls
    // into the finished activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
