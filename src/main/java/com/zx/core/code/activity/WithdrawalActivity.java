/*
 * Drives a withdrawal screen for one of three balances, picked by the "type" intent extra, with a
 * zfb tab and a wx tab. fillUserInfo rebuilds every label from App.userInfo; it runs on each tab
 * switch and whenever a USER_UPDATE_OK event arrives. Requests go through the WithdrawPresenter's
 * model via AppHelper.subscribeOnMain, each with an observer built from the presenter. The
 * WithdrawLoader callbacks below update the tabs and labels and dismiss the loading dialog. A
 * WeChat SendAuth result posted on the EventBus starts either a bind or an update of the WeChat
 * account, and each successful change posts REQUEST_USER_UPDATE.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.MiniLoadingView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;

import app.activity.callback.DismissListener;
import app.activity.callback.GoTaskListener;
import app.activity.callback.RebindListener;
import app.api.TaskApi;
import app.api.withdraw.WeChatBindObserver;
import app.api.withdraw.WeChatUpdateObserver;
import app.api.withdraw.WithdrawAccountObserver;
import app.api.withdraw.WithdrawConfigObserver;
import app.api.withdraw.WithdrawLoader;
import app.presenter.impl.WithdrawPresenter;
import app.entity.WithdrawalResult;
import app.feedback.dialog.MessageDialog;
import app.mvp.presenter.ConfigPresenter;
import app.mvp.view.ConfigCallback;
import app.helper.EventMessage;
import app.helper.ViewUtils;

import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.util.AppHelper;
import lib.widget.dialog.LoadingDialog;
import app.util.StrUtils;
import common.util.CommonUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalActivity extends BaseActivity
    implements WithdrawLoader {
  public static final int defaultType = 0;
  /**
   * The tab currently marked as selected. onSelectedType clears it before marking the new tab, and
   * initView first sets it to the view tagged "zfb".
   */
  public View selectedView;
  /**
   * Created in initView. showLoading shows it and the success and error callbacks cancel it, so
   * those callbacks depend on initView having run.
   */
  public LoadingDialog loadingDialog;
  @BindView(R.id.zfb_account_change)
  public TextView zfb_account_change;
  @BindView(R.id.wx_account_change_tv)
  public TextView wx_account_change_tv;
  @BindView(R.id.tips_tv)
  public TextView tips_tv;
  @BindView(R.id.zfb_layout)
  public View zfb_layout;
  @BindView(R.id.zfb_selector)
  public View zfb_selector;
  @BindView(R.id.wx_layout)
  public View wx_layout;
  @BindView(R.id.wx_selector)
  public View wx_selector;
  @BindView(R.id.title_tv)
  public TextView title_tv;
  @BindView(R.id.name_tv)
  public TextView name_tv;
  @BindView(R.id.zfb_account_tv)
  public TextView zfb_account_tv;
  @BindView(R.id.et_fragment_with_drawal_money)
  public EditText money_et;
  @BindView(R.id.title_right_tv)
  public TextView title_right_tv;
  @BindView(R.id.fail_tips)
  public TextView fail_tips_tv;
  @BindView(R.id.loading_view)
  public MiniLoadingView loading_view;
  @BindView(R.id.wx_info_layout)
  public View wx_info_layout;
  @BindView(R.id.wx_portrait_iv)
  public ImageView wx_portrait_iv;
  @BindView(R.id.wx_account_name_tv)
  public TextView wx_account_name_tv;
  @BindView(R.id.real_name_change)
  public View real_name_change;
  /**
   * Which balance is being withdrawn (1, 2 or 3). It picks the title, the tips and the balance in
   * fillUserInfo, and it is the argument of the config request in onInitData.
   */
  public int type;
  /**
   * Set together with wxEnabled in onTypeStatus; updateTabVisibility hides a tab when its flag is
   * false.
   */
  public boolean zfbEnabled = true;
  public boolean wxEnabled = true;
  /**
   * The wx tab is shown only when both this and wxEnabled are true.
   */
  public boolean wxAvailable = false;
  /**
   * Set to true by onUserUpdateInfo when the server returns permitUpdateWeChat. It decides whether
   * a WeChat auth code goes to updateWeChat or to bindingWxNew, and nothing in this class sets it
   * back to false.
   */
  public boolean wxUpdatePermitted = false;
  /**
   * Filled from the UserInfoConfig response in onInitData.
   */
  public String updateWeChatTips;

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMsg(EventMessage msg) {
    // Only a SendAuth response with ERR_OK goes on; a null response or any other error code is
    // ignored and no loading is shown.
    if ("USER_WX_RESULT".equals(msg.type)) {
      final SendAuth.Resp resp = (SendAuth.Resp) msg.data;
      if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
        // Loading is shown through the presenter's view, so nothing is shown if the presenter no
        // longer holds a view.
        WithdrawPresenter withdrawPresenter = (WithdrawPresenter) presenter;
        BaseView view = withdrawPresenter.view;
        if (view != null) {
          ((WithdrawLoader) view).showLoading();
        }
        // Both requests send the auth code together with the app id. One replaces the current
        // WeChat binding; the other creates a new one.
        if (wxUpdatePermitted) {
          HashMap map = StrUtils.newMap("appId", "YOUR_WECHAT_APP_ID", "code", resp.code);
          AppHelper.subscribeOnMain(((TaskApi) withdrawPresenter.model).updateWeChat(map),
              new WeChatUpdateObserver(withdrawPresenter));
        } else {
          AppHelper.subscribeOnMain(((TaskApi) withdrawPresenter.model).bindingWxNew("YOUR_WECHAT_APP_ID", resp.code),
              new WeChatBindObserver(withdrawPresenter));
        }
      }
    } else if ("USER_UPDATE_OK".equals(msg.type)) {
      fillUserInfo();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_with_drawal;
  }

  @Override
  public boolean requiresLogin() {
    return true;
  }

  @Override
  public BasePresenter createPresenter() {
    return new WithdrawPresenter(this);
  }

  @Override
  public void initView() {
    // A missing extra means type 1. fillUserInfo handles only 1, 2 and 3; any other value leaves the
    // title and tips unchanged and shows a balance of "0.00".
    type = getIntent().getIntExtra("type", 1);
    loadingDialog = ViewUtils.createLoadingDialog(this);
    // type must already be set here, because onSelectedType ends by calling fillUserInfo, which
    // switches on it.
    selectedView = rootView.findViewWithTag("zfb");
    onSelectedType(selectedView);
  }

  @Override
  public void fillUserInfo() {
    String withDrawalMoney = "0.00";
    switch (type) {
      case 1:
        title_tv.setText("任务金额");
        tips_tv.setText("提现提醒：\n1、任务金额提现免手续费。\n" +
                        "2、单次提现金额限3000元以内。\n" +
                        "3、24小时内到账，每天可提现一次。\n" +
                        "4、若提现失败，金额会在24小时内退回至账户。");
        withDrawalMoney = App.userInfo.getEarnMoney();
        title_right_tv.setVisibility(View.VISIBLE);
        break;
      case 2:
        title_tv.setText("悬赏余额");
        tips_tv.setText("提现提醒：\n" +
                        "1、赏金提现手续费收取3%。\n" +
                        "2、24小时内到账，每天可提现一次。\n" +
                        "3、若提现失败，金额会在24小时内退回至账户。");
        withDrawalMoney = App.userInfo.getPayMoney();
        title_right_tv.setVisibility(View.VISIBLE);
        break;
      case 3:
        title_tv.setText("保证金");
        withDrawalMoney = App.userInfo.getCreditMoney();
        tips_tv.setText("");
        title_right_tv.setVisibility(View.VISIBLE);
        break;
    }
    if (TextUtils.isEmpty(App.userInfo.getZfbName())) {
      name_tv.setText("收款人姓名:" + "未实名");
    } else {
      name_tv.setText(
          StrUtils.newBuilder("收款人姓名:").append(App.userInfo.getZfbName()).toString());
    }
    String zfbAccount = App.userInfo.getZfbAccount();
    // The change link is shown only while a zfb account is bound.
    if (TextUtils.isEmpty(zfbAccount)) {
      zfb_account_tv.setText("支付宝账号:" + "未绑定");
      zfb_account_change.setVisibility(View.GONE);
    } else {
      zfb_account_tv.setText("支付宝账号:" + zfbAccount);
      zfb_account_change.setVisibility(View.VISIBLE);
    }
    /*微信。 */
    String wxOpenId = App.userInfo.getWxOpenId();
    String nickName = App.userInfo.getWeChatNickName();
    String portrait = App.userInfo.getWeChatAvatar();
    // The WeChat block appears only when an open id exists. An empty nickname clears the text so
    // that an earlier name does not stay on screen, and the default avatar is shown while the
    // portrait loads.
    if (TextUtils.isEmpty(wxOpenId)) {
      wx_info_layout.setVisibility(View.GONE);
    } else {
      wx_info_layout.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(nickName)) {
        wx_account_name_tv.setText(nickName);
      } else {
        wx_account_name_tv.setText("");
      }
      Glide.with(this)
          .load(portrait)
          .placeholder(R.mipmap.ic_avter_default)
          .into(wx_portrait_iv);
    }
    money_et.setHint("请输入提现金额，1元起提（余额：" + withDrawalMoney + "元）");
  }

  @Override
  public void initListener() {}

  @Override
  public void onZfbUpdateSuccess() {
    StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    loadingDialog.cancel();
    AppHelper.showBottomSuccessToast("支付宝账号更改成功！");
  }

  @Override
  public void onLoadError(int type, String errorMsg) {
    loadingDialog.cancel();
    loading_view.setVisibility(View.GONE);
    AppHelper.showBottomLightToast(errorMsg);
  }

  @OnClick({R.id.wx_layout, R.id.zfb_layout})
  public void onSelectedType(View view) {
    if (selectedView != null) {
      selectedView.setSelected(false);
    }
    selectedView = view;
    view.setSelected(true);
    // Any view other than zfb_layout, including the one tagged "wx", selects the wx indicator.
    if (selectedView == zfb_layout) {
      zfb_selector.setSelected(true);
      wx_selector.setSelected(false);
    } else {
      zfb_selector.setSelected(false);
      wx_selector.setSelected(true);
    }
    fillUserInfo();
  }

  @Override
  public void onSuccess(Object obj) {
    WithdrawalResult result = (WithdrawalResult) obj;
    onSuccess();
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  @Override
  public void onTypeStatus(boolean zfbEnabled, boolean wxEnabled) {
    loading_view.setVisibility(View.GONE);
    this.zfbEnabled = zfbEnabled;
    this.wxEnabled = wxEnabled;
    updateTabVisibility();
  }

  @Override
  public void onUserUpdateInfo(JSONObject info) {
    if (info != null) {
      if (info.getBooleanValue("permitUpdateAuthReal")) {
        real_name_change.setVisibility(View.VISIBLE);
      } else {
        real_name_change.setVisibility(View.GONE);
      }
      String zfbName = info.getString("updateTips");
      if (TextUtils.isEmpty(zfbName)) {
        fail_tips_tv.setVisibility(View.GONE);
      } else {
        fail_tips_tv.setVisibility(View.VISIBLE);
        fail_tips_tv.setText(zfbName);
      }

      if (info.getBooleanValue("permitUpdateWeChat")) {
        wxUpdatePermitted = true;
        wx_account_change_tv.setVisibility(View.VISIBLE);
      } else {
        wx_account_change_tv.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onUpdateComplete() {
    loadingDialog.cancel();
    StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
  }

  @Override
  public void onWeChatBindStatus(JSONObject info) {
    if (info != null) {
      switch (info.getString("userBindingWeChatStatus")) {
        case "SUCCESS": {
          requestUserUpdate();
          AppHelper.showCenterDarkToast("绑定成功！");
          break;
        }

        case "ALREADY_BINDING": {
          // ALREADY_BINDING branches on the next step the server asks for.
          switch (info.getString("userBindingWeChatTodo")) {
            case "CONTINUE_BINDING": {
              showWeChatBoundDialog();
              break;
            }

            // Example: with maxFetchNum 5 and fetchBalanceNum 2, the text reads
            // "【您有5次报名任务的机会（目前还剩2次），需要5次内…", and "（目前还剩2次）" is marked in red.
            case "DO_TASK": {
              // Grey out the lead sentence, then highlight the remaining count and the amount in red.
              CharSequence txt = CommonUtils.highlight(
                  CommonUtils.highlight(
                      StrUtils.newBuilder("此微信已被其他账号绑定【您有").append(info.getIntValue("maxFetchNum"))
                          .append("次报名任务的机会（目前还剩")
                          .append(info.getIntValue("fetchBalanceNum"))
                          .append("次），需要")
                          .append(info.getIntValue("maxFetchNum"))
                          .append("次内报名任务完成悬赏金额共计大于1元，才可解绑老账号微信，此账号进行重新绑定】")
                          .toString(),
                      Color.parseColor("#8A8A8A"), "此微信已被其他账号绑定"),
                  Color.parseColor("#FF416A"),
                  StrUtils.newBuilder("（目前还剩").append(info.getIntValue("fetchBalanceNum")).append("次）").toString(),
                  "大于1元");
              MessageDialog msgDialog = new MessageDialog(this);
              msgDialog.setContentTextSize(16.0F);
              msgDialog.setTitle("该微信已被绑定");
              msgDialog.setContent(txt);
              msgDialog.setCancelText("");
              msgDialog.setSubmitText("去做任务赚钱");
              msgDialog.setOnClickListener(new GoTaskListener(this));
              msgDialog.show();
              break;
            }

            // Shows the tips text from the server, with DismissListener.INSTANCE as the click
            // handler.
            case "PROHIBIT": {
              String tips = info.getString("tips");
              MessageDialog msgDialog = new MessageDialog(this);
              msgDialog.setContentTextSize(15.0F);
              msgDialog.setTitle("该微信已被绑定");
              msgDialog.setContent(tips);
              msgDialog.setCancelText("");
              msgDialog.setSubmitText("");
              msgDialog.setOnClickListener(DismissListener.INSTANCE);
              msgDialog.show();
              break;
            }
          }
          break;
        }
      }
    }
    loadingDialog.cancel();
  }

  @Override
  public void onWithdrawError(int type, int subCode, String errorMsg) {
    loadingDialog.cancel();
    loading_view.setVisibility(View.GONE);
    if (type == -2) {
      AppHelper.showCenterErrorToast("提现失败:" + errorMsg);
      if (subCode == 729) {
        ViewUtils.startLogin();
      }
    } else if (type == -3) {
      AppHelper.showCenterErrorToast("更改失败:" + errorMsg);
    } else {
      AppHelper.showBottomLightToast(errorMsg);
    }
  }

  /**
   * Clears the entered amount and posts REQUEST_USER_UPDATE so that the balance shown in the hint
   * can be refreshed.
   */
  public void onSuccess() {
    loadingDialog.cancel();
    money_et.setText("");
    AppHelper.showCenterSuccessToast("提现成功,请注意在相应账户查收哦~");
    StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
  }

  @Override
  public void onInitData() {
    WithdrawPresenter withdrawPresenter = (WithdrawPresenter) presenter;
    if (withdrawPresenter.model != null) {
      AppHelper.subscribeOnMain(((TaskApi) withdrawPresenter.model).getSpecifyConfig(type),
          new WithdrawConfigObserver(withdrawPresenter));
    }
    if (withdrawPresenter.model != null) {
      AppHelper.subscribeOnMain(((TaskApi) withdrawPresenter.model).getUpdateWithdrawalAccount(),
          new WithdrawAccountObserver(withdrawPresenter));
    }
    new ConfigPresenter(new ConfigCallback() {
      @Override
      public void onError(int type, String errorMsg) {}

      @Override
      public void onArrayLoaded(JSONArray result) {}

      @Override
      public void onConfigLoaded(JSONObject result) {
        updateWeChatTips = result.getString("updateWeChatTips");
      }
    }).loadConfig("UserInfoConfig");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Used for CONTINUE_BINDING. It greys the lead sentence and offers to rebind through
   * RebindListener.
   */
  public final void showWeChatBoundDialog() {
    CharSequence txt = "此微信已被其他账号绑定【解绑老账号微信，此账号进行重新绑定】";
    txt = CommonUtils.highlight(txt, Color.parseColor("#8A8A8A"), new String[] {
        "此微信已被其他账号绑定"
    });
    MessageDialog msgDialog = new MessageDialog(this);
    msgDialog.setContentTextSize(16.0F);
    msgDialog.setTitle("该微信已被绑定");
    msgDialog.setContent(txt);
    msgDialog.setCancelText("");
    msgDialog.setSubmitText("继续绑定此微信");
    msgDialog.setOnClickListener(new RebindListener(this));
    msgDialog.show();
  }

  /**
   * When zfb is disabled, the selection moves to the view tagged "wx" so that the hidden zfb tab
   * is not left selected. This also refreshes the labels through onSelectedType.
   */
  public final void updateTabVisibility() {
    zfb_layout.setVisibility(zfbEnabled ? View.VISIBLE : View.GONE);
    wx_layout.setVisibility(wxEnabled && wxAvailable ? View.VISIBLE : View.GONE);
    if (!zfbEnabled) {
      selectedView = rootView.findViewWithTag("wx");
      onSelectedType(selectedView);
    }
  }
}
