/*
 * Adapts an HTTP outcome into a JSON object for a ResultCallback. A failure carries result fail
 * together with the code and message, and a success carries result success with data false. The
 * presenter argument is not kept.
 */
package app.task.submit;

import com.alibaba.fastjson.JSONObject;

import app.callback.ResultCallback;
import net.rentarex.HttpObserver;

public class FlagResultCallback extends HttpObserver<Object> {
    public final ResultCallback callback;

    public FlagResultCallback(TaskSubmitPresenter presenter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String msg) {
        JSONObject rtn = new JSONObject();
        rtn.put("result", "fail");
        rtn.put("code", code);
        rtn.put("msg", msg);
        callback.onResult(rtn);
    }

    @Override
    public void onSuccess2(Object o) {
        JSONObject rtn = new JSONObject();
        rtn.put("result", "success");
        // data is false here, where SubmitResultCallback sends true; the response object itself is
        // not forwarded.
        rtn.put("data", false);
        callback.onResult(rtn);
    }
}
