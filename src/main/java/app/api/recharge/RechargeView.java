package app.api.recharge;

import app.base.view.BaseView;
import app.entity.PayOrder;

/**
 * View of RechargePresenter (RechargeActivity): the channels the config allows, then the created
 * order handed to the payment SDK of its channel: startWxPay for WeChat, handlePayResult with the
 * Alipay order string.
 */
public interface RechargeView extends BaseView {
    void hideLoading();

    void onSuccess(Object obj);

    void onRequestError(int code, String message);

    /** Which channels may be used for this target (GET user/sys/specifyConfig). */
    void onChannelsChanged(boolean hasAlipay, boolean hasWechat);

    void startWxPay(PayOrder payOrder);

    /** Pays the Alipay order string (the SDK's orderInfo). */
    void handlePayResult(String response);
}
