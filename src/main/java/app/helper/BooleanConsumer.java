/*
 * Adapts an RxJava Consumer to a ResultCallback by passing each received Boolean, such as a
 * permission result, to the callback.
 */
package app.helper;

import io.reactivex.functions.Consumer;
import app.callback.ResultCallback;

public final class BooleanConsumer implements Consumer {
    public final ResultCallback callback;

    @Override
    public final void accept(Object result) {
        ResultCallback callback = this.callback;
        Boolean granted = (Boolean) result;
        // A null callback is allowed and the value is then dropped, but a non-Boolean value still
        // fails the cast first.
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    public BooleanConsumer(ResultCallback callback) {
        this.callback = callback;
    }

}
