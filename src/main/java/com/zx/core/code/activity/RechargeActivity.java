/*
 * Recharge screen where the user picks a payment row tagged "zfb" or "wx", enters an amount and
 * pays for the target given by the "target" intent extra. initView sets the title, tips and any
 * preset amount from the intent. onInitData then requests a config specific to the target and the
 * "AppPay" channel config, and the reported channels arrive through onChannelsChanged. Submitting
 * happens in the binding class through the presenter, and startWxPay and handlePayResult are the
 * view callbacks that launch the two payment flows. On success, whether it comes through an
 * EventBus message in onMsg or through the PayOnSubscribe observable, the screen posts a
 * user-update request and, if "isBack" was passed, sets a result and finishes.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.R;

import app.api.TaskApi;
import app.api.recharge.CancelOrderCallback;
import app.api.recharge.RechargePresenter;
import app.api.recharge.RechargeView;
import app.api.recharge.SpecifyConfigCallback;
import app.activity.callback.RechargeCallback;
import app.entity.PayOrder;
import app.helper.EventMessage;
import app.helper.PayOnSubscribe;
import app.helper.PayResultConsumer;
import app.helper.ViewUtils;
import app.mvp.presenter.ConfigPresenter;
import app.ui.dialog.BondTipDialog;
import common.util.CommonUtils;
import app.callback.ResultCallback;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.Logger;
import lib.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivity implements RechargeView {
	public static final int resultOk = 0;

    //金额充值
    public static final int TARGET_RECHARGE_MONEY = 2;
    //悬赏保证金充值
    public static final int TARGET_RECHARGE_BOND = 3;
    //会员充值
    public static final int TARGET_RECHARGE_VIP = 4;

	@BindView(R.id.money_et)public EditText money_et;//充值金额
	@BindView(R.id.title_tv)public TextView title_tv;
    @BindView(R.id.tips_tv)public TextView tips_tv;
    
    @BindView(R.id.zfb_layout)public LinearLayout zfb_layout;
    @BindView(R.id.wx_layout)public LinearLayout wx_layout;
    @BindView(R.id.zfb_selector)public View zfb_selector;
    @BindView(R.id.wx_selector)public View wx_selector;
    /**
     * The recharge click reads this view's tag, expecting "zfb" or "wx", to choose which channel
     * to submit.
     */
    public View selectedPayView;
    
    /**
     * 类型
     *
     * 2:金额充值
     * 3:悬赏保障金充值
     * 4:会员充值
     */
    public Integer targetType;
    /**
     * Shown by showLoading and cancelled when a request fails or a payment flow starts;
     * hideLoading leaves it open.
     */
    public LoadingDialog loadingDialog2;
    /**
     * Both default to true until onChannelsChanged reports the config; when both are false, the
     * recharge click shows the info dialog instead of paying.
     */
    public boolean zfbEnabled = true;
    public boolean wxEnabled = true;
    /** 更多支付方式展开标志 */
    public boolean moreExpanded = false;

    /**
     * Created in onInitData to load the "AppPay" config through a RechargeCallback that wraps this
     * activity.
     */
    public ConfigPresenter payPresenter;
    /**
     * Parsed from the zfb order string in handlePayResult and passed to cancelOrder when the payer
     * cancels; it keeps its previous value if the string has no out_trade_no field.
     */
    public String orderNo;
    /** 是否完成支付后退回 */
    public boolean backAfterPay;
    /**
     * When non-null, the recharge click reads its needRealAuthVipLevels string to decide whether a
     * user without an identity number must verify first.
     */
    public JSONObject realAuthInfo;

    @Override
	public int getLayoutId() {
		return 2131492973;
	}
    
    @Override
	public BasePresenter createPresenter(){
		return new RechargePresenter(this);
	}

	@Override
	public void initView() {
        loadingDialog2 = ViewUtils.createLoadingDialog(this);
        // Selects the row tagged "zfb" by default; the onSelectedType call at the end of initView
        // applies the highlight.
        selectedPayView = rootView.findViewWithTag("zfb");

        // A missing extra falls back to money recharge. An unknown value matches no case, keeps
        // the layout's default title and tips, and makes onInitData skip its requests.
        targetType = this.getIntent().getIntExtra("target", TARGET_RECHARGE_MONEY);
        switch (targetType) {
            case TARGET_RECHARGE_MONEY:{
                title_tv.setText("金额充值");
                tips_tv.setText("充值提示：\n1、充值金额提现将收取一定的手续费，请适当充值。\n2、24小时内到账。\n3、如果查出套现洗钱嫌疑，将延迟5-7个工作日提现，情节恶劣者将进行封号处罚和充值限制！");
                break;
            }

            case TARGET_RECHARGE_BOND:{
                title_tv.setText("保证金充值");
                money_et.setHint("请输入充值金额(100元起)");
                tips_tv.setText("温馨提示：保证金不用于发布悬赏任务时的支付。若要发布悬赏任务，请充值到悬赏余额。");
                // The bond tip dialog appears unless the SP_BOND_MONEY_SHOW preference has been
                // stored as false; the default is true.
                boolean showBondTip = (Boolean) CommonUtils.getSp(BaseApplication.appContext, "SP_BOND_MONEY_SHOW", Boolean.TRUE);
                if (showBondTip) {
                    BondTipDialog dialog = new BondTipDialog(this);
                    dialog.show();
                }

                break;
            }

            case TARGET_RECHARGE_VIP:{
                title_tv.setText("会员充值");
                tips_tv.setText("");
                break;
            }
        }

        //外部传入的数据
        String money = this.getIntent().getStringExtra("money");
        // A preset amount is fixed: the field is filled and disabled so the user cannot change it.
        if (!TextUtils.isEmpty(money)) {
            money_et.setText(money);
            money_et.setEnabled(false);
        }

        // When true, a successful payment on either channel sets a result code and finishes this
        // screen.
        backAfterPay = this.getIntent().getBooleanExtra("isBack", false);
        onSelectedType(selectedPayView);
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void onInitData() {
        // Maps the target to the pay type sent to getSpecifyConfig: money 2 becomes 5, bond 3
        // becomes 6, vip 4 stays 4. A value of -1 means the target is unknown and aborts both
        // requests below.
        int payType = -1;
        switch (targetType) {
            //充值金额
            case TARGET_RECHARGE_MONEY:{
                payType = 5;
                break;
            }

            //悬赏保证金充值
            case TARGET_RECHARGE_BOND:{
                payType = 6;
                break;
            }

            //会员充值
            case TARGET_RECHARGE_VIP:{
                payType = 4;
                break;
            }
        }

        if (payType == -1) {
            return;
        }

        //查询指定配置
        RechargePresenter rechargePresenter = (RechargePresenter) presenter;
        // The presenter's model is used directly as TaskApi. When it is null, the config query is
        // skipped but the channel load still runs.
        Object api = rechargePresenter.model;
        if (api != null) {
            AppHelper.subscribeOnMain(((TaskApi) api).getSpecifyConfig(payType), new SpecifyConfigCallback(rechargePresenter));
        }
        //获取支付通道
        payPresenter = new ConfigPresenter(new RechargeCallback(this));
        payPresenter.loadConfig("AppPay");
    }

    @Override
    public void onMsg(EventMessage event) {
        super.onMsg(event);
        // wx payment results arrive as an EventBus message carrying the SDK's BaseResp. errCode 0
        // means success and -2 means the user cancelled; any other code is ignored without
        // feedback.
        if ("USER_WX_RESULT".equals(event.type)){
            BaseResp resp = (BaseResp) event.data;
            if (resp != null) {
                int errCode = resp.errCode;
                if (errCode == 0){
                    //发送一个请求用户信息的指令
                    EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));

                    AppHelper.showCenterSuccessToast( "充值成功！");

                    //如果是完成充值之后返回，就回到上一页
                    if (backAfterPay) {
                        setResult(10086);
                        this.finish();
                    }
                } else if (errCode == -2) {
                    AppHelper.showCenterInfoToast("已取消");
                }
            }
        }
    }

    /**
     * 选择支付方式
     * @param view
     */
    @OnClick({R.id.zfb_layout, R.id.wx_layout})
    public void onSelectedType(View view){
        // Deselects the previous row, then selects the new one. The indicators are chosen by
        // identity with zfb_layout, so any other view, including the wx row, lights the wx
        // indicator.
        if (selectedPayView != null) {
            selectedPayView.setSelected(false);
        }
        selectedPayView = view;
        selectedPayView.setSelected(true);

        if (selectedPayView == zfb_layout) {
            zfb_selector.setSelected(true);
            wx_selector.setSelected(false);
        } else {
            zfb_selector.setSelected(false);
            wx_selector.setSelected(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog2.show();
    }

    @Override
    public void hideLoading() {}

    @Override
    public void onSuccess(Object obj) {
        String result = (String) obj;
        onSuccess();
    }

    @Override
    public void onRequestError(int code, String message) {
        // A failed request reported to this view closes the loading dialog here and toasts the
        // server's message.
        loadingDialog2.cancel();
        AppHelper.showCenterErrorToast(message);
    }

    @Override
    public void onChannelsChanged(boolean hasAlipay, boolean hasWechat) {
        // Stores the availability flags so the recharge click can check them, then refreshes the
        // rows.
        this.zfbEnabled = hasAlipay;
        this.wxEnabled = hasWechat;
        updateChannelViews();
    }

    /** 更新渠道显示 */
    public final void updateChannelViews() {
        // The zfb row depends only on its flag, but the wx row also needs moreExpanded, so it
        // stays hidden until the "more" toggle opens it. When zfb is off, the selection moves to
        // the row tagged "wx" even while that row is hidden.
        zfb_layout.setVisibility(zfbEnabled ? View.VISIBLE : View.GONE);
        wx_layout.setVisibility((wxEnabled && moreExpanded) ? View.VISIBLE : View.GONE);
        if (!zfbEnabled) {
            selectedPayView = rootView.findViewWithTag("wx");
            onSelectedType(selectedPayView);
        }
    }

    @Override
    public void startWxPay(PayOrder payOrder) {
        // Closes the loading dialog before handing control to the wx app.
        loadingDialog2.cancel();

        String sign = payOrder.getSign();
        String prepayId = payOrder.getPrepayId();
        String nonceStr = payOrder.getNonceStr();
        // Concatenation turns the numeric timestamp into the string field that PayReq takes.
        String timeStamp = payOrder.getTimestamp() + "";

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        PayReq payReq = new PayReq();
        //微信APPID
        payReq.appId = "YOUR_WX_APP_ID";
        //商户号
        payReq.partnerId = "YOUR_WX_PARTNER_ID";
        //预付单id
        payReq.prepayId = prepayId;
        //随机字符串
        payReq.nonceStr = nonceStr;
        //时间戳
        payReq.timeStamp = timeStamp;
        // Fixed package value used for wx app payments; the signature is taken precomputed from
        // the PayOrder rather than computed here.
        payReq.packageValue = "Sign=WXPay";

        Map<String, String> map = new HashMap<>();
        map.put("appid", payReq.appId);
        map.put("partnerid",payReq.partnerId);
        map.put("prepayid",payReq.prepayId);
        map.put("package",payReq.packageValue);
        map.put("noncestr",payReq.nonceStr);
        map.put("timestamp",payReq.timeStamp);

        payReq.sign = sign;
        // sendReq returns at once; this class handles the outcome later in onMsg as a
        // USER_WX_RESULT event carrying the BaseResp.
        wxApi.sendReq(payReq);
    }

    @Override
    public void handlePayResult(String response) {
        loadingDialog2.cancel();

        //解析支付返回的结果 获取订单号
        if (!TextUtils.isEmpty(response)) {
            // The zfb order string is split on "&" and URL-encoded. The last pair containing
            // biz_content is kept, split on the encoded '","', and the encoded out_trade_no prefix
            // is stripped. For example, "...%22%2C%22out_trade_no%22%3A%22123%22%2C%22..." yields
            // "123". With no biz_content, the split yields only an empty string and orderNo is
            // untouched.
            String[] resList = response.split("&");

            String bizContent = "";
            for (int i = 0; i < resList.length; i++) {
                if (resList[i].contains("biz_content")) {
                    bizContent = resList[i];
                }
            }

            String[] values = bizContent.split("%22%2C%22");
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (values[i].contains("out_trade_no%22%3A%22")) {
                        orderNo = values[i].replaceAll("out_trade_no%22%3A%22", "");
                    }
                }
            }
        }

        // Runs on the main thread with the map emitted by PayOnSubscribe; the map's string form is
        // searched for markers rather than its entries being read.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object response) {
                Map<String,String> map = (Map<String, String>) response;

                try {
                    // The string "resultStatus=6001" marks a user cancel and triggers cancelOrder
                    // with the orderNo parsed above. The "msg":"Success" marker means a completed
                    // payment and mirrors the wx success path in onMsg. Any other result gives no
                    // feedback.
                    if(map.toString().contains("resultStatus=6001")){
                        //若支付宝支付过程中，取消了支付宝窗口 则取消订单
                        RechargePresenter rechargePresenter = (RechargePresenter) presenter;
                        Object api = rechargePresenter.model;
                        if (api != null) {
                            AppHelper.subscribeOnMain(((TaskApi) api).cancelOrder(orderNo), new CancelOrderCallback(rechargePresenter));
                        }

                        AppHelper.showCenterInfoToast("已取消");
                    } else if (map.toString().contains("\"msg\":\"Success\"")) {
                        //发送一个请求用户信息的指令
                        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));

                        AppHelper.showCenterSuccessToast( "充值成功！");

                        //如果是完成充值之后返回，就回到上一页
                        if (backAfterPay) {
                            setResult(10086);
                            RechargeActivity.this.finish();
                        }
                    }
                } catch (Exception e) {
                    // Failures inside the checks, such as a null map, are only logged and show no
                    // toast.
                    Logger.error(Logger.TAG, e);
                }
            }
        };

        // PayOnSubscribe runs on an io thread, and the result is observed on the main thread, so
        // the toasts and finish run on the UI thread.
        Observable.create(new PayOnSubscribe(this, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PayResultConsumer(callback));
    }

    public void onSuccess() {}
}
