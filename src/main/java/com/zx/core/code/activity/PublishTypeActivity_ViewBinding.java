/*
 * Binds PublishTypeActivity's rule text, type container and empty view, and its title-bar clicks.
 * Back finishes the activity, and the right title view opens a help pop-up menu anchored to that
 * same view. unbind clears target first, nulls the three fields and detaches both listeners, so a
 * second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyView;
import com.king.zxing.R;

import app.util.AppHelper;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PublishTypeActivity_ViewBinding implements Unbinder {
  public PublishTypeActivity target;

  public View backView;
  public View titleRightView;

  public PublishTypeActivity_ViewBinding(final PublishTypeActivity target, View source) {
    this.target = target;

    View view;
    target.ruleTv = Utils.findRequiredViewAsType(source, 2131297649, "field 'ruleTv'", HtmlTextView.class);
    target.container_layout = Utils.findRequiredViewAsType(source, 2131296608, "field 'container_layout'", LinearLayout.class);
    // All three lookups throw if the id is missing or the view type differs.
    target.empty_view = Utils.findRequiredViewAsType(source, 2131296775, "field 'empty_view'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anchor is looked up again through the activity at click time, using the same id as
        // titleRightView.
        AppHelper.showHelpPopMenu(target, target.findViewById(2131297944));
      }
    });
  }

  @Override
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleTv = null;
    target.container_layout = null;
    target.empty_view = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
