package app.helper;

import java.util.Map;

import app.callback.ResultCallback;
import io.reactivex.functions.Consumer;

/** Hands the Alipay SDK's answer (resultStatus, result, memo) to the screen's callback. */
public class PayResultConsumer implements Consumer<Map<String, String>> {
    public final ResultCallback<Map<String, String>> callback;

    public PayResultConsumer(ResultCallback<Map<String, String>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Map<String, String> result) {
        callback.onResult(result);
    }
}
