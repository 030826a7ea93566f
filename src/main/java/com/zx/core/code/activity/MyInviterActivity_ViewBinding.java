/*
 * Binds MyInviterActivity's code field and save button and sets two debounced click handlers. The
 * save handler reads the field through AppHelper.getTextOrNull and warns when the result is null
 * or empty. Otherwise it shows a ConfirmDialog whose InviterDialogListener carries the code. The
 * back handler finishes the activity. unbind clears the fields and listeners once and throws on a
 * second call.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

import app.feedback.ui.ConfirmDialog;
import app.util.AppHelper;
import app.activity.callback.InviterDialogListener;
import app.util.UiUtils;

public class MyInviterActivity_ViewBinding implements Unbinder {
  public MyInviterActivity target;

  public View saveView;
  public View backView;

  public MyInviterActivity_ViewBinding(final MyInviterActivity target, View source) {
    this.target = target;

    View view;
    target.edModify = Utils.findRequiredViewAsType(source, 2131296763, "field 'edModify'", EditText.class);
    // One view serves as both the save_btn field and the click target, so it is found once, cast
    // to TextView for the field, and also kept in saveView for unbind.
    view = Utils.findRequiredView(source, 2131297657, "field 'save_btn' and method 'onSave'");
    target.save_btn = Utils.castView(view, 2131297657, "field 'save_btn'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // TextUtils.isEmpty covers both a null result and an empty string, so either case shows
        // the prompt and opens no dialog.
        String code = AppHelper.getTextOrNull(target.edModify);
        if (TextUtils.isEmpty(code)) {
          UiUtils.showBottomInfoToast("请先输入邀请人ID哦！");
        } else {
          // Binding the inviter cannot be undone, so confirm first
          ConfirmDialog dialog = new ConfirmDialog(target);
          dialog.titleView.setText("提示");
          dialog.messageView.setText("绑定邀请人后不可更改，\n确认绑定？");
          dialog.confirmView.setText("确定");
          dialog.cancelView.setText("取消");
          dialog.messageView.setGravity(Gravity.CENTER);
          // The code read at the tap is handed to the listener, so the value confirmed is the one
          // present when the dialog opened.
          dialog.listener = new InviterDialogListener(target, dialog, code);
          dialog.show();
        }
      }
    });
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
    MyInviterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edModify = null;
    target.save_btn = null;

    // Listeners are cleared before the references are dropped, so neither view keeps a handler
    // that points at the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
