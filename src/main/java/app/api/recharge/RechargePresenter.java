/*
 * Sends one order request with the fixed appId, the amount, the target and the channel. It then
 * branches on the payType the server returns, not on the channel asked for. A WeChat answer is
 * turned into a PayOrder for startWxPay; any other type goes to handlePayResult as a string.
 */
package app.api.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import app.entity.PayData;
import app.entity.PayOrder;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Creates a payment order (POST user/appPayNew) for the amount and target, paid through channel 1
 * (Alipay: data is the order string) or 2 (WeChat: data is the signed PayOrder).
 */
public class RechargePresenter extends BaseTaskPresenter<RechargeView> {
    public static final int CHANNEL_ZFB = 1;
    public static final int CHANNEL_WX = 2;
    /** The appId the server signs WeChat orders for. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public RechargePresenter(RechargeView view) {
        super(view);
    }

    public void submitRecharge(int channel, BigDecimal money, Integer target) {
        // Without a model no request is made and no loading is shown.
        if (model == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        // target is passed on as given and may be null.
        AppHelper.subscribeOnMain(model.payForShopping(WX_APP_ID, money, target, channel), new HttpObserver<PayData>() {
            @Override
            public void onSuccess2(PayData payData) {
                if (view == null) {
                    return;
                }
                Object data = payData.getData();
                if (payData.getPayType() == CHANNEL_WX) {
                    // The data may arrive already parsed as a JSONObject or as JSON text. Either
                    // way it ends as a JSONObject, which toJavaObject maps onto PayOrder's fields.
                    JSONObject order = data instanceof JSONObject ? (JSONObject) data : JSON.parseObject(String.valueOf(data));
                    view.startWxPay(order.toJavaObject(PayOrder.class));
                } else {
                    // For Alipay the data is the order string itself, passed on as text.
                    view.handlePayResult(String.valueOf(data));
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onRequestError(code, errorMsg);
                }
            }
        });
    }
}
