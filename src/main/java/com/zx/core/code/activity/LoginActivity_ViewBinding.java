/*
 * Binds LoginActivity's layout views to its fields and click handlers in ButterKnife style. The
 * constructor looks up each required view, stores it in the activity and attaches a
 * DebouncingOnClickListener. protocol_tv and check_iv both route to protocol(), and a third view
 * tries a QQ chat intent, showing KefuDialog if that fails. unbind() must run once after binding;
 * it nulls the fields and detaches every listener.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.main.core.ui.dialog.KefuDialog;
import com.fenberel.android.darenbang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it to detect a second call.
   */
  public LoginActivity target;

  /**
   * The bound views are kept so unbind() can remove their listeners.
   */
  public View viewCheckIv;

  public View viewProtocolTv;

  public View viewKefu;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a renamed view fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol'");
    target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
    viewProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv, "field 'check_iv' and method 'protocol'");
    target.check_iv = Utils.castView(view, R.id.check_iv, "field 'check_iv'", ImageView.class);
    viewCheckIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    target.protocol = Utils.findRequiredView(source, R.id.protocol, "field 'protocol'");
    // Looked up by a raw id and kept only here; the activity has no field for it.
    viewKefu = Utils.findRequiredView(source, 2131297147, "method 'kefu'");
    viewKefu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //打开QQ客服会话，失败时显示客服弹窗
        try {
          // startActivity throws ActivityNotFoundException when no installed app handles this URI
          // scheme; the catch turns that into the in-app dialog.
          target.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001")));
        } catch (Exception e) {
          new KefuDialog(target).show();
        }
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails here instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocol_tv = null;
    target.check_iv = null;
    target.protocol = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewProtocolTv.setOnClickListener(null);
    viewProtocolTv = null;
    viewCheckIv.setOnClickListener(null);
    viewCheckIv = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
