/*
 * Shows the signed-in user's profile and lets them verify their real name, change the avatar and
 * nickname, and bind or change WeChat. refreshUserInfo draws every field from the cached
 * App.userInfo and, unless renderOnly is set, also starts a server refresh that is handed to
 * UserInfoCallback. The presenter's results come back through the SettingInfoView methods, such as
 * onUserInfoUpdated, onWeChatBindStatus and updatePermissions. EventBus messages deliver the
 * WeChat authorization result and requests to re-render. The shared loadingDialog5 is created in
 * showUploadingDialog and is shown or cancelled by most of the other handlers.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jojo.android.zxlib.view.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.feedback.dialog.MessageDialog;
import app.mvp.presenter.ConfigPresenter;
import app.mvp.view.ConfigCallback;
import app.activity.callback.NoOpSettingDialogListener;
import app.activity.callback.WxBindDialogListener;
import app.activity.callback.MainSwitchDialogListener;
import app.entity.UserAccount;
import app.oaid.OssManager;
import app.api.AvatarUploadCallback;
import app.api.TaskApi;
import app.core.module.main.api.setting.ChangeNicknameCallback;
import app.core.module.main.api.setting.RealNameCallback;
import app.core.module.main.api.setting.SettingInfoPresenter;
import app.core.module.main.api.setting.SettingInfoView;
import app.core.module.main.api.setting.UserInfoCallback;
import app.core.module.main.api.setting.WeChatBindCallback;
import app.core.module.main.api.setting.WeChatChangeCallback;
import app.helper.EventMessage;
import app.helper.VerifyCancelListener;
import app.helper.VerifyConfirmListener;
import app.helper.ViewUtils;

import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.callback.ResultCallback;
import app.util.AppHelper;
import app.util.DateUtils;
import lib.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息界面
 */
public class SettingInfoActivity extends BaseActivity implements SettingInfoView {

