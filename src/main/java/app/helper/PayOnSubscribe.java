package app.helper;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Pays an Alipay order string through the Alipay SDK (PayTask.payV2, which blocks, so it runs off the
 * main thread) and emits the SDK's answer: resultStatus, result and memo.
 */
public class PayOnSubscribe implements ObservableOnSubscribe<Map<String, String>> {
    public final Activity activity;
    public final String orderInfo;

    public PayOnSubscribe(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }
}
