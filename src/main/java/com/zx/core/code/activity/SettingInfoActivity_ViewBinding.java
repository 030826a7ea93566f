/*
 * Binds the profile-settings screen's views into the fields of a SettingInfoActivity and attaches
 * the click handlers that open its edit dialogs and screens. The constructor finds each view in
 * source by id, casts it to the declared type and stores it on the target. Every view that gets a
 * listener is also kept in a field here, so that unbind can detach the listener later. The
 * handlers read App.userInfo and the activity's own fields when tapped, not when bound, so they
 * see data loaded after binding. unbind clears both sets of references and may run only once.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.v2.activity.ModifyRealNameActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;

import app.core.common.base.callback.AvatarCallback;
import app.core.common.base.callback.NicknameCallback;
import app.core.common.base.callback.WeChatChangeCallback;
import app.core.common.base.callback.ZfbConfirmCallback;
import app.core.common.base.callback.ZfbLinkCallback;
import app.feedback.ui.ConfirmDialog;
import app.entity.UserAccount;
import app.util.AppHelper;
import app.core.common.base.util.WeChatHelper;
import app.core.common.base.widget.dialog.AvatarDialog;
import app.core.common.base.widget.dialog.NicknameDialog;
import app.util.ActivityNavigator;
import app.view.text.span.util.SpanUtils;

public class SettingInfoActivity_ViewBinding implements Unbinder {
  public SettingInfoActivity target;

  /**
   * Each of these fields is named after the resource id of the view it holds, and exists so that
   * unbind can remove the listener set in the constructor.
   */
  public View view2131297356;

  public View view2131297346;

  public View view2131297008;

  public View view2131297339;

  public View view2131297633;

  public View view2131298148;

  public View view2131296985;

  public View view2131298162;

  public View view2131298145;

  public View view2131297550;

  /**
   * The description strings passed to Utils name the field and method for error messages. A
   * missing view or a view of the wrong class makes the lookup throw, so the layout must contain
   * every id looked up here.
   */
  public SettingInfoActivity_ViewBinding(final SettingInfoActivity target, View source) {
    this.target = target;

    View view;
    target.head_iv = Utils.findRequiredViewAsType(source, 2131296984, "field 'head_iv'", CircleImageView.class);
    // This view is both the target's nickname_tv field and a click target, so it is fetched once
    // as a plain View and then cast for the field.
    view = Utils.findRequiredView(source, 2131297356, "field 'nickname_tv' and method 'nickname_tv'");
    target.nickname_tv = Utils.castView(view, 2131297356, "field 'nickname_tv'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        // The dialog's clicks go to a NicknameCallback built on the same activity.
        NicknameDialog dialog = new NicknameDialog(activity);
        dialog.setOnClickListener(new NicknameCallback(activity));
        dialog.show();
      }
    });
    target.id_tv = Utils.findRequiredViewAsType(source, 2131297013, "field 'id_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, 2131297924, "field 'time_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, 2131297457, "field 'phone_tv'", TextView.class);
    target.phone_title_tv = Utils.findRequiredViewAsType(source, 2131297456, "field 'phone_title_tv'", TextView.class);
    // The name row and the ID-card row both call verified, so tapping either starts the same flow.
    view = Utils.findRequiredView(source, 2131297346, "field 'name_tv' and method 'verified'");
    target.name_tv = Utils.castView(view, 2131297346, "field 'name_tv'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verified();
      }
    });
    view = Utils.findRequiredView(source, 2131297008, "field 'idCard_tv' and method 'verified'");
    target.idCard_tv = Utils.castView(view, 2131297008, "field 'idCard_tv'", TextView.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verified();
      }
    });
    target.wx_bind_tv = Utils.findRequiredViewAsType(source, 2131298147, "field 'wx_bind_tv'", TextView.class);
    target.wx_bind_tips_tv = Utils.findRequiredViewAsType(source, 2131298146, "field 'wx_bind_tips_tv'", TextView.class);
    target.zfb_bind_tv = Utils.findRequiredViewAsType(source, 2131298163, "field 'zfb_bind_tv'", TextView.class);
    target.myInviterTv = Utils.findRequiredViewAsType(source, 2131297340, "field 'myInviterTv'", TextView.class);
    // The inviter row is clickable and opens MyInviterActivity; the TextView bound just above it
    // carries no handler.
    view = Utils.findRequiredView(source, 2131297339, "field 'myInviter' and method 'my_inviter'");
    target.myInviter = Utils.castView(view, 2131297339, "field 'myInviter'", RelativeLayout.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ActivityNavigator.start(target, MyInviterActivity.class);
      }
    });
    view = Utils.findRequiredView(source, 2131297633, "field 'rlPhone' and method 'rl_phone'");
    // The cast result is not stored; it only checks that the view is a RelativeLayout before the
    // listener is set.
    Utils.castView(view, 2131297633, "field 'rlPhone'", RelativeLayout.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        // With no phone on record, the bind screen opens for a result under request code 8003.
        // Otherwise a web page opens at the change-phone route of the H5 base URL, with the
        // session uuid as token and the real name, ID number and phone appended as query values
        // exactly as the getters return them.
        if (TextUtils.isEmpty(App.userInfo.getPhone())) {
          activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class), 8003);
        } else {
          AppHelper.openWebView(activity,
              new StringBuilder().append(AppHelper.getH5BaseUrl())
                  .append("#/pages/changephone/changephone?token=").append(App.userUuid)
                  .append("&name=").append(App.userInfo.getRealName()).append("&idCard=")
                  .append(App.userInfo.getIdentityNum()).append("&phone=").append(App.userInfo.getPhone())
                  .toString(), null);
        }
      }
    });
    // The real-name row, its text and its divider are bound without handlers; the click for
    // changing the real name sits on the separate view bound at the end.
    target.real_rl = Utils.findRequiredViewAsType(source, 2131297552, "field 'real_rl'", RelativeLayout.class);
    target.real_tv = Utils.findRequiredViewAsType(source, 2131297553, "field 'real_tv'", TextView.class);
    target.real_line = Utils.findRequiredView(source, 2131297549, "field 'real_line'");
    view = Utils.findRequiredView(source, 2131298148, "field 'wx_change_tv' and method 'wx_change_tv'");
    target.wx_change_tv = Utils.castView(view, 2131298148, "field 'wx_change_tv'", TextView.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        // The tap is ignored unless weChatUpdatePermitted is set. The dialog body comes from
        // updateWeChatTips.
        if (activity.weChatUpdatePermitted) {
          ConfirmDialog dialog = new ConfirmDialog(activity);
          dialog.titleView.setText("提示");
          dialog.setContent(activity.updateWeChatTips);
          dialog.listener = new WeChatChangeCallback(activity, dialog);
          dialog.confirmView.setText("立即换绑");
          dialog.show();
        }
      }
    });
    target.wechat_bind_layout = Utils.findRequiredViewAsType(source, 2131298130, "field 'wechat_bind_layout'", LinearLayout.class);
    target.wechat_bind_tv = Utils.findRequiredViewAsType(source, 2131298131, "field 'wechat_bind_tv'", TextView.class);
    target.wechat_bind_iv = Utils.findRequiredViewAsType(source, 2131298129, "field 'wechat_bind_iv'", ImageView.class);
    // The head layout has no field on the target and only its click is bound; it opens an
    // AvatarDialog whose choices go to an AvatarCallback.
    view = Utils.findRequiredView(source, 2131296985, "method 'head_layout'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        AvatarDialog dialog = new AvatarDialog(activity);
        dialog.setOnClickListener(new AvatarCallback(activity));
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, 2131298162, "method 'zfb_bind_tv'");
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        UserAccount user = App.userInfo;
        // An empty Alipay account sends the user to the bind screen. Otherwise a dialog lists
        // payee name, ID number and account, ending with a tappable change label.
        if (TextUtils.isEmpty(user.getZfbAccount())) {
          ActivityNavigator.start(activity, V2BindAliPayActivity.class);
        } else {
          ConfirmDialog dialog = new ConfirmDialog(activity);
          dialog.titleView.setText("信息");
          String account = "支付宝账号:" + user.getZfbAccount();
          String payeeName = new StringBuilder("收款人姓名:").append(user.getZfbName()).toString();
          // Example: an 18-character number keeps characters 0 to 13 and appends four asterisks,
          // so the shown length stays 18. Any other length is shown whole, and a null number
          // concatenates as the text null.
          String identityNum = user.getIdentityNum();
          // Only the first 14 digits of an 18-digit ID number are shown
          String content = payeeName + "\n" + "身份证号:"
              + (!TextUtils.isEmpty(identityNum) && identityNum.length() == 18
                  ? identityNum.substring(0, 14) + "****" : identityNum)
              + "\n" + account + "  " + "更改";
          // The change label is two characters long, so end is start plus two and the span range
          // covers exactly that label.
          int start = content.indexOf("更改");
          int end = start + 2;
          // The colour is applied first and the click span is laid over the same range; tapping it
          // runs ZfbLinkCallback with the activity and this dialog.
          SpannableStringBuilder builder = SpanUtils.setClickSpan(
              SpanUtils.setTextColor(content, start, end, Color.parseColor("#1d7ddd")), start, end,
              new ZfbLinkCallback(activity, dialog));
          dialog.messageView.setText(builder);
          // Link spans in a TextView only receive taps when a LinkMovementMethod is set, so
          // without this line the change label would not respond.
          dialog.messageView.setMovementMethod(LinkMovementMethod.getInstance());
          dialog.applyStyle(1, 8);
          dialog.listener = new ZfbConfirmCallback(activity, dialog);
          dialog.confirmView.setText("确定");
          dialog.show();
        }
      }
    });
    view = Utils.findRequiredView(source, 2131298145, "method 'wx_bind_layout'");
    view2131298145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When an openid already exists, the tap does nothing; binding itself goes through
        // WeChatHelper.
        if (TextUtils.isEmpty(App.userInfo.getWxOpenId())) {
          WeChatHelper.bindWeChat();
        }
      }
    });
    view = Utils.findRequiredView(source, 2131297550, "method 'real_modify_tv'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingInfoActivity activity = target;
        // The rename screen is started for a result with request code 101.
        activity.startActivityForResult(new Intent(activity, ModifyRealNameActivity.class), 101);
      }
    });
  }

  @Override
  public void unbind() {
    SettingInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.head_iv = null;
    target.nickname_tv = null;
    target.id_tv = null;
    target.time_tv = null;
    target.phone_tv = null;
    target.phone_title_tv = null;
    target.name_tv = null;
    target.idCard_tv = null;
    target.wx_bind_tv = null;
    target.wx_bind_tips_tv = null;
    target.zfb_bind_tv = null;
    target.myInviterTv = null;
    target.myInviter = null;
    target.real_rl = null;
    target.real_tv = null;
    target.real_line = null;
    target.wx_change_tv = null;
    target.wechat_bind_layout = null;
    target.wechat_bind_tv = null;
    target.wechat_bind_iv = null;

    // Each listener is detached before the view reference is dropped. The anonymous handlers
    // capture target, so after this the view tree no longer reaches the activity through them.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
  }
}
