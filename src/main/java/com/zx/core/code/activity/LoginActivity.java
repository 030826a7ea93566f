/*
 * Runs the login screen: a WeChat authorization result and the alternative phone or account login
 * choices, both gated by an agreement checkbox. The checkbox's selected state is the only record
 * of consent; protocol() flips it and onLogin reads it before calling ViewUtils.startLogin. A
 * WeChat response arrives as an EventBus "USER_WX_RESULT" message in onMsg, and its code is sent
 * to wxLogin through the presenter's model. Results come back through the LoginView callbacks
 * onWxLoginResult, onLoginSuccess and onError, each of which decides the next screen or dialog.
 */
package com.zx.core.code.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.channel.helper.ChannelReaderUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.dialog.InfoDialog;
import com.zx.core.code.v2.activity.V2LoginBindTelActivity;

import app.anim.AnimationHelper;
import app.activity.callback.EmptyLoginCallback;
import app.activity.callback.LoginOpenIdCallback;
import app.activity.callback.BanConfirmCallback;
import app.entity.UserAccount;
import app.core.client.common.manager.oaid.OaidManager;
import app.api.TaskApi;
import com.app.main.core.ui.mvp.presenter.LoginPresenter;
import com.app.main.core.ui.mvp.presenter.WxLoginCallback;
import app.presenter.view.LoginView;
import com.app.main.core.util.ActivityHelper;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import lib.util.TextClickListener;
import common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * The selected state of this image is the consent flag: initView clears it, protocol() toggles
     * it and onLogin refuses to start login while it is false.
     */
    @BindView(R.id.check_iv)
    public ImageView check_iv;
    @BindView(R.id.protocol_tv)
    public TextView protocol_tv;
    /**
     * Container shaken by onLogin to point the user at the unticked agreement.
     */
    @BindView(R.id.protocol)
    public View protocol;

    @Override
    public void onError(int code, String msg) {
        // Cancelled before the switch so every error code, handled or not, leaves no loading
        // dialog on screen.
        loadingDialog.cancel();
        switch (code) {
            // Code 601 shows msg in an InfoDialog with a fixed title; the title and content views
            // are null-checked before use.
            case 601: {
                InfoDialog infoDialog = new InfoDialog(this);
                TextView title_tv = infoDialog.title_tv;
                if (title_tv != null) {
                    title_tv.setText("提示");
                }
                TextView content_tv = infoDialog.content_tv;
                if (content_tv != null) {
                    content_tv.setText(msg);
                }
                infoDialog.show();
                break;
            }

            // Code -2 hands msg to the ban dialog with BanConfirmCallback and
            // EmptyLoginCallback.INSTANCE; any other code, for example 500, falls to a long
            // centered toast.
            case -2:
                AppHelper.showBanDialog(this, msg, new BanConfirmCallback(this), EmptyLoginCallback.INSTANCE);
                break;
            default: {
                AppHelper.showCenterLightLongToast(msg);
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onWxLoginResult(String phone, final String openid) {
        // TextUtils.isEmpty treats null and "" alike, so both send the user to bind a phone; the
        // openid travels under the "openid" key, which the bind screen must read by the same name.
        if (TextUtils.isEmpty(phone)) {
            //去绑定手机
            Intent intent = new Intent(this, V2LoginBindTelActivity.class);
            intent.putExtra("openid", openid);
            startActivity(intent);
        } else {
            // With a phone present, the OAID is fetched first and LoginOpenIdCallback is given
            // this activity and the same openid, so what follows the lookup still knows which
            // WeChat account is logging in.
            AppHelper.fetchOaid(this, new LoginOpenIdCallback(this, openid));
        }
    }

    @Override
    public void onLoginSuccess(UserAccount account) {
        loadingDialog.cancel();
        // The account and uuid are stored before MainActivity starts and before either event is
        // posted. finish() only schedules destruction, so the posts below still run;
        // "LOGIN_SUCCESS" carries 1 and "REQUEST_BIND_INVITE_CODE" carries null.
        App.saveUserInfo(account);
        App.saveUuid(account.getUuid());
        OaidManager.getInstance().start();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        EventBus.getDefault().post(new EventMessage("LOGIN_SUCCESS", 1));
        EventBus.getDefault().post(new EventMessage("REQUEST_BIND_INVITE_CODE", null));
    }

    @Override
    public void onInitData() {
        final String channel = ChannelReaderUtil.getChannel(this);
        if (channel != null) {
            switch (channel) {
                case "61650":
                    break;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is built with this activity as its view; onMsg casts the field back to
        // LoginPresenter, so the two must stay the same type.
        return new LoginPresenter(LoginActivity.this);
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        try {
            // The two link strings are passed to applyClickSpan, and onTextClick receives the
            // tapped text, which is compared against those same literals to choose which page to
            // open.
            CharSequence content = CommonUtils.applyClickSpan("我已详细阅读并同意《用户协议》和《隐私政策》", new TextClickListener() {
                @Override
                public void onTextClick(String text, int position) {
                    // Matching uses the exact link strings passed below. Those literals, the ones
                    // in the sentence and the ones given to highlight must stay identical.
                    if (text.equals("《用户协议》")) {
                        // Each match opens its page in the in-app web view, titled with the link
                        // name without the brackets.
                        ActivityHelper.openWebView(LoginActivity.this, "https://app-host.example/html/user_agreement.html", "用户协议");
                    } else if ("《隐私政策》".equals(text)) {
                        ActivityHelper.openWebView(LoginActivity.this, "https://app-host.example/html/privacy_policy.html", "隐私政策");
                    }
                }
            }, "《用户协议》", "《隐私政策》");

            // The same substrings are coloured; the movement method is set so the link spans in
            // the text receive touch events.
            content = CommonUtils.highlight(content, Color.parseColor("#48B1F1"), "《用户协议》", "《隐私政策》");
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
            protocol_tv.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unticked every time the view is built, so consent must be given again on each visit.
        check_iv.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.check_iv, R.id.protocol_tv})
    public void protocol() {
        check_iv.setSelected(!check_iv.isSelected());
        // The image follows the state just set: one resource id when selected, the other when not.
        check_iv.setImageResource(check_iv.isSelected() ? 2131558699 : 2131558698);
    }

    public void onLogin(View view) {
        // Without consent no login starts; a toast repeats the agreement sentence and the protocol
        // view shakes when the helper returns an animator, and a null animator just skips the
        // shake.
        if (check_iv.isSelected()) {
            ViewUtils.startLogin();
        } else {
            AppHelper.showCenterLightToast("请详细阅读并同意《用户协议》和《隐私政策》");
            Animator animator = AnimationHelper.createShakeAnimator(protocol);
            if (animator != null) {
                animator.start();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage message) {
        // Only "USER_WX_RESULT" messages are handled, and message.data is cast to SendAuth.Resp.
        // In the WeChat SDK errCode 0 means success; any other code, for example a cancelled
        // authorization, is dropped without a message.
        if ("USER_WX_RESULT".equals(message.type)) {
            SendAuth.Resp resp = (SendAuth.Resp) message.data;
            if (resp != null) {
                if (resp.errCode == 0) {
                    //拿微信返回的code去服务器请求登录
                    LoginPresenter loginPresenter = (LoginPresenter) presenter;
                    String code = resp.code;
                    TaskApi api = loginPresenter.model;
                    // With no model the code is never sent; WxLoginCallback receives the presenter
                    // and the code so it can report back through the presenter.
                    if (api != null) {
                        AppHelper.subscribeOnMain(api.wxLogin(code), new WxLoginCallback(loginPresenter, code));
                    }
                }
            }

        }
    }

    public void onPhoneLogin(View view) {
        // The sheet lists two entries in order: position 0 opens phone login and position 1 opens
        // account and password login, and the sheet closes after either starts; any other position
        // does nothing.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, false);
        builder.addItem(2131558636, "手机号登录", "");
        builder.addItem(2131558400, "账号密码登录", "");
        builder.setTitle("其他方式");
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                if (position == 0) {
                    startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
                    dialog.dismiss();
                } else if (position == 1) {
                    startActivity(new Intent(LoginActivity.this, LoginAccountActivity.class));
                    dialog.dismiss();
                }
            }
        });
        QMUIBottomSheet build = builder.build();
        build.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
