/*
 * Binds RechargeActivity's views and wires its clicks. The two channel rows call onSelectedType,
 * back finishes the activity, history opens RechargeHistoryActivity, "more" toggles the wx row,
 * and the recharge button runs the submit checks. unbind clears the bound fields and every
 * listener set here, and a second call throws.
 */
package com.zx.core.code.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.dialog.InfoDialog;

import app.api.recharge.RechargePresenter;
import app.activity.callback.RechargeRealNameDialogListener;
import app.entity.UserAccount;
import app.feedback.dialog.MessageDialog;
import app.util.ActivityNavigator;
import app.util.AppHelper;

import java.math.BigDecimal;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public RechargeActivity activity;

  public View zfbLayoutView;

  public View wxLayoutView;

  public View backView;

  public View rechargeButton;

  public View historyButton;

  public View moreButton;

  /**
   * Each findRequiredView throws if the id is absent from source, so the layout must contain every
   * view looked up here.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    activity = target;
    View view;
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // The row views are also kept in fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.zfb_layout, "field 'zfb_layout' and method 'onSelectedType'");
    target.zfb_layout = Utils.castView(view, R.id.zfb_layout, "field 'zfb_layout'", LinearLayout.class);
    zfbLayoutView = view;
    // DebouncingOnClickListener ignores a second click posted in the same frame as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wx_layout' and method 'onSelectedType'");
    target.wx_layout = Utils.castView(view, R.id.wx_layout, "field 'wx_layout'", LinearLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedType(p0);
      }
    });
    target.zfb_selector = Utils.findRequiredView(source, R.id.zfb_selector, "field 'zfb_selector'");
    target.wx_selector = Utils.findRequiredView(source, R.id.wx_selector, "field 'wx_selector'");
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'recharge_tv'");
    rechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The checks run in order: no channel enabled shows the info dialog; an empty amount shows
        // a toast; a real-name requirement shows the dialog; otherwise the recharge is submitted.
        // The first failing check ends the click.
        if (!target.zfbEnabled && !target.wxEnabled) {
          InfoDialog infoDialog = target.infoDialog;
          TextView titleTv = infoDialog.title_tv;
          if (titleTv != null) {
            titleTv.setText("提示");
          }
          TextView contentTv = infoDialog.content_tv;
          if (contentTv != null) {
            contentTv.setText("支付宝/微信的充值功能正在升级优化中，预计24小时内恢复，具体恢复时间请以平台公告为准，请耐心等待，感谢您的支持。");
          }
          infoDialog.show();
        } else if (AppHelper.isEmptyText(target.money_et)) {
          AppHelper.showBottomDarkToast("请输入充值金额。");
        } else {
          JSONObject realAuthInfo = target.realAuthInfo;
          if (realAuthInfo != null) {
            // The user's level is tested as a substring of needRealAuthVipLevels, so with "2,3" a
            // user at level 2 or 3 with no identity number gets the real-name dialog, and the
            // click returns without submitting.
            String needRealAuthVipLevels = realAuthInfo.getString("needRealAuthVipLevels");
            UserAccount userAccount = App.userInfo;
            if (TextUtils.isEmpty(userAccount.getIdentityNum()) && needRealAuthVipLevels != null && needRealAuthVipLevels.contains(userAccount.getVipLevel() + "")) {
              MessageDialog alertDialog = target.alertDialog;
              alertDialog.setTitleText("绑定实名");
              alertDialog.setCancelText("取消");
              alertDialog.setSubmitText("去实名");
              alertDialog.setContent("您当前并未实名，请先去实名后再进行充值操作。");
              target.alertDialog.setOnClickListener(new RechargeRealNameDialogListener(target));
              target.alertDialog.show();
              return;
            }
          }

          try {
            // The tag picks pay channel 1 for "zfb" and 2 for "wx", and a disabled channel does
            // nothing. Amount text that BigDecimal rejects, such as "12a", or a null tag ends in
            // the generic error toast.
            String tag = (String) (target.selectedPayView).getTag();
            if (tag.equals("zfb")) {
              if (target.zfbEnabled) {
                ((RechargePresenter) target.presenter).submitRecharge(1, new BigDecimal(target.money_et.getText().toString()), target.targetType);
              }
            } else if (tag.equals("wx")) {
              if (target.wxEnabled) {
                ((RechargePresenter) target.presenter).submitRecharge(2, new BigDecimal(target.money_et.getText().toString()), target.targetType);
              }
            }
          } catch (Exception e) {
            AppHelper.showBottomDarkToast("出现了异常~~");
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "method 'history_tv'");
    historyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ActivityNavigator.start(target, RechargeHistoryActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'more_tv'");
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and throws if more_tv is not one.
        TextView moreTv = Utils.castParam(p0, "doClick", 0, "more_tv", 0, TextView.class);
        // Flipping the flag and rerunning updateChannelViews shows or hides the wx row; the label
        // and trailing arrow then follow the new state.
        target.moreExpanded = !target.moreExpanded;
        target.updateChannelViews();
        if (target.moreExpanded) {
          moreTv.setText("收起");
          Drawable arrow = target.getDrawable(2131558406);
          // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
          // WithIntrinsicBounds variant, so the bounds are set to the drawable's minimum size
          // first.
          arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
          moreTv.setCompoundDrawables(null, null, arrow, null);
        } else {
          moreTv.setText("更多支付方式");
          Drawable arrow = target.getDrawable(2131558405);
          arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
          moreTv.setCompoundDrawables(null, null, arrow, null);
        }
      }
    });
  }

  @Override
  public void unbind() {
    // The activity reference is cleared before anything else, so a repeated call fails at the
    // check above rather than on already-nulled listener fields.
    RechargeActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.money_et = null;
    target.title_tv = null;
    target.tips_tv = null;
    target.zfb_layout = null;
    target.wx_layout = null;
    target.zfb_selector = null;
    target.wx_selector = null;

    zfbLayoutView.setOnClickListener(null);
    zfbLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
    historyButton.setOnClickListener(null);
    historyButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
