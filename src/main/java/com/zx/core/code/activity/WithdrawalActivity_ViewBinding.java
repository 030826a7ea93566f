/*
 * Binds the views of a withdrawal screen to fields of WithdrawalActivity and attaches click
 * handlers for its actions: opening the record list, changing the zfb account through an input
 * dialog, rebinding wx through a confirm dialog, choosing a payout type, toggling extra payment
 * options and submitting a withdrawal. The constructor must run with the inflated root view before
 * any handler can fire. The handlers read and write state kept on the activity (type, zfbEnabled,
 * wxEnabled, selectedView, wxAvailable, presenter) and the shared App.userInfo. unbind reverses
 * the constructor, clearing the activity's view fields and detaching every listener, and may be
 * called only once.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.MiniLoadingView;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.dialog.InfoDialog;
import com.zx.core.code.v2.activity.ModifyRealNameActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;
import com.zx.core.code.v2.activity.V2BindRealNameActivity;
import com.zx.core.code.v2.activity.WithdrawalRecordActivity;

import app.base.view.BaseView;
import app.util.ActivityNavigator;
import app.util.AppHelper;
import app.util.UiUtils;
import app.api.TaskApi;
import app.main.module.core.api.withdraw.WithdrawCallback;
import app.presenter.impl.WithdrawPresenter;
import app.api.withdraw.WithdrawLoader;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.entity.UserAccount;
import app.main.module.core.listener.WxRebindListener;
import app.main.module.core.listener.ZfbAccountChangeListener;
import app.helper.ViewUtils;
import app.core.common.base.util.WeChatHelper;

import java.math.BigDecimal;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  public WithdrawalActivity target;

  /**
   * Each view that got a click listener is kept in a field like this one so that unbind can detach
   * the listener later.
   */
  public View titleRightView;

  public View zfbAccountChangeView;

  public View wxLayoutView;

  public View zfbLayoutView;

  public View realNameChangeView;

  public View wxAccountChangeView;

  public View backView;

  public View withdrawView;

  public View moreView;

  /**
   * source is the root view to search. Each required lookup throws if the id is absent, and the
   * description string only feeds that error message, so a layout missing any of these views fails
   * here rather than at first use.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131297944, "field 'title_right_tv' and method 'title_right_tv'");
    target.title_right_tv = Utils.castView(view, 2131297944, "field 'title_right_tv'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap opens a single
    // record screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithdrawalActivity activity = target;
        Intent intent = new Intent(activity, WithdrawalRecordActivity.class);
        // The same activity.type value is sent as src with the withdrawal request further down, so
        // the record screen and the request share one source code.
        intent.putExtra("src", activity.type);
        activity.startActivity(intent);
      }
    });
    // The result is discarded. The lookup only makes the layout fail fast if this view is missing.
    Utils.findRequiredView(source, 2131298160, "field 'zfb_account_layout'");
    target.zfb_account_tv = Utils.findRequiredViewAsType(source, 2131298161, "field 'zfb_account_tv'", TextView.class);
    view = Utils.findRequiredView(source, 2131298159, "field 'zfb_account_change' and method 'change'");
    target.zfb_account_change = Utils.castView(view, 2131298159, "field 'zfb_account_change'", TextView.class);
    zfbAccountChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithdrawalActivity activity = target;
        InputDialog dialog = new InputDialog(activity);
        dialog.title.setText("\u66f4\u6362\u652f\u4ed8\u5b9d\u8d26\u53f7");
        dialog.input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Java string concatenation turns a null zfb name into the literal text "null" in the
        // dialog.
        String message = "\u53ea\u80fd\u66f4\u6539\u652f\u4ed8\u5b9d\u8d26\u53f7\uff0c\u4e0d\u80fd\u66f4\u6539\u6536\u6b3e\u4eba\u59d3\u540d\uff0c\u652f\u4ed8\u5b9d\u8d26\u53f7\u5fc5\u987b\u5c5e\u4e8e\u8be5\u59d3\u540d\uff0c\u6bcf\u5e74\u6700\u591a\u66f4\u65393\u6b21\u3002\n\u5df2\u7ed1\u5b9a\u7684\u6536\u6b3e\u4eba\u59d3\u540d\uff1a"
            + App.userInfo.getZfbName();
        dialog.message.setText(message);
        dialog.listener = new ZfbAccountChangeListener(activity, dialog);
        dialog.input.setHint("\u8bf7\u8f93\u5165\u65b0\u7684\u652f\u4ed8\u5b9d\u8d26\u53f7");
        dialog.show();
      }
    });
    Utils.findRequiredView(source, 2131297345, "field 'name_layout'");
    target.name_tv = Utils.findRequiredViewAsType(source, 2131297346, "field 'name_tv'", TextView.class);
    view = Utils.findRequiredView(source, 2131298150, "field 'wx_layout' and method 'onSelectedType'");
    target.wx_layout = view;
    wxLayoutView = view;
    // Both payout layouts route to the same onSelectedType, passing the clicked view. The withdraw
    // handler later reads the tag ("zfb" or "wx") of activity.selectedView to learn the choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedType(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298164, "field 'zfb_layout' and method 'onSelectedType'");
    target.zfb_layout = view;
    zfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedType(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297551, "field 'real_name_change' and method 'real_name_change'");
    target.real_name_change = view;
    realNameChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FragmentActivity activity = target;
        // Request code 101 identifies this screen's result when it comes back through the
        // activity's onActivityResult.
        activity.startActivityForResult(new Intent(activity, ModifyRealNameActivity.class), 101);
      }
    });
    target.wx_portrait_iv = Utils.findRequiredViewAsType(source, 2131298151, "field 'wx_portrait_iv'", ImageView.class);
    target.wx_account_name_tv = Utils.findRequiredViewAsType(source, 2131298144, "field 'wx_account_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, 2131298143, "field 'wx_account_change_tv' and method 'wx_account_change_tv'");
    target.wx_account_change_tv = Utils.castView(view, 2131298143, "field 'wx_account_change_tv'", TextView.class);
    wxAccountChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithdrawalActivity activity = target;
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.titleView.setText("\u63d0\u793a");
        // The dialog text comes from activity.updateWeChatTips, so that field must be set before
        // the view is clicked.
        dialog.setContent(activity.updateWeChatTips);
        dialog.listener = new WxRebindListener(activity, dialog);
        dialog.confirmView.setText("\u7acb\u5373\u6362\u7ed1");
        dialog.show();
      }
    });
    target.wx_info_layout = Utils.findRequiredView(source, 2131298149, "field 'wx_info_layout'");
    target.money_et = Utils.findRequiredViewAsType(source, 2131297271, "field 'money_et'", EditText.class);
    target.fail_tips_tv = Utils.findRequiredViewAsType(source, 2131296829, "field 'fail_tips_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, 2131297213, "field 'loading_view'", MiniLoadingView.class);
    Utils.findRequiredView(source, 2131296618, "field 'content_layout'");
    target.zfb_selector = Utils.findRequiredView(source, 2131298165, "field 'zfb_selector'");
    target.wx_selector = Utils.findRequiredView(source, 2131298152, "field 'wx_selector'");
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131298136, "method 'withdraw_tv'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithdrawalActivity activity = target;
        // The checks run in a fixed order: both payout types disabled shows the info dialog, an
        // empty amount shows a toast, and a missing phone opens the phone binding screen. Only
        // after all three pass is the amount parsed and the request built.
        if (!activity.zfbEnabled && !activity.wxEnabled) {
          InfoDialog infoDialog = activity.infoDialog;
          TextView title_tv = infoDialog.title_tv;
          // The dialog's text views are null-checked, so a dialog whose views are not yet created
          // is shown without updating its texts.
          if (title_tv != null) {
            title_tv.setText("\u63d0\u793a");
          }
          TextView content_tv = infoDialog.content_tv;
          if (content_tv != null) {
            content_tv.setText("\u652f\u4ed8\u5b9d/\u5fae\u4fe1\u7684\u63d0\u73b0\u529f\u80fd\u6b63\u5728\u5347\u7ea7\u4f18\u5316\u4e2d\uff0c\u9884\u8ba124\u5c0f\u65f6\u5185\u6062\u590d\uff0c\u5177\u4f53\u6062\u590d\u65f6\u95f4\u8bf7\u4ee5\u5e73\u53f0\u516c\u544a\u4e3a\u51c6\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\uff0c\u611f\u8c22\u60a8\u7684\u652f\u6301\u3002");
          }
          infoDialog.show();
        } else if (ViewUtils.isEditEmpty(activity.money_et)) {
          UiUtils.showToast("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u3002");
        } else if (TextUtils.isEmpty(App.userInfo.getPhone())) {
          UiUtils.showWarning("\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7\u54e6\uff01");
          ActivityNavigator.start(activity, BindPhoneActivity.class);
        } else {
          try {
            // BigDecimal rejects text such as "12.3.4" with NumberFormatException, which the catch
            // below turns into a toast. "1e2" is accepted and parses to 100.
            BigDecimal amount = new BigDecimal(activity.money_et.getText().toString());
            // A null tag makes the equals call below throw. The catch block handles that too.
            String tag = (String) activity.selectedView.getTag();
            // Pay type code sent with the withdrawal request
            Integer payType = null;
            // Leaving zfb selected while it is disabled returns without any message. An account
            // that is null or "" sends the user to bind one instead.
            if (tag.equals("zfb")) {
              if (!activity.zfbEnabled) {
                return;
              }
              if (App.userInfo.getZfbAccount() == null || App.userInfo.getZfbAccount().equals("")) {
                ActivityNavigator.start(activity, V2BindAliPayActivity.class);
                return;
              }
              // The code sent for the zfb tag is 11. For the wx tag it is 10.
              payType = 11;
            } else if (tag.equals("wx")) {
              if (!activity.wxEnabled) {
                return;
              }
              // wx needs both a bound open id and a non-empty zfb name. The second check reuses
              // getZfbName as the real-name test and opens V2BindRealNameActivity when it is
              // empty.
              if (TextUtils.isEmpty(App.userInfo.getWxOpenId())) {
                WeChatHelper.bindWeChat();
                return;
              }
              if (TextUtils.isEmpty(App.userInfo.getZfbName())) {
                ActivityNavigator.start(activity, V2BindRealNameActivity.class);
                return;
              }
              payType = 10;
            }
            Integer src = activity.type;
            // The cast assumes the activity's presenter is a WithdrawPresenter. Any other type
            // throws ClassCastException, which is caught below.
            WithdrawPresenter presenter = (WithdrawPresenter) activity.presenter;
            BaseView baseView = presenter.view;
            // The loading indicator is shown before the request starts, and the cast assumes the
            // presenter's view is a WithdrawLoader.
            if (baseView != null) {
              ((WithdrawLoader) baseView).showLoading();
            }
            UserAccount user = App.userInfo;
            if (user != null) {
              String appId = user.getAppId();
              String resolvedAppId = TextUtils.isEmpty(appId) ? "YOUR_WECHAT_APP_ID" : appId;
              // The request carries the app id, the source, the pay type and the parsed amount.
              // Its result is handed to a WithdrawCallback built on the same presenter.
              AppHelper.subscribeOnMain(((TaskApi) presenter.model).withdrawalNew(resolvedAppId, src, payType, amount),
                  new WithdrawCallback(presenter));
            }
          } catch (Exception e) {
            // Every failure in the parsing and request block ends here with a single generic
            // toast. No detail is shown to the user.
            UiUtils.showToast("\u51fa\u73b0\u4e86\u5f02\u5e38~~");
          }
        }
      }
    });
    view = Utils.findRequiredView(source, 2131297285, "method 'more_tv'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        WithdrawalActivity activity = target;
        // castParam throws if the clicked view is not a TextView.
        TextView moreTv = Utils.castParam(v, "doClick", 0, "more_tv", 0, TextView.class);
        // XOR with true flips the flag, so each click alternates between the expanded and
        // collapsed states.
        activity.wxAvailable ^= true;
        // Tab visibility is refreshed from the new flag before the label and arrow are swapped to
        // match it.
        activity.updateTabVisibility();
        if (activity.wxAvailable) {
          moreTv.setText("\u6536\u8d77");
          Drawable drawable = activity.getDrawable(2131558406);
          // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
          // its minimum size first.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          moreTv.setCompoundDrawables(null, null, drawable, null);
        } else {
          moreTv.setText("\u66f4\u591a\u652f\u4ed8\u65b9\u5f0f");
          Drawable drawable = activity.getDrawable(2131558405);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          moreTv.setCompoundDrawables(null, null, drawable, null);
        }
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_tv = null;
    target.zfb_account_tv = null;
    target.zfb_account_change = null;
    target.name_tv = null;
    target.wx_layout = null;
    target.zfb_layout = null;
    target.real_name_change = null;
    target.wx_portrait_iv = null;
    target.wx_account_name_tv = null;
    target.wx_account_change_tv = null;
    target.wx_info_layout = null;
    target.money_et = null;
    target.fail_tips_tv = null;
    target.tips_tv = null;
    target.loading_view = null;
    target.zfb_selector = null;
    target.wx_selector = null;

    // The stored views are used here without null checks. This relies on the constructor having
    // set all nine of them.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    zfbAccountChangeView.setOnClickListener(null);
    zfbAccountChangeView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    zfbLayoutView.setOnClickListener(null);
    zfbLayoutView = null;
    realNameChangeView.setOnClickListener(null);
    realNameChangeView = null;
    wxAccountChangeView.setOnClickListener(null);
    wxAccountChangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
