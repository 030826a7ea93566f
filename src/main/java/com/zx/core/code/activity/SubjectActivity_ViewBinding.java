/*
 * Connects SubjectActivity's annotated fields to views in the inflated layout and routes taps on
 * the submit view to the activity's submit method through a debouncing listener. unbind undoes
 * this by nulling the fields and dropping the listener. It may run only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyView;
import com.king.zxing.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  public SubjectActivity target;

  /**
   * Holds the submit view, which has no field on the activity, so unbind can detach its click
   * listener.
   */
  public View submitView;

  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, 2131296769, "field 'emptyView'", EmptyView.class);
    // 仅校验返回按钮存在
    Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.subjectTitleTv = Utils.findRequiredViewAsType(source, 2131297807, "field 'subjectTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297569, "field 'recyclerView'", RecyclerView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, 2131296398, "field 'answerTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, 2131297815, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.subjectTitleTv = null;
    target.recyclerView = null;
    target.answerTv = null;
    target.title_tv = null;

    // Removing the listener drops the handler's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
