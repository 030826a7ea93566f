/*
 * Fills MsgActivity's conversation list layout and title text from the source view and makes the
 * back view finish the activity with a debounced click. unbind nulls those fields and removes the
 * listener. It may run only once: a second call finds target null and throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  public MsgActivity target;

  public View backView;

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the view has another type, so initView can use
    // these fields without null checks.
    target.conversationListLayout = Utils.findRequiredViewAsType(source, 2131296625, "field 'conversationListLayout'", ConversationListLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationListLayout = null;
    target.title_tv = null;

    // Removing the listener drops the anonymous handler that still refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
