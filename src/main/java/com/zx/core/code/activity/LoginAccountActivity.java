/*
 * Account-and-password login screen. initView builds the agreement text with two clickable links.
 * The check image, toggled by protocol(), records consent, and the login handler in the binding
 * class checks it before sending the request. channelId comes from the package channel in
 * onInitData and is replaced by the device id in onResume when empty. The presenter reports
 * through onReload, showDetail and onError. On success, showDetail saves the account, refreshes
 * the device identifier, opens MainActivity and posts a login event.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.channel.helper.ChannelReaderUtil;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.dialog.InfoDialog;

import app.activity.callback.BanConfirmCallback;
import app.activity.callback.NoOpLoginCallback;
import app.entity.UserAccount;
import app.manager.device.DeviceIdentifier;
import app.tips.detail.DetailPresenter;
import app.tips.detail.DetailView;
import app.util.AppHelper;
import app.util.DeviceIdHelper;
import app.helper.EventMessage;
import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import app.util.AppContext;
import lib.util.AppUtils;
import lib.util.TextClickListener;

import org.greenrobot.eventbus.EventBus;

public class LoginAccountActivity extends BaseActivity implements DetailView {
    @BindView(2131296793)
    public EditText etAccount;
    @BindView(2131296801)
    public EditText etPassword;
    @BindView(2131297505)
    public TextView protocol_tv;
    @BindView(2131296547)
    public ImageView check_iv;
    @BindView(2131297504)
    public View protocol;
    /**
     * Set from the package channel in onInitData, and filled with the device id after a resume if
     * it is still empty.
     */
    public String channelId = null;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return 2131492936;
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        try {
            // applyClickSpan makes the two link texts inside the sentence clickable, and highlight
            // colours the same two texts.
            CharSequence spannable = CommonUtils.highlight(CommonUtils.applyClickSpan("我已详细阅读并同意《用户协议》和《隐私政策》", new TextClickListener() {
                @Override
                public void onTextClick(String text, int position) {
                    // The listener receives the matched link text, so these strings must equal the
                    // ones passed to applyClickSpan.
                    if (text.equals("《用户协议》")) {
                        AppHelper.openWebView(LoginAccountActivity.this, "https://app.example/html/user_agreement.html", "用户协议");
                    } else if ("《隐私政策》".equals(text)) {
                        AppHelper.openWebView(LoginAccountActivity.this, "https://app.example/html/privacy_policy.html", "隐私政策");
                    }
                }
            }, "《用户协议》", "《隐私政策》"), Color.parseColor("#48B1F1"),
                    "《用户协议》", "《隐私政策》");
            // Without LinkMovementMethod the click spans would not receive taps.
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
            protocol_tv.setText(spannable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The check image starts unselected, so login is refused until protocol() toggles it.
        check_iv.setSelected(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void onError(int actionType, String message) {
        loadingDialog.cancel();
        // Code -2 opens the ban dialog, 601 shows an info dialog with the message, and any other
        // code shows the message as a long toast.
        switch (actionType) {
            case -2:
                AppUtils.showBanDialog(this, message, new BanConfirmCallback(this), NoOpLoginCallback.INSTANCE);
                break;
            case 601:
                InfoDialog infoDialog = new InfoDialog(this);
                // The dialog's text views are null-checked before use, so a missing view skips
                // that text rather than crashing.
                if (infoDialog.title_tv != null) {
                    infoDialog.title_tv.setText("提示");
                }
                if (infoDialog.content_tv != null) {
                    infoDialog.content_tv.setText(message);
                }
                infoDialog.show();
                break;
            default:
                AppUtils.showLongToast(message);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onReload() {
        // The login handler calls this before sending the request, so here it serves as the
        // loading indicator.
        loadingDialog.show();
    }

    @Override
    public void onInitData() {
        String val = ChannelReaderUtil.getChannel(this);
        // Channel 61650 is treated as no channel.
        if (val != null) {
            switch (val) {
                case "61650":
                    val = null;
                    break;
                default:
                    break;
            }
        }
        channelId = val;
    }

    @Override
    public void showDetail(UserAccount userAccount) {
        loadingDialog.cancel();
        int type = userAccount.getAccountType();
        // Account types above 2 are refused. A type of 3 gets a toast and nothing is saved or
        // opened; types 2 and below continue.
        if (type > 2) {
            AppUtils.showBottomInfoToast("无登录权限");
            return;
        }
        // The account and uuid are saved before MainActivity starts, and the device identifier is
        // refreshed after they are stored.
        App.saveUserInfo(userAccount);
        App.saveUuid(userAccount.getUuid());
        DeviceIdentifier.getInstance().refresh();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        // The login event is posted after finish, so subscribers learn of the login once
        // MainActivity has been started.
        EventBus.getDefault().post(new EventMessage("LOGIN_SUCCESS", 3));
    }

    public void onBack(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 200 ms after every resume and fills channelId only while it is null or empty. Once
        // a value is set, later resumes leave it alone.
        AppContext.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a channel, the device id is used instead.
                if (TextUtils.isEmpty(channelId)) {
                    channelId = DeviceIdHelper.getDeviceId(LoginAccountActivity.this);
                }
            }
        }, 200);
    }

    @OnClick({2131296547, 2131297505})
    public void protocol() {
        // Toggles the selection first, then picks the image from the new state. Both the agreement
        // text and the check image call this method through the binding class.
        check_iv.setSelected(!check_iv.isSelected());
        check_iv.setImageResource(check_iv.isSelected() ? 2131558699 : 2131558698);
    }
}
