/*
 * Connects a WebViewActivity to its layout: the constructor looks up the title text, the content
 * frame and the title view in source and stores them in the activity's fields. It also sets a
 * debounced click listener on one more view that finishes the activity. unbind undoes this,
 * clearing the fields and detaching that listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public View backView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    target.content_fl = Utils.findRequiredViewAsType(source, 2131296616, "field 'content_fl'", FrameLayout.class);
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    // The clicked view is kept in backView so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, 2131296423, "method 'back_iv'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is set to null on the first unbind, so any second call throws here and does not touch
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_fl = null;
    target.titleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