    public static final int DEFAULT_REQUEST_CODE = 0;
    @BindView(R.id.head_iv)
    public CircleImageView head_iv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.idCard_tv)
    public TextView idCard_tv;
    @BindView(R.id.nickname_tv)
    public TextView nickname_tv;
    @BindView(R.id.id_tv)
    public TextView id_tv;
    @BindView(R.id.time_tv)
    public TextView time_tv;
    @BindView(R.id.wx_bind_tv)
    public TextView wx_bind_tv;
    @BindView(R.id.wx_bind_tips_tv)
    public TextView wx_bind_tips_tv;
    @BindView(R.id.wx_change_tv)
    public TextView wx_change_tv;

    @BindView(R.id.real_line)
    public View real_line;
    @BindView(R.id.real_rl)
    public RelativeLayout real_rl;
    @BindView(R.id.real_tv)
    public TextView real_tv;

    @BindView(R.id.wechat_bind_layout)
    public LinearLayout wechat_bind_layout;
    @BindView(R.id.wechat_bind_iv)
    public ImageView wechat_bind_iv;
    @BindView(R.id.wechat_bind_tv)
    public TextView wechat_bind_tv;

    @BindView(R.id.zfb_bind_tv)
    public TextView zfb_bind_tv;
    /**
     * Set by updatePermissions from permitUpdateWeChat. onMsg reads it to choose the change-WeChat
     * call over the first-time bind call. It starts false, so the bind call is used until a
     * permission response allows changes.
     */
    public boolean weChatUpdatePermitted;

    @BindView(R.id.myInviter)
    public RelativeLayout myInviter;

    @BindView(R.id.myInviterTv)
    public TextView myInviterTv;
    @BindView(R.id.phone_title_tv)
    public TextView phone_title_tv;

    /**
     * The single loading dialog that the avatar upload, real-name, nickname and WeChat flows
     * share. showUploadingDialog assigns it, and the other handlers call show, setMessage or
     * cancel on that same instance.
     */
    public LoadingDialog loadingDialog5;

    /**
     * Starts empty and is filled from the updateWeChatTips key once the UserInfoConfig config
     * loads.
     */
    public String updateWeChatTips = "";
    public ConfigPresenter configPresenter;
    /**
     * True only while onUserInfoUpdated calls refreshUserInfo, so that re-rendering fresh data
     * does not start another request for that same data.
     */
    private boolean renderOnly;

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_hor_activity_setting_info;
    }


    /**
     * Tapping the name or ID card row opens the verification dialog only while the cached account
     * has no identity number. If the account already has one, the tap does nothing.
     */
    @OnClick({R.id.name_tv, R.id.idCard_tv})
    public void verified() {
        if (TextUtils.isEmpty(App.userInfo.getIdentityNum())){
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // The confirm listener hands back a map with the keys name and idCard, which
                    // are the values from the two edit fields. The loading dialog is shown before
                    // the update request is sent.
                    Map<String,String> resultData = (Map<String, String>) result;
                    loadingDialog5.show();
                    SettingInfoPresenter presenter =(SettingInfoPresenter)SettingInfoActivity.this.presenter;
                    String name = resultData.get("name");
                    String idCard = resultData.get("idCard");
                    if (!presenter.isDetached())
                        AppHelper.subscribeOnMain(((TaskApi) presenter.model).updateIdentityInfo(App.userInfo.getId(),name,idCard), new RealNameCallback(presenter));
                }
            };
            // The view is inflated with no parent so that ViewUtils.createDialog can host it. The
            // confirm listener gets the dialog so it can close it after passing the input on.
            View contentView = LayoutInflater.from(this).inflate(R.layout.lib_hor_dialog_verify_name, null, false);
            EditText passwordEdt = contentView.findViewById(R.id.nameEdt);
            EditText idCardEdt = contentView.findViewById(R.id.idCardEdt);
            View confirmPwdBtn = contentView.findViewById(R.id.confirmPwdBtn);
            View cancelPwdBtn = contentView.findViewById(R.id.cancelPwdBtn);
            Dialog dialog = ViewUtils.createDialog(this, contentView);
            confirmPwdBtn.setOnClickListener(new VerifyConfirmListener(passwordEdt, idCardEdt,callback, dialog));
            cancelPwdBtn.setOnClickListener(new VerifyCancelListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onInitData() {
        // Only onConfigLoaded acts on the result: it copies one string from the config object.
        // Errors and array results are ignored.
        configPresenter = new ConfigPresenter(new ConfigCallback() {
            @Override
            public void onConfigLoaded(JSONObject datas) {
                updateWeChatTips = datas.getString("updateWeChatTips");
            }
            @Override
            public void onError(int code, String msg) {
            }
            @Override
            public void onArrayLoaded(JSONArray datas) {
            }
        });
        configPresenter.loadConfig("UserInfoConfig");
    }


    // 获取用户信息
    public final void refreshUserInfo() {
        // This cast, like every other presenter cast in this class, holds because createPresenter
        // always builds a SettingInfoPresenter.
        SettingInfoPresenter presenter =(SettingInfoPresenter)this.presenter;
        // The server refresh is asynchronous. The fields below render the cached App.userInfo
        // right away, and onUserInfoUpdated saves the new account and calls this method again
        // without a new request.
        if (!renderOnly && presenter.model != null)
            AppHelper.subscribeOnMain(((TaskApi) presenter.model).getUserInfoDetail(), new UserInfoCallback(presenter));
        // If no account is cached, nothing is rendered and the views keep their previous contents.
        UserAccount userAccount = App.userInfo;
        if (null != userAccount) {
            Glide.with(this).load(userAccount.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.lib_drawable_default_iamge)).into(head_iv);
            nickname_tv.setText(userAccount.getNickName());
            id_tv.setText(userAccount.getId());
            // The creation time is shown in minute precision, for example 2020-01-02 13:45.
            time_tv.setText(DateUtils.format(userAccount.getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));

            if (TextUtils.isEmpty(userAccount.getPhone())) {
                phone_tv.setText("未绑定");
                phone_title_tv.setText("手机号");
            } else {
                String phone = "";
                // Only an 11-character number is masked: digits 4 to 7 are replaced. For example,
                // 13812345678 becomes 138****5678. A stored number of any other length renders as
                // an empty string, while the title still switches to the change-phone label.
                if (userAccount.getPhone().length() == 11) {
                    String phoneHeader = userAccount.getPhone().substring(0, 3);
                    String phoneTail = userAccount.getPhone().substring(7, 11);
                    phone = phoneHeader + "****" + phoneTail;
                }
                phone_tv.setText(phone);
                phone_title_tv.setText("修改手机号");
            }

            if (TextUtils.isEmpty(userAccount.getRealName())) {
                name_tv.setText("未实名");
            } else {
                // Only the last character of the real name is hidden. For example, Alice becomes
                // Alic*.
                String realNamePre = userAccount.getRealName().substring(0, userAccount.getRealName().length() - 1);
                name_tv.setText(realNamePre + "*");
            }

            if (TextUtils.isEmpty(userAccount.getIdentityNum())) {
                idCard_tv.setText("未实名");
            } else {
                // The last four characters of the ID number are replaced. An 18-character number
                // keeps its first 14 characters plus ****.
                String idCardPre = userAccount.getIdentityNum().substring(0, userAccount.getIdentityNum().length() - 4);
                idCard_tv.setText(idCardPre + "****");
            }

            // The WeChat row has three states. With no openId, it shows the unbound text and the
            // tip. With an openId but a missing nickname or avatar, it shows the bound text only.
            // With both present, it shows the layout with the WeChat avatar and nickname.
            if (TextUtils.isEmpty(userAccount.getWxOpenId())) {
                wx_bind_tv.setText("未绑定");
                wx_bind_tv.setVisibility(View.VISIBLE);
                wx_bind_tips_tv.setVisibility(View.VISIBLE);
                wechat_bind_layout.setVisibility(View.GONE);
            } else {
                // Both views are hidden first, and only the branch that needs the plain text view
                // makes it visible again.
                wx_bind_tips_tv.setVisibility(View.GONE);
                wx_bind_tv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(userAccount.getWeChatNickName()) || TextUtils.isEmpty(userAccount.getWeChatAvatar())) {
                    wx_bind_tv.setText("已绑定");
                    wx_bind_tv.setVisibility(View.VISIBLE);
                    wechat_bind_layout.setVisibility(View.GONE);
                } else {
                    wechat_bind_layout.setVisibility(View.VISIBLE);
                    wechat_bind_tv.setText(userAccount.getWeChatNickName());
                    Glide.with(SettingInfoActivity.this).load(userAccount.getWeChatAvatar()).placeholder(R.drawable.lib_drawable_default_iamge).into(wechat_bind_iv);
                }
            }


            if (TextUtils.isEmpty(userAccount.getZfbAccount())) {
                zfb_bind_tv.setText("未绑定");
            } else {
                zfb_bind_tv.setText("已绑定");
            }

            // Unlike name_tv above, the payee line shows the full, unmasked real name.
            if (TextUtils.isEmpty(userAccount.getRealName())) {
                real_tv.setText("我的提现收款人：未实名");
            } else {
                real_tv.setText("我的提现收款人：" + userAccount.getRealName());
            }

            // The enabled state and colour are reset on every render because an earlier render may
            // have disabled the row and changed its colour.
            myInviter.setEnabled(true);
            myInviterTv.setTextColor(getResources().getColor(R.color.color_26));
            // A non-null, non-zero parentId counts as a bound inviter and is shown as a number. A
            // value of 0 is treated as no inviter.
            if (userAccount.getParentId() != null && userAccount.getParentId() != 0) {
                myInviterTv.setText(String.valueOf(userAccount.getParentId()));
            } else {
                Date createTime = App.userInfo.getCreateTime();
                // The window is 7 days: 7*24*60*60 is 604800 seconds, and multiplying by 1000L
                // gives 604,800,000 ms as a long. Older accounts see the expired text and a
                // disabled row. Newer ones see the unbound text in the primary dark colour.
                if ((System.currentTimeMillis() - createTime.getTime()) > (7 * 24 * 60 * 60 * 1000L)) {
                    myInviterTv.setText("已过期");
                    myInviter.setEnabled(false);
                } else {
                    myInviterTv.setTextColor(AppHelper.getPrimaryDarkColor());
                    myInviterTv.setText("未绑定");
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettingInfoPresenter(this);
    }

    @Override
    public void initListener() {
    }

    /**
     * Delivered on the main thread by EventBus. USER_WX_RESULT carries a WeChat SendAuth.Resp, and
     * USER_UPDATE_OK re-renders the screen and also requests fresh data, because renderOnly is
     * false here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage eventMessage) {
        String type = eventMessage.type;
        if (type == "USER_WX_RESULT") {
            SendAuth.Resp resp = (SendAuth.Resp) eventMessage.data;
            // An errCode of 0 is the WeChat SDK's success code. A null response or any other code
            // is dropped without feedback.
            if (resp != null && resp.errCode == 0) {
                // 允许修改微信时走换绑接口，否则走绑定接口
                if (weChatUpdatePermitted) {
                    SettingInfoPresenter presenter = (SettingInfoPresenter) this.presenter;
                    String code = resp.code;
                    if (!presenter.isDetached()) {
                        BaseView view = presenter.view;
                        if (view != null) {
                            ((SettingInfoView) view).showLoading("绑定中...");
                        }
                        // Both branches send the same body, the app id and the one-time auth code.
                        // They differ only in the API call and the callback that receives the
                        // result.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("appId", "YOUR_WECHAT_APP_ID");
                        map.put("code", code);
                        AppHelper.subscribeOnMain(((TaskApi) presenter.model).updateWeChat(map), new WeChatChangeCallback(presenter));
                    }
                } else {
                    SettingInfoPresenter presenter = (SettingInfoPresenter) this.presenter;
                    String code = resp.code;
                    if (!presenter.isDetached()) {
                        BaseView view = presenter.view;
                        if (view != null) {
                            ((SettingInfoView) view).showLoading("绑定中...");
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("appId", "YOUR_WECHAT_APP_ID");
                        map.put("code", code);
                        AppHelper.subscribeOnMain(((TaskApi) presenter.model).bindingWx(map), new WeChatBindCallback(presenter));
                    }
                }
            }
        } else if (type == "USER_UPDATE_OK") {
            refreshUserInfo();
        }
    }
    /**
     * Only the first clause of the tip is recoloured grey. The cancel text is set empty, and the
     * submit button continues the rebind through WxBindDialogListener.
     */
    public final void showRebindDialog() {
        String tips = "此微信已被其他账号绑定【解绑老账号微信，此账号进行重新绑定】";
        CharSequence charSequence = CommonUtils.highlight(tips, Color.parseColor("#8A8A8A"), "此微信已被其他账号绑定");

        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setContentTextSize(16f);
        messageDialog.setTitleText("该微信已被绑定");
        messageDialog.setContent(charSequence);
        messageDialog.setCancelText("");
        messageDialog.setSubmitText("继续绑定此微信");
        messageDialog.setOnClickListener(new WxBindDialogListener(this));
        messageDialog.show();
    }
    /**
     * Replaces loadingDialog5 with a new dialog each time it runs, then renders and refreshes the
     * profile. The other methods that use loadingDialog5 work on the instance created here.
     */
    @Override
    public void showUploadingDialog() {
        loadingDialog5 = ViewUtils.createLoadingDialog(this);
        loadingDialog5.setMessage("上传中...");
        refreshUserInfo();
    }

    @Override
    public void onUserInfoUpdated(UserAccount userAccount) {
        // A null account leaves the cached copy in place, but the screen is still re-rendered from
        // it.
        if (userAccount != null)
            App.saveUserInfo(userAccount);
        renderOnly = true;
        // finally clears renderOnly even if rendering throws, so later refreshes still reach the
        // server.
        try {
            refreshUserInfo();
        } finally {
            renderOnly = false;
        }
    }

    @Override
    public void onAlipayUpdateSuccess() {
        // The broadcast asks other subscribers to reload user data. This screen does not re-render
        // on this message type itself.
        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
        loadingDialog5.cancel();
        AppHelper.showBottomSuccessToast("支付宝账号更改成功！");
    }

    @Override
    public void onWeChatBindStatus(JSONObject jsonObject) {
        if (jsonObject != null) {
            String userBindingWeChatStatus = jsonObject.getString("userBindingWeChatStatus");
            switch (userBindingWeChatStatus) {
                case "ALREADY_BINDING":
                    String userBindingWeChatTodo = jsonObject.getString("userBindingWeChatTodo");
                    switch (userBindingWeChatTodo) {
                        case "DO_TASK":
                            // The inner highlight greys the opening clause. The outer one marks
                            // the remaining-count clause and the amount threshold in red. For
                            // example, maxFetchNum 3 and fetchBalanceNum 2 produce
                            // "…您有3次报名任务的机会（目前还剩2次），需要3次内…".
                            CharSequence charSequence = CommonUtils.highlight(CommonUtils.highlight(
                                    "此微信已被其他账号绑定【您有" + jsonObject.getIntValue("maxFetchNum") + "次报名任务的机会" +
                                            "（目前还剩" + jsonObject.getIntValue("fetchBalanceNum") + "次），需要" + jsonObject.getIntValue("maxFetchNum") + "次" +
                                            "内报名任务完成悬赏金额共计大于1元，" + "才可解绑老账号微信，此账号进行重新绑定】",
                                    Color.parseColor("#8A8A8A"), "此微信已被其他账号绑定"), Color.parseColor("#FF416A"),
                                    "（目前还剩" + jsonObject.getIntValue("fetchBalanceNum") + "次）", "大于1元");
                            MessageDialog messageDialog1 = new MessageDialog(this);
                            messageDialog1.setContentTextSize(16f);
                            messageDialog1.setTitleText("该微信已被绑定");
                            messageDialog1.setContent(charSequence);
                            messageDialog1.setCancelText("");
                            messageDialog1.setSubmitText("去做任务赚钱");
                            messageDialog1.setOnClickListener(new MainSwitchDialogListener(this));
                            messageDialog1.show();
                            break;
                        // The server's tips text is shown as is, with both button labels empty and
                        // a listener that ignores clicks.
                        case "PROHIBIT":
                            String tips = jsonObject.getString("tips");
                            MessageDialog messageDialog2 = new MessageDialog(this);
                            messageDialog2.setContentTextSize(15f);
                            messageDialog2.setTitleText("该微信已被绑定");
                            messageDialog2.setContent(tips);
                            messageDialog2.setCancelText("");
                            messageDialog2.setSubmitText("");
                            messageDialog2.setOnClickListener(NoOpSettingDialogListener.INSTANCE);
                            messageDialog2.show();
                            break;
                        case "CONTINUE_BINDING":
                            showRebindDialog();
                            break;
                    }
                    break;
                case "SUCCESS":
                    AppHelper.showCenterDarkToast("绑定成功！");
                    // onWeChatBindSuccess already cancels the loading dialog, so the cancel after
                    // the switch is a second call on the same dialog.
                    onWeChatBindSuccess();
                    break;
            }
        }
        loadingDialog5.cancel();
    }

    @Override
    public void onWeChatBindSuccess() {
        // Reloads the profile through the presenter and broadcasts REQUEST_USER_UPDATE so other
        // screens refresh as well.
        SettingInfoPresenter presenter = (SettingInfoPresenter) this.presenter;
        presenter.loadUserInfo();
        loadingDialog5.cancel();
        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
    }

    @Override
    public void onRequestFailed(int statusCode, String msg) {
        AppHelper.showCenterDarkToast(msg);
        loadingDialog5.cancel();
    }

    /**
     * Reuses the shared dialog, only changing its message before showing it.
     */
    @Override
    public void showLoading(String s) {
        loadingDialog5.setMessage(s);
        loadingDialog5.show();
    }

    @Override
    public void updatePermissions(JSONObject object) {
        // fastjson's getBooleanValue reads a missing key as false, which hides the matching row. A
        // null object leaves the views and weChatUpdatePermitted unchanged.
        if (object != null) {
            boolean permitUpdateAuthReal = object.getBooleanValue("permitUpdateAuthReal");
            if (permitUpdateAuthReal) {
                real_rl.setVisibility(View.VISIBLE);
                real_line.setVisibility(View.VISIBLE);
            } else {
                real_rl.setVisibility(View.GONE);
                real_line.setVisibility(View.GONE);
            }
            boolean permitUpdateWeChat = object.getBooleanValue("permitUpdateWeChat");
            // The flag follows each response, together with the change button.
            weChatUpdatePermitted = permitUpdateWeChat;
            if (permitUpdateWeChat) {
                wx_change_tv.setVisibility(View.VISIBLE);
            } else
                wx_change_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked on its own. 8001 uploads a picked avatar, 8002 saves a new
        // nickname, and 8003 only reloads the profile. Results that are not RESULT_OK are ignored.
        if (requestCode == 8001 && resultCode == RESULT_OK) {
            // Only the first picked media item is used. A new LocalMedia is built with the same
            // path as both the original and the compressed path, then passed to compression with
            // the portrait image category.
            List<LocalMedia> callback = (List) data.getSerializableExtra("extra_result_media");
            loadingDialog5.show();
            SettingInfoPresenter presenter =(SettingInfoPresenter)this.presenter;
            String path = callback.get(0).getPath();
            OssManager.ImagePathType category = OssManager.ImagePathType.PORTRAIT;
            if (!presenter.isDetached()) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCompressPath(path);
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.add(media);
                AppHelper.compressImages(list, false, category, new AvatarUploadCallback(presenter));
            }
        }
        if (requestCode == 8002 && resultCode == RESULT_OK) {
            SettingInfoPresenter presenter =(SettingInfoPresenter)this.presenter;
            // The new nickname comes from the result extra and is sent with the cached user id.
            String nickname = data.getStringExtra("result");
            if (!presenter.isDetached()) {
                AppHelper.subscribeOnMain(((TaskApi) presenter.model).updateNickName(App.userInfo.getId(), nickname), new ChangeNicknameCallback(presenter));
            }
        }
        if (requestCode == 8003 && resultCode == RESULT_OK) {
            SettingInfoPresenter presenter =(SettingInfoPresenter)this.presenter;
            presenter.loadUserInfo();
        }
    }

    /**
     * Closes the screen.
     */
    public void onBack(View view) {
        finish();
    }




}
